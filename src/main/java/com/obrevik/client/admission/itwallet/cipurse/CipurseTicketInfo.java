package com.obrevik.client.admission.itwallet.cipurse;

import com.obrevik.client.common.itwallet.TLVHelper;

import java.util.Map;

public class CipurseTicketInfo {
    // tiem info for the cipurse wallet is composed of following:
    // 1) type - defined as TICKET_xxxx values (version of the ticket)
    // 2) payload - raw data representing the ticket info
    public static final Byte TICKET_VERSION = (byte)0xA0;
    public static final Byte TICKET_DATA = (byte)0xA1;

    public byte getTicketVersion() { return ticketVersion; }
    byte ticketVersion = 0x01;

    public byte[] getTicketInfoData() { return ticketInfoData; }
    byte[] ticketInfoData;

    /**
     * Both tags are optional: without A0 the version stays 0x01, and without A1 the ticket data
     * stays null.
     */
    public static CipurseTicketInfo parse(byte[] data) throws Exception {
        CipurseTicketInfo result = new CipurseTicketInfo();
        Map<Byte,byte[]> tlvMap = TLVHelper.Parse(data);

        // Takes only the first byte of the version value; an empty value would throw.
        if (tlvMap.containsKey(TICKET_VERSION)) result.ticketVersion = tlvMap.get(TICKET_VERSION)[0];
        if (tlvMap.containsKey(TICKET_DATA)) result.ticketInfoData = tlvMap.get(TICKET_DATA);

        return result;
    }
}
