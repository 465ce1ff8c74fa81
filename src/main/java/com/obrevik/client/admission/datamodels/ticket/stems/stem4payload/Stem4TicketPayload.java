/*
 * Wraps the Events list of the barcode response; the list stays null if Events is absent, and
 * TicketResultModel shares it rather than copying it.
 */
package com.obrevik.client.admission.datamodels.ticket.stems.stem4payload;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("Payload")
public class Stem4TicketPayload {

    @JsonProperty("Events")
    private ArrayList<Event> events;

    public Stem4TicketPayload() {
    }

    public ArrayList<Event> getEvents() {
        return events;
    }
}
