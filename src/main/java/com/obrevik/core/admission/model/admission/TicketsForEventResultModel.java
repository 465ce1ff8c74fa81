/*
 * Response wrapper for an event's tickets that reuses the database row type Ticketsforbarcode. In
 * XML each row is a ticket element inside a tickets wrapper; in JSON the rows form a tickets
 * array.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;

import java.util.List;

public class TicketsForEventResultModel {
    @JsonProperty("tickets")
    @JacksonXmlElementWrapper(localName = "tickets")
    @JacksonXmlProperty(localName = "ticket")
    public List<Ticketsforbarcode> tickets;
}
