/*
 * Adapts the wallet reader contract to ISO 14443 channels. Each public method checks and casts the
 * channel with getIsoChannel, then calls the matching abstract Impl method that subclasses
 * provide. NfcException and its subclasses pass through unchanged. Any other exception is
 * rewrapped as an NfcException carrying only its message, so the original type and stack trace are
 * lost to callers.
 */
package com.obrevik.client.admission.itwallet;

import com.obrevik.client.common.itwallet.TicketData;
import com.obrevik.client.common.itwallet.TicketRedemptionData;
import com.obrevik.client.common.nfc.NfcChannel;
import com.obrevik.client.common.nfc.exceptions.NfcChannelTypeException;
import com.obrevik.client.common.nfc.exceptions.NfcException;
import com.obrevik.client.common.nfc.iso14443.NfcISOChannel;

public abstract class ITIsoWalletTicketReader extends ITWalletTicketReader
{
    @Override
    public boolean isAppletSelectable(NfcChannel channel) throws NfcException
    {
        try
        {
            // A null or non-ISO channel fails in getIsoChannel before the subclass runs.
            return this.isAppletSelectableImpl(getIsoChannel(channel));
        }
        catch(NfcException nfcException)
        {
            throw nfcException;
        }
        catch(Exception ex)
        {
            throw new NfcException(ex.getMessage());
        }
    }

    @Override
    public TicketData readTicket(NfcChannel channel) throws NfcException
    {
        try
        {
            return this.readTicketImpl(getIsoChannel(channel));
        }
        catch(NfcException nfcException)
        {
            throw nfcException;
        }
        catch(Exception ex)
        {
            throw new NfcException(ex.getMessage());
        }
    }

    @Override
    public void writeRedemptionResult(NfcChannel channel, TicketRedemptionData redemptionResult) throws NfcException
    {
        try
        {
            this.writeRedemptionResultImpl(getIsoChannel(channel), redemptionResult);
        }
        catch(NfcException nfcException)
        {
            throw nfcException;
        }
        catch(Exception ex)
        {
            throw new NfcException(ex.getMessage());
        }
    }

    /**
     * A null channel gives an NfcException, and a non-ISO type gives NfcChannelTypeException
     * naming ISO14443. The cast relies on every channel that reports ISO14443 being an
     * NfcISOChannel.
     */
    protected NfcISOChannel getIsoChannel(NfcChannel channel) throws NfcException
    {
        if(channel == null)
            throw new NfcException("Channel is null!");
        if(channel.getChannelType() != NfcChannel.ChannelType.ISO14443)
            throw new NfcChannelTypeException(NfcChannel.ChannelType.ISO14443);

        return (NfcISOChannel) channel;
    }

    /**
     * Subclass hooks may throw anything, and the public wrappers convert it to NfcException.
     */
    protected abstract boolean isAppletSelectableImpl(NfcISOChannel channel) throws Exception;
    protected abstract TicketData readTicketImpl(NfcISOChannel channel) throws Exception;
    protected abstract void writeRedemptionResultImpl(NfcISOChannel channel, TicketRedemptionData redemptionResult)  throws Exception;
}
