/*
 * Holds barcode lists grouped by event and flattens them into per-ticket models. It can be built
 * empty, from an existing list, or from a Stem4 offline barcode response.
 */
package com.obrevik.client.admission.datamodels.ticket;

import com.obrevik.client.admission.datamodels.ticket.stems.Stem4TicketResultModel;
import com.obrevik.client.admission.datamodels.ticket.stems.stem4payload.Event;

import java.util.ArrayList;

public class TicketResultModel {

    private ArrayList<Event> barcodesInEvents;
    public TicketResultModel() {
        barcodesInEvents = new ArrayList<>();
    }

    public TicketResultModel(ArrayList<Event> barcodesInEvents) {
        this.barcodesInEvents = barcodesInEvents;
    }

    /**
     * Shares the payload's events list instead of copying it, and requires the response to have a
     * non-null payload.
     */
    public TicketResultModel(Stem4TicketResultModel stem4TicketResultModel) {
        barcodesInEvents = stem4TicketResultModel.getPayload().getEvents();
    }

    public ArrayList<Event> getBarcodesInEvents() {
        return barcodesInEvents;
    }


    /**
     * Emits one TicketModel per barcode, paired with its event's id, in list order. For example,
     * event 7 with [a, b] and event 9 with [c] give (7,a), (7,b), (9,c). An event whose barcode
     * list is null makes this throw.
     */
    public ArrayList<TicketModel> getTickets() {

        ArrayList<TicketModel> tickets = new ArrayList<>();

        for (int i = 0; i < barcodesInEvents.size(); i++) {
            Event event = barcodesInEvents.get(i);

            for (int j = 0; j < event.getBarcodes().size(); j++) {

                TicketModel ticket = new TicketModel(event.getEventId(), event.getBarcodes().get(j));
                tickets.add(ticket);
            }


        }

        return tickets;
    }


}
