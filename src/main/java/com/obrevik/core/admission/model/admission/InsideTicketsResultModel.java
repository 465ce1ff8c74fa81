/*
 * Wraps the TicketDatasToInsideTickets query rows returned by get_inside_tickets.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.querymodel.TicketDatasToInsideTickets;

import java.util.List;

public class InsideTicketsResultModel {

    /**
     * In XML the list appears as a tickets element holding one ticket element per row, matching
     * the JSON property tickets.
     */
    @JsonProperty("tickets")
    @JacksonXmlElementWrapper(localName="tickets")
    @JacksonXmlProperty(localName="ticket")
    public List<TicketDatasToInsideTickets> tickets;
}
