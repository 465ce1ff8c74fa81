/*
 * Checked base exception for all NFC errors, carrying only a message.
 */
package com.obrevik.client.common.nfc.exceptions;

public class NfcException extends Exception {

	public NfcException(String detailMessage) {
		super(detailMessage);
	}

}
