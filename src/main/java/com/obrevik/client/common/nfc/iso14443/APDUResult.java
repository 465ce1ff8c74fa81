/*
 * Splits a raw APDU response into data and a trailing big-endian status word: {0x0A,0x12,0x34}
 * gives data {0x0A} and status 0x1234.
 */
package com.obrevik.client.common.nfc.iso14443;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class APDUResult {
	
	byte[] data;
	short status;
	
	/**
	 * Needs at least two bytes; shorter arrays make copyOfRange throw.
	 */
	public APDUResult(byte[] resultArray) {
		// the last two bytes hold the status word
		this.data = Arrays.copyOfRange(resultArray, 0, resultArray.length-2);
		this.status = ByteBuffer.wrap(Arrays.copyOfRange(resultArray, resultArray.length-2, resultArray.length)).getShort(0);
	}

	public byte[] getData() {
		return data;
	}

	public short getStatus() {
		return status;
	}
	
	

}
