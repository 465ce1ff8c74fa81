package com.obrevik.client.admission.itwallet.cipurse;

import com.obrevik.client.admission.itwallet.ITIsoWalletTicketReader;
import com.obrevik.client.common.itwallet.TicketData;
import com.obrevik.client.common.itwallet.TicketRedemptionData;
import com.obrevik.client.common.nfc.exceptions.NfcAPDUException;
import com.obrevik.client.common.nfc.iso14443.APDUFactory;
import com.obrevik.client.common.nfc.iso14443.APDUResult;
import com.obrevik.client.common.nfc.iso14443.NfcISOChannel;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reader of the ticket wallet on a CIPURSE card: an app info file and one ticket file, laid out as
 * the ObreVik wallet lays out its own.
 */
public class CipurseTicketReader extends ITIsoWalletTicketReader {

    /** The wallet's ADF on the card; chosen here, with the file ids after the ObreVik wallet. */
    static final String APPLET_ID = "A000000507000100";
    static final String FILE_ID_APPLICATION_INFO = "0100";
    static final String FILE_ID_TICKET = "0301";

    private final Logger log = Logger.getLogger("CipurseTicketReader");

    @Override
    protected boolean isAppletSelectableImpl(NfcISOChannel channel) throws Exception {
        // Only a 90 00 status to the SELECT counts as the applet being present.
        return APDUFactory.isResultOk(channel.transceive(APDUFactory.GetSelectAppletAPDU(APPLET_ID)));
    }

    @Override
    protected TicketData readTicketImpl(NfcISOChannel channel) throws Exception {
        // The app info is parsed only for the log, yet a failed select or read of it still fails
        // the whole read.
        log.log(Level.INFO, "AppInfo: " + CipurseAppInfo.parse(readFile(channel, FILE_ID_APPLICATION_INFO)));
        CipurseTicketInfo ticketInfo = CipurseTicketInfo.parse(readFile(channel, FILE_ID_TICKET));
        // a wallet without a ticket has no ticket data
        return ticketInfo.getTicketInfoData() == null ? null : TicketData.parse(ticketInfo.getTicketInfoData());
    }

    /**
     * Writing needs a CIPURSE secure messaging session, which this reader does not open; the
     * result is only logged.
     */
    @Override
    protected void writeRedemptionResultImpl(NfcISOChannel channel, TicketRedemptionData redemptionResult) throws Exception {
        log.log(Level.INFO, "Redemption result: " + redemptionResult);
    }

    private static byte[] readFile(NfcISOChannel channel, String fileId) throws Exception {
        APDUResult res = channel.transceive(APDUFactory.GetSelectFileAPDU(fileId));
        // Select and read are checked separately; either failure raises NfcAPDUException carrying
        // that status word.
        if (!APDUFactory.isResultOk(res)) throw new NfcAPDUException("Error selecting file " + fileId, res.getStatus());
        // Offset 0 and length 0, so at most the first 256 bytes of the file come back.
        res = channel.transceive(APDUFactory.GetReadBinaryAPDU((short) 0, (byte) 0));
        if (!APDUFactory.isResultOk(res)) throw new NfcAPDUException("Error reading file " + fileId, res.getStatus());
        return res.getData();
    }
}
