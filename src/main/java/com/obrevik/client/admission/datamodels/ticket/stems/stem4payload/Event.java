/*
 * Maps one event of the barcode payload to its EventExtID and its BarCodes list;
 * TicketResultModel.getTickets pairs each barcode with this id.
 */
package com.obrevik.client.admission.datamodels.ticket.stems.stem4payload;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("Event")
public class Event {


    @JsonProperty("EventExtID")
    private int eventId;

    /**
     * Null when BarCodes is absent.
     */
    @JsonProperty("BarCodes")
    private ArrayList<String> barcodes;

    public Event() {
    }

    public int getEventId() {
        return eventId;
    }

    public ArrayList<String> getBarcodes() {
        return barcodes;
    }
}
