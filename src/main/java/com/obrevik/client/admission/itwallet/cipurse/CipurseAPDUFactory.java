/*
 * Builds CIPURSE value-record commands as hex strings by joining class, instruction, record number
 * and P2 constants inherited from APDUFactory. The secure increase and decrease variants also
 * append a length, an SMI constant and a four-byte amount.
 */
package com.obrevik.client.admission.itwallet.cipurse;

import com.obrevik.client.common.nfc.iso14443.APDUFactory;

public class CipurseAPDUFactory extends APDUFactory {
    protected static String APDU_READ_VALUE = "34";
    protected static String APDU_INCREASE_VALUE = "32";
    protected static String APDU_DECREASE_VALUE = "30";

    public static String GetReadValueAPDU(byte valueNo) {
        return APDU_CLA_CIPURSE + APDU_READ_VALUE + byteToHex(valueNo) + APDU_P2_READ_RECORD;
    }

    public static String GetReadAllValuesAPDU(byte firstValueNo) {
        return APDU_CLA_CIPURSE + APDU_READ_VALUE + byteToHex(firstValueNo) + APDU_P2_READ_ALL_RECORDS;
    }

    /**
     * The amount goes out as four bytes with the top three fixed at zero, so only the single byte
     * passed in reaches the card; value 0x0A gives 0000000A.
     */
    public static String GetIncreaseValueSecureAPDU(byte recordNo, byte value) {
        return APDU_CLA_CIPURSE_SECURE + APDU_INCREASE_VALUE +
                byteToHex(recordNo) + APDU_P2_UPDATE_REFERENCED_RECORD +
                "05" + // data length
                APDU_SMI_LE_ABSENT +
                "000000" + byteToHex(value);
    }

    public static String GetDecreaseValueSecureAPDU(byte recordNo, byte value) {
        return APDU_CLA_CIPURSE_SECURE + APDU_DECREASE_VALUE +
                byteToHex(recordNo) + APDU_P2_UPDATE_REFERENCED_RECORD +
                "05" + // data length
                APDU_SMI_LE_ABSENT +
                "000000" + byteToHex(value);
    }
}
