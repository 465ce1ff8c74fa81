/*
 * Abstract base for NFC channels that records at construction which protocol family the channel
 * uses; subclasses define how it closes.
 */
package com.obrevik.client.common.nfc;

import com.obrevik.client.common.nfc.exceptions.NfcException;

public abstract class NfcChannel {
	
	
	protected ChannelType channelType;
	
	public NfcChannel(ChannelType channelType) {
		this.channelType=channelType;
	}
		
	public ChannelType getChannelType() {
		return channelType;
	}

	
	public enum ChannelType {
		ISO14443,
		MIFARE,
	}
	
	
	public abstract void close() throws NfcException;
	
}
