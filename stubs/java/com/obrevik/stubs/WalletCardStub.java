/*
 * Stand-in for an NFC card (ISO 14443-4) that carries a ticket wallet, which can't be had here. It
 * answers the reader's ISO 7816-4 commands - SELECT of an applet by its AID, SELECT of a file by
 * its id, READ BINARY - from the applets and files it holds; anything else is "not supported".
 */
package com.obrevik.stubs;

import com.obrevik.client.common.nfc.iso14443.APDUFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class WalletCardStub {

    private final Map<String, Map<String, byte[]>> applets = new HashMap<>();
    private Map<String, byte[]> selectedApplet;
    private byte[] selectedFile;

    /** Adds an applet with its files, by hex id (e.g. "0100"). */
    public WalletCardStub withApplet(String aid, Map<String, byte[]> files) {
        applets.put(aid, files);
        return this;
    }

    public byte[] transceive(byte[] apdu) {
        int ins = apdu[1] & 0xFF;
        if (ins == 0xA4) {
            String id = APDUFactory.bytesToHex(Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF)));
            if (apdu[2] == 0x04) {
                selectedApplet = applets.get(id);
                selectedFile = null;
                return status(selectedApplet != null ? 0x9000 : 0x6A82);
            }
            if (selectedApplet == null) {
                return status(0x6985);
            }
            selectedFile = selectedApplet.get(id);
            return status(selectedFile != null ? 0x9000 : 0x6A82);
        }
        if (ins == 0xB0) {
            if (selectedFile == null) {
                return status(0x6986);
            }
            // Bit 8 of P1 is dropped here, while ISO 7816-4 reads P1 as a short file id then, with
            // the offset in P2.
            int offset = Math.min(((apdu[2] & 0x7F) << 8) | (apdu[3] & 0xFF), selectedFile.length);
            int length = apdu.length > 4 && apdu[4] != 0 ? apdu[4] & 0xFF : 256;
            byte[] data = Arrays.copyOfRange(selectedFile, offset, Math.min(offset + length, selectedFile.length));
            byte[] answer = Arrays.copyOf(data, data.length + 2);
            answer[data.length] = (byte) 0x90;
            return answer;
        }
        return status(0x6D00);
    }

    private static byte[] status(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }
}
