/*
 * Reads a ticket from the ObreVik wallet applet over an ISO channel. The selectability check sends
 * a select for the applet ID. Reading selects and reads the application info file and then, if
 * that file reports any tickets, selects and reads the first ticket data file. Every card step
 * checks the status with APDUFactory.isResultOk and throws NfcAPDUException carrying that status
 * on failure. Writing a redemption result only logs a message and sends nothing to the card.
 */
package com.obrevik.client.admission.itwallet.it;

import com.obrevik.client.admission.itwallet.ITIsoWalletTicketReader;
import com.obrevik.client.common.itwallet.AppInfo;
import com.obrevik.client.common.itwallet.TicketData;
import com.obrevik.client.common.itwallet.TicketRedemptionData;
import com.obrevik.client.common.nfc.exceptions.NfcAPDUException;
import com.obrevik.client.common.nfc.iso14443.APDUFactory;
import com.obrevik.client.common.nfc.iso14443.APDUResult;
import com.obrevik.client.common.nfc.iso14443.NfcISOChannel;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reader of the ObreVik ticket wallet.
 */
public class ObreVikTicketReader extends ITIsoWalletTicketReader {

    final static String FileID_ApplicationInfo = "0100";


    /**
     * Applet identifier, in hex, passed to the select-applet command in isAppletSelectableImpl.
     */
    static String APPLET_ID = "F000004800FA0200063E0A9C00DFA001";
    Logger Log = Logger.getLogger("ObreVikTicketReader");

    @Override
    public boolean isAppletSelectableImpl(NfcISOChannel nfcISOChannel) throws Exception {
        APDUResult res;
        res = nfcISOChannel.transceive(APDUFactory.GetSelectAppletAPDU(APPLET_ID));
	    return APDUFactory.isResultOk(res);
    }

    @Override
    public TicketData readTicketImpl(NfcISOChannel nfcISOChannel) throws Exception {
	    return ReadTicketFromNfc(nfcISOChannel);
    }

    @Override
    public void writeRedemptionResultImpl(NfcISOChannel nfcISOChannel, TicketRedemptionData ticketRedemptionData) throws Exception {
	    Log.log(Level.INFO, "Redemption result:");
    }

	/**
	 * Reads ticket from the provided channel.
	 * Currently only one ticket file is supported.
	 */
	private TicketData ReadTicketFromNfc(NfcISOChannel nfcISOChannel) throws Exception {
		// read app info
		AppInfo appInfo;
		TicketData ticketData = null;

		appInfo = ReadAppInfo(nfcISOChannel);
		Log.log(Level.INFO, "AppInfo: "+appInfo);
		// With a ticket count of zero, no ticket file is touched and null is returned, so callers
		// of readTicketImpl must handle null.
		if (appInfo.getTicketCount()>0) {
			int ticketIndex = 0;
			// we will only read one ticket for now
			Log.log(Level.INFO, "Reading ticket...");
			ticketData = ReadTicketData(nfcISOChannel, (byte)ticketIndex);
			Log.log(Level.INFO, "Ticket data: "+ticketData);
		}

		return ticketData;
	}

	private AppInfo ReadAppInfo(NfcISOChannel nfcISOChannel) throws Exception {
		AppInfo result;
		APDUResult res;

		// select the file
		res = nfcISOChannel.transceive(APDUFactory.GetSelectFileAPDU(FileID_ApplicationInfo));
		// The select must succeed first because the following read-binary command names no file
		// and works on whichever file is selected here.
		if (!APDUFactory.isResultOk(res)) throw new NfcAPDUException("Error selecting app info file", res.getStatus());

		// read the file (from byte 0)
		res = nfcISOChannel.transceive(APDUFactory.GetReadBinaryAPDU((short) 0, (byte) 0));
		if (!APDUFactory.isResultOk(res)) throw new NfcAPDUException("Error reading app info file", res.getStatus());

		// parse the result
		result = AppInfo.parse(res.getData());

		return result;
	}

	private TicketData ReadTicketData(NfcISOChannel nfcISOChannel, byte ticketIndex) throws Exception {
		TicketData result;
		APDUResult res;

		// select the file
		String ticketDataID = "03" + APDUFactory.bytesToHex(new byte[] {(byte)(ticketIndex+1)});
		res = nfcISOChannel.transceive(APDUFactory.GetSelectFileAPDU(ticketDataID));
		if (!APDUFactory.isResultOk(res)) throw new NfcAPDUException("Error selecting ticket data file", res.getStatus());

		// read the file (from byte 0)
		res = nfcISOChannel.transceive(APDUFactory.GetReadBinaryAPDU((short) 0, (byte) 0));
		if (!APDUFactory.isResultOk(res)) throw new NfcAPDUException("Error reading ticket data file", res.getStatus());

		// parse the result
		result = TicketData.parse(res.getData());

		return result;
	}
}
