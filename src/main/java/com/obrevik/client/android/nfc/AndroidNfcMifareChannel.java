/*
 * Wraps a MifareClassic tag as an NfcMifareChannel. Closing releases the tag and turns an
 * IOException into NfcException.
 */
package com.obrevik.client.android.nfc;

import android.nfc.tech.MifareClassic;

import com.obrevik.client.common.nfc.NfcChannel;
import com.obrevik.client.common.nfc.exceptions.NfcException;
import com.obrevik.client.common.nfc.mifare.NfcMifareChannel;

import java.io.IOException;

public class AndroidNfcMifareChannel extends NfcMifareChannel {
	MifareClassic mfc; 
	
	public AndroidNfcMifareChannel(MifareClassic mfc) {
		super(NfcChannel.ChannelType.MIFARE);
		this.mfc = mfc;
	}
	
	
	@Override
	/** close the nfc-channel 
	 * @throws NfcException 
	 */
	public void close() throws NfcException {
		try {
			mfc.close();
		} catch (IOException e) {
			// Only the message of the IOException is kept.
			throw new NfcException(e.getMessage());
		}
	}
}
