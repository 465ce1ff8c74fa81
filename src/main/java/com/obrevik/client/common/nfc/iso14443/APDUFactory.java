package com.obrevik.client.common.nfc.iso14443;

/**
 * Builds ISO 7816-4 command APDUs (CLA INS P1 P2 [Lc data] [Le]) as upper-case hex strings, two
 * digits a byte, and converts between hex and bytes.
 */
public class APDUFactory {

    /**
     * Status word 90 00 means normal completion.
     */
    private static final short SW_OK = (short) 0x9000;

    // CIPURSE: the proprietary class, with the secure messaging bit in the second
    protected static String APDU_CLA_CIPURSE = "80";
    protected static String APDU_CLA_CIPURSE_SECURE = "84";
    protected static String APDU_P2_READ_RECORD = "04";
    protected static String APDU_P2_READ_ALL_RECORDS = "05";
    protected static String APDU_P2_UPDATE_REFERENCED_RECORD = "04";
    // plain command and plain response, no Le
    protected static String APDU_SMI_LE_ABSENT = "00";

    /**
     * SELECT by DF name, e.g. an applet's AID; the FCI is asked for (Le 00).
     */
    public static String GetSelectAppletAPDU(String aidHex) {
        // Lc is the AID length in bytes, e.g. an AID of 16 hex digits gives 08.
        return "00A40400" + byteToHex((byte) (aidHex.length() / 2)) + aidHex + "00";
    }

    /**
     * SELECT of a file by its id, without the FCI.
     */
    public static String GetSelectFileAPDU(String fileIdHex) {
        // P2 0C asks for no response data, so no Le follows.
        return "00A4000C" + byteToHex((byte) (fileIdHex.length() / 2)) + fileIdHex;
    }

    /**
     * READ BINARY of the selected file from the offset (15 bits); length 0 reads up to 256 bytes.
     */
    public static String GetReadBinaryAPDU(short offset, byte length) {
        // The top offset bit is masked off; e.g. offset 0x0123 gives P1 01 and P2 23, and Le comes
        // last.
        return "00B0" + bytesToHex(new byte[]{(byte) ((offset >> 8) & 0x7F), (byte) offset, length});
    }

    public static boolean isResultOk(APDUResult result) {
        return result.getStatus() == SW_OK;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xFF keeps a negative byte from printing as eight digits; e.g. -1 gives FF.
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    public static byte[] hexToBytes(String hex) {
        // Spaces are dropped; with an odd digit count the last digit is ignored.
        hex = hex.replace(" ", "");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    protected static String byteToHex(byte b) {
        return bytesToHex(new byte[]{b});
    }
}
