/*
 * Adapts Android's IsoDep to NfcISOChannel. The constructor connects to the tag, transceiveImpl
 * sends a hex APDU string as bytes and wraps the reply in APDUResult, and closeImpl closes the
 * connection. Each IOException is rethrown as NfcException carrying only its message.
 */
package com.obrevik.client.android.nfc;

import android.nfc.tech.IsoDep;
import android.util.Log;

import com.obrevik.client.common.nfc.NfcChannel;
import com.obrevik.client.common.nfc.exceptions.NfcException;
import com.obrevik.client.common.nfc.iso14443.APDUFactory;
import com.obrevik.client.common.nfc.iso14443.APDUResult;
import com.obrevik.client.common.nfc.iso14443.NfcISOChannel;

import java.io.IOException;

public class AndroidNfcIsoChannel extends NfcISOChannel {

	IsoDep isoDep;

	public static final String TAG = "NfcTransceiver";

	public AndroidNfcIsoChannel(IsoDep isoDep) throws NfcException {
		super(NfcChannel.ChannelType.ISO14443);

		this.isoDep = isoDep;
		try {
			// Connecting here means a tag that has already left the field fails at construction.
			isoDep.connect();
		} catch (IOException e) {
			throw new NfcException(e.getMessage());
		}
	}
	
	@Override
	protected APDUResult transceiveImpl(String apdu) throws NfcException {
		Log.d(TAG, "RequestAPDU: " + apdu);
		
		byte[] result = null;

		try {
			// The APDU arrives as hex text and is converted with APDUFactory.hexToBytes. Both
			// directions are logged in hex.
			result = isoDep.transceive(APDUFactory.hexToBytes(apdu));
		} catch (IOException e) {
			Log.e(TAG, "", e);
			throw new NfcException(e.getMessage());
		}
		
		Log.d(TAG, "ResponseAPDU: " + APDUFactory.bytesToHex(result));
		
		return new APDUResult(result);
	}

	@Override
	protected void closeImpl() throws NfcException {
		try {
			isoDep.close();
		} catch (IOException e) {
			throw new NfcException(e.getMessage());
		}
	}

}
