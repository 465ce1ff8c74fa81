/*
 * ISO 14443 channel whose public transceive and close simply forward to protected hooks.
 * Subclasses supply only the transport that sends an APDU string and parses the reply.
 */
package com.obrevik.client.common.nfc.iso14443;

import com.obrevik.client.common.nfc.NfcChannel;
import com.obrevik.client.common.nfc.exceptions.NfcException;

public abstract class NfcISOChannel extends NfcChannel {
	
	public NfcISOChannel(ChannelType channelType) {
		super(channelType);
	}

	public APDUResult transceive(String apdu) throws NfcException {
		return transceiveImpl(apdu);
	}
	
	@Override
	public void close() throws NfcException{
		closeImpl();
	}

	protected abstract void closeImpl() throws NfcException;
	
	protected abstract APDUResult transceiveImpl(String apdu) throws NfcException;

}
