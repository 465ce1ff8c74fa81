/*
 * Sets every TicketData field, turns the ticket into bytes and parses it back, relying on
 * TicketData.equals to compare every field.
 */
package com.obrevik.client.common.itwallet;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;

public class TicketDataTest {

    @Test
    public void aTicketReadBackFromItsBytesKeepsEveryField() throws Exception {
        TicketData ticket = new TicketData();
        // the time is kept in whole seconds
        ticket.setEventDateTime(new Date(1798138800000L));
        ticket.setProgramName("Concert");
        ticket.setPerformer("Band");
        ticket.setVenueName("Arena");
        ticket.setAuditName("Main hall");
        // A char[300] holds only '\0', so replace turns it into 300 'a's. That is more than one
        // unsigned byte can count, so a length kept in a single byte would fail here.
        ticket.setAddress(new String(new char[300]).replace('\0', 'a'));
        ticket.setSectorName("A");
        ticket.setRowName("3");
        ticket.setSide("Left");
        ticket.setSeat("12");
        ticket.setCurrency("HUF");
        ticket.setPrice("1000");
        ticket.setPriceType("Full");
        ticket.setIndex('1');
        ticket.setCategory((short) 2);
        ticket.setTicketDetail((byte) 3);
        ticket.setVenueID(12);
        ticket.setEventID(101);
        ticket.setExpiryDateTime(1500100000);
        ticket.setTicketAttributes((byte) 4);
        ticket.setEventAttributes((byte) 5);
        ticket.setRFU((byte) 6);
        ticket.setBarcode("BC1001");
        // This only proves the round trip if equals compares every field.
        assertEquals(ticket, TicketData.parse(ticket.toBytes()));
    }
}
