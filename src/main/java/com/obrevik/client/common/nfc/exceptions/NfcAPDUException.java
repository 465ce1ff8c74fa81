/*
 * NFC error carrying an APDU status word. toString prints the word as a signed decimal, so 0x8000
 * appears as -32768.
 */
package com.obrevik.client.common.nfc.exceptions;

public class NfcAPDUException extends NfcException {
	
	private static final long serialVersionUID = -8415396089000981141L;
	
	private short errorCode;

	public NfcAPDUException(String detailMessage, short errorCode) {
		super(detailMessage);
		this.errorCode=errorCode;
	}

	public short getErrorCode() {
		return errorCode;
	}
	
	@Override
	public String toString() {
		return super.toString()+" APDU status: "+errorCode;
	}

}
