/*
 * Raised for a wrong channel type; the message names the expected enum constant, for example
 * MIFARE.
 */
package com.obrevik.client.common.nfc.exceptions;

import com.obrevik.client.common.nfc.NfcChannel;

public class NfcChannelTypeException extends NfcException {

	public NfcChannelTypeException(NfcChannel.ChannelType expectedChannelType) {
		super("Invalid chanel type, "+expectedChannelType.toString()+" expected!");
	}

}
