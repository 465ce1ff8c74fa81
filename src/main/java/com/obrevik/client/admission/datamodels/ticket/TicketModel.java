package com.obrevik.client.admission.datamodels.ticket;

/**
 * One barcode of an event's offline ticket list.
 */
public class TicketModel {

    private int eventId;
    private String barcode;

    /**
     * Both values are kept as given; nothing is checked here.
     */
    public TicketModel(int eventId, String barcode) {
        this.eventId = eventId;
        this.barcode = barcode;
    }
}
