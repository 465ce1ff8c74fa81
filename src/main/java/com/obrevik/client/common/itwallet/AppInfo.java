/*
 * Holds a version byte and a count byte and converts them to and from tag-length-value bytes
 * through TLVHelper. toBytes writes both tags, and parse requires both, so data from toBytes
 * parses back to an equal object. Equality and hashing use only these two bytes.
 */
package com.obrevik.client.common.itwallet;

import java.io.IOException;
import java.util.Map;

public class AppInfo {
    public static final Byte DATA_MODEL_VERSION = (byte)0xD0;
    public static final Byte TICKET_COUNT       = (byte)0xD1;

    byte version;
    byte ticketCount;

    /**
     * Tags other than the two constants are ignored, and only the first byte of a longer value is
     * used. A missing tag or an empty value throws IllegalArgumentException. Errors from
     * TLVHelper.Parse propagate unchanged.
     */
    public static AppInfo parse(byte[] data) throws Exception{
        AppInfo result = new AppInfo();
        Map<Byte, byte[]> tlvMap = TLVHelper.Parse(data);

        if(!tlvMap.containsKey(DATA_MODEL_VERSION)){
            throw new IllegalArgumentException("Data version is missing");
        }

        byte[] versionData = tlvMap.get(DATA_MODEL_VERSION);
        if(versionData.length < 1){
            throw new IllegalArgumentException("Data version is missing");
        }
        byte version = versionData[0];
        result.setVersion(version);

        if(!tlvMap.containsKey(TICKET_COUNT)){
            throw new IllegalArgumentException("Ticket count is missing");
        }

        byte[] ticketCountData = tlvMap.get(TICKET_COUNT);
        if(ticketCountData.length < 1){
            throw new IllegalArgumentException("Ticket count is missing");
        }
        byte ticketCount = ticketCountData[0];
        result.setTicketCount(ticketCount);

        return result;
    }

    public byte[] toBytes() throws IOException {
        TLVHelper helper = new TLVHelper();

        // Each field is written as tag, length 1 and the value byte, giving six bytes in total in
        // this order.
        helper.addByte(DATA_MODEL_VERSION, version);
        helper.addByte(TICKET_COUNT, ticketCount);

       return helper.getBytes();
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(byte ticketCount) {
        this.ticketCount = ticketCount;
    }

    @Override
    public String toString() {
        return "ver=" + version + "; ticket count=" + ticketCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppInfo that = (AppInfo) o;

        if (version != that.version) return false;
        return ticketCount == that.ticketCount;
    }

    @Override
    public int hashCode() {
        // Bytes are sign-extended when widened to int; for example version 1 and count 2 give 31 *
        // 1 + 2 = 33.
        int result = version;
        result = 31 * result + (int) ticketCount;
        return result;
    }
}
