package com.obrevik.client.admission.itwallet.cipurse;

import com.obrevik.client.common.itwallet.TLVHelper;
import com.obrevik.client.common.nfc.exceptions.NfcException;

import java.util.Map;

/**
 * Class representing the applet info file of ObreVik application.
 * The class is used to parse the data from the binar file into an object.
 */
public class CipurseAppInfo {
    // first batch of elements and their tag value
    public static final Byte DATA_MODEL_VERSION = (byte)0xD0;
    public static final Byte APPLET_OWNER = (byte)0xD1;
    public static final Byte MAX_TICKETS = (byte)0xD2;
    public static final Byte HISTORY_COUNT = (byte)0xD3;

    // values of the second batch
    public static final Byte DIVERSIFICATION_DATA = (byte)0xF0;
    public static final Byte MK1_ID = (byte)0xF1;
    public static final Byte MK2_ID = (byte)0xF2;

    /**
     * Getter/setter for version.
     */
    public byte getVersion() {
        return this.version;
    }
    public void setVersion(byte version) {
        this.version = version;
    }
    byte version;

    /**
     * Getter/setter for the ticket buyer aplication (information)
     */
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String name) { ownerName = name; }
    String ownerName;

    /**
     * Maximum number of tickets, that can fit into the tickets file.
     */
    public short getMaxTicketCount() { return maxTicketCount; }
    public void setMaxTicketCount(short maxTicketCount) { this.maxTicketCount = maxTicketCount; }
    short maxTicketCount;

    /**
     * Maximum number of redemptions, that can fit into the history file.
     */
    public short getHistoryCount() { return historyCount; }
    public void setHistoryCount(short historyCount) { this.historyCount = historyCount; }
    short historyCount;

    public byte getMk1ID() { return mk1ID; }
    public void setMk1ID(byte id) { mk1ID = id; }
    byte mk1ID;

    public byte getMk2ID() { return mk2ID; }
    public void setMk2ID(byte id) { mk2ID = id; }
    byte mk2ID;

    /**
     * Diversification data is contained in the second batch of data.
     */
    public byte[] getDiversificationData() { return diversificationData; }
    public void setDiversificationData(byte[] data) { diversificationData = data; }
    byte[] diversificationData;

    /**
     * Creates an instance of the class from the specified bytes (as read from an applet file).
     * @param data Raw bytes as read from the appliet file.
     * @return Object of type CipurseAppInfo with the values parsed from the raw bytes.
     * @throws Exception Thrown if data is invalid.
     */
    public static CipurseAppInfo parse(byte[] data) throws Exception {
        CipurseAppInfo result = new CipurseAppInfo();
        Map<Byte,byte[]> tlvMap = TLVHelper.Parse(data);

        byte version;
        short maxTickets, historyCount;

        // version
        if (!tlvMap.containsKey(DATA_MODEL_VERSION)) throw new NfcException("Data model is missing");
        // Only the first byte of each value is used; an empty value would throw
        // ArrayIndexOutOfBoundsException.
        version = tlvMap.get(DATA_MODEL_VERSION)[0];
        result.setVersion(version);

        // owner
        if (!tlvMap.containsKey(APPLET_OWNER)) throw new NfcException("Applet owner is missing");
        String appletOwner = new String(tlvMap.get(APPLET_OWNER), "UTF-8");
        result.setOwnerName(appletOwner);

        // max tickets
        if (!tlvMap.containsKey(MAX_TICKETS)) throw new NfcException("Max tickets is missing");
        // The cast keeps the sign of the byte, so a stored 0xC8 becomes -56 rather than 200.
        maxTickets = (short)tlvMap.get(MAX_TICKETS)[0];
        result.setMaxTicketCount(maxTickets);

        if (!tlvMap.containsKey(HISTORY_COUNT)) throw new NfcException("History count is missing");
        historyCount = (short)tlvMap.get(HISTORY_COUNT)[0];
        result.setHistoryCount(historyCount);

        // diversification data
        if (!tlvMap.containsKey(DIVERSIFICATION_DATA)) throw new NfcException("Diversification data is missing");
        byte[] diversificationData = tlvMap.get(DIVERSIFICATION_DATA);
        // we need to reverse the diversification data array due to endianness
        for (int i = 0; i<diversificationData.length/2; ++i) {
            byte temp = diversificationData[i];
            diversificationData[i] = diversificationData[diversificationData.length-i-1];
            diversificationData[diversificationData.length-i-1] = temp;
        }
        result.setDiversificationData(diversificationData);

        // master keys
        if (tlvMap.containsKey(MK1_ID)) {
            byte mk1 = tlvMap.get(MK1_ID)[0];
            result.setMk1ID(mk1);
        } else result.setMk1ID((byte)0x01);
        if (tlvMap.containsKey(MK2_ID)) {
            byte mk2 = tlvMap.get(MK2_ID)[0];
            result.setMk2ID(mk2);
        } else result.setMk2ID((byte)0x01);

        return result;
    }

    @Override
    public String toString() {
        // Key ids and diversification data are left out of this text.
        return "ver=" + version + "; owner=" + ownerName + "; maxTicket=" + maxTicketCount + "; historyCnt=" + historyCount;
    }
}
