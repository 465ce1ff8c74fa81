/*
 * Chooses a wallet ticket reader for an NFC channel by its type. It asks each registered reader,
 * in list order, whether its applet is selectable and returns the first that answers yes. The
 * lists are static and filled once in the static initializer, so every call shares the same reader
 * instances.
 */
package com.obrevik.client.admission.itwallet;

import com.obrevik.client.admission.itwallet.cipurse.CipurseTicketReader;
import com.obrevik.client.admission.itwallet.it.ObreVikTicketReader;
import com.obrevik.client.common.nfc.NfcChannel;
import com.obrevik.client.common.nfc.exceptions.NfcException;

import java.util.ArrayList;
import java.util.List;

public class ITWalletTicketReaderFactory
{
    /**
     * Order matters: the first reader whose applet is selectable wins, so ObreVikTicketReader
     * is tried before CipurseTicketReader.
     */
    static List<ITIsoWalletTicketReader> isoTicketReaders = new ArrayList<>();
    /**
     * Starts empty, so a MIFARE channel reaches the "No wallet found" exception unless a reader is
     * added elsewhere.
     */
    static List<ITMifareWalletTicketReader> mifareTicketReaders;

    static
    {
        isoTicketReaders.add(new ObreVikTicketReader());
        isoTicketReaders.add(new CipurseTicketReader());
        mifareTicketReaders = new ArrayList<>();
    }

    /**
     * The channel must not be null. If isAppletSelectable throws, the exception propagates and the
     * later readers are not tried. A channel of any other type goes straight to the exception.
     */
    static public ITWalletTicketReader getTicketReader(NfcChannel channel) throws Exception
    {
        if(channel.getChannelType() == NfcChannel.ChannelType.ISO14443)
        {
            for(ITIsoWalletTicketReader isoWalletTicketReader : isoTicketReaders)
                if(isoWalletTicketReader.isAppletSelectable(channel))
                    return isoWalletTicketReader;
        }
        if(channel.getChannelType() == NfcChannel.ChannelType.MIFARE)
        {
            for(ITMifareWalletTicketReader mifareWalletTicketReader : mifareTicketReaders)
                if(mifareWalletTicketReader.isAppletSelectable(channel))
                    return mifareWalletTicketReader;
        }

        throw new NfcException("No wallet found");
    }
}
