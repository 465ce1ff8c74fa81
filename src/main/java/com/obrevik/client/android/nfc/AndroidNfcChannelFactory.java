/*
 * Chooses the channel implementation for a discovered tag. IsoDep comes first, then MIFARE
 * Classic, and any other tag raises NfcException.
 */
package com.obrevik.client.android.nfc;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.util.Log;

import com.obrevik.client.common.nfc.NfcChannel;
import com.obrevik.client.common.nfc.exceptions.NfcException;

public class AndroidNfcChannelFactory {
	final static String TAG = "AndroidNfcChannelFact";

	public static NfcChannel getNfcChannel(Tag tag) throws NfcException {	
		IsoDep isoDep = IsoDep.get(tag);	
		NfcChannel nfcchannel = null;

		// ISO-DEP is checked first, so a tag that exposes both technologies gets the ISO channel.
		if (isoDep != null) {		
			Log.d(TAG, "NFC is IsoDep!");
			
			nfcchannel = new AndroidNfcIsoChannel(isoDep);
		
		} else
		{
			MifareClassic mfc = MifareClassic.get(tag);	 

			if (mfc != null) {		
				Log.i(TAG, "NFC is MifareClassic!");

				nfcchannel = new AndroidNfcMifareChannel(mfc);
			}		
			else
				throw new NfcException("Unsupported technology!");
		}	
	
		return nfcchannel;
	}
}
