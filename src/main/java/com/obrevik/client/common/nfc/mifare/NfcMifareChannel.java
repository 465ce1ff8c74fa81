/*
 * Abstract MIFARE channel base adding no members beyond NfcChannel.
 */
package com.obrevik.client.common.nfc.mifare;

import com.obrevik.client.common.nfc.NfcChannel;

public abstract class NfcMifareChannel extends NfcChannel {
	
	
	public NfcMifareChannel(ChannelType channelType) {
		super(channelType);
	}

}
