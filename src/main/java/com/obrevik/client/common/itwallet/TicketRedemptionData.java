/*
 * TicketRedemptionData holds the values of one ticket redemption as plain getter and setter
 * fields, all zero when constructed. No conversion or validation happens here. Its ticketIndex is
 * an int, whereas TicketData keeps its index as a char.
 */
package com.obrevik.client.common.itwallet;

public class TicketRedemptionData {

    int ticketIndex = 0;
    int venueId = 0;
    int eventId = 0;
    /**
     * Being a short, the count ranges from -32768 to 32767.
     */
    private short inOutCount = 0;
    private int transactionID = 0;

    public int getTicketIndex() {
        return this.ticketIndex;
    }

    public void setTicketIndex(final int ticketIndex) {
        this.ticketIndex = ticketIndex;
    }

    public int getVenueId() {
        return this.venueId;
    }

    public void setVenueId(final int venueId) {
        this.venueId = venueId;
    }

    public int getEventId() {
        return this.eventId;
    }

    public void setEventId(final int eventId) {
        this.eventId = eventId;
    }

    public short getInOutCount() {
        return this.inOutCount;
    }

    public void setInOutCount(final short inOutCount) {
        this.inOutCount = inOutCount;
    }

    public int getTransactionID() {
        return this.transactionID;
    }

    public void setTransactionID(final int transactionID) {
        this.transactionID = transactionID;
    }
}
