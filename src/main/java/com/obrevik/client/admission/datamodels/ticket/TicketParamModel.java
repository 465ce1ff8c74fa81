/*
 * Plain holder for a ticket request: the AServer value, venue id and event id list, with no
 * serialization annotations of its own. convertToStemsParamModel copies these values into a
 * StemsTicketParamModel, which carries the wire names.
 */
package com.obrevik.client.admission.datamodels.ticket;

import com.obrevik.client.admission.datamodels.ticket.stems.StemsTicketParamModel;

import java.util.ArrayList;

public class TicketParamModel {

    public TicketParamModel(){};

    public TicketParamModel(String aServer, int mVenueId, ArrayList<Integer> mEventIdList) {
        AServer = aServer;
        VenueId = mVenueId;
        EventIdList = mEventIdList;
    }

    public int getVenueId() {
        return VenueId;
    }

    public void setVenueId(int venueId) {
        VenueId = venueId;
    }

    public String getAServer() {
        return AServer;
    }

    public void setAServer(String mAServer) {
        AServer = mAServer;
    }

    public ArrayList<Integer> getEventIdList() {
        return EventIdList;
    }

    public void setEventIdList(ArrayList<Integer> eventIdList) {
        EventIdList = eventIdList;
    }

    private String AServer;
    private int VenueId;
    private ArrayList<Integer> EventIdList;


    /**
     * Passes the event id list by reference, so later changes to that list show up in the built
     * request. A null request throws NullPointerException.
     */
    public static StemsTicketParamModel convertToStemsParamModel(TicketParamModel request) {
        return new StemsTicketParamModel(request.getAServer(), request.getVenueId(), request.getEventIdList());

    }
}
