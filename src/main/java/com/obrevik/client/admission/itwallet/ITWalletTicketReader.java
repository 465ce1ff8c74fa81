/*
 * Contract for a wallet ticket reader on an NFC channel. It can probe whether its applet is
 * selectable, read the TicketData, and write a TicketRedemptionData result back. Each operation
 * reports failure as NfcException.
 */
package com.obrevik.client.admission.itwallet;

import com.obrevik.client.common.itwallet.TicketData;
import com.obrevik.client.common.itwallet.TicketRedemptionData;
import com.obrevik.client.common.nfc.NfcChannel;
import com.obrevik.client.common.nfc.exceptions.NfcException;

public abstract class ITWalletTicketReader
{
    public abstract boolean isAppletSelectable(NfcChannel channel) throws NfcException;
    public abstract TicketData readTicket(NfcChannel channel) throws NfcException;
    public abstract void writeRedemptionResult(NfcChannel channel, TicketRedemptionData redemptionResult) throws NfcException;
}
