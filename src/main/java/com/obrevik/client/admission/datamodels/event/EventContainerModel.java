/*
 * Collects events from three backend result shapes into one list of EventModel. Each conversion
 * constructor starts a new ArrayList and passes every source item through the matching EventModel
 * constructor, so the order of the source is kept. The list-taking constructor stores the caller's
 * list as it is, and getEvents returns the internal list itself, so changes made through either
 * reference show up in both.
 */
package com.obrevik.client.admission.datamodels.event;

import com.obrevik.client.admission.datamodels.event.stem4.Stem4EventContainerModel;
import com.obrevik.client.admission.datamodels.event.stem4.Stem4EventModel;
import com.obrevik.client.admission.datamodels.event.stem5.Stem5EventContainerModel;
import com.obrevik.client.admission.datamodels.event.stem5.Stem5EventModel;
import com.obrevik.core.admission.model.admission.EventResultModel;
import com.obrevik.core.admission.model.db.Venueevents;

import java.util.ArrayList;
import java.util.List;

public class EventContainerModel {

    private List<EventModel> events;

    public EventContainerModel() {
        this.events = new ArrayList<>();
    }

    /**
     * Does not copy: the container and the caller share the same list object.
     */
    public EventContainerModel(List<EventModel> events) {
        this.events = events;
    }

    public EventContainerModel(EventResultModel eventResultModel) {
        this.events = new ArrayList<>();

        // Reads the public events field directly; a null list makes the for-each throw
        // NullPointerException.
        for (Venueevents event : eventResultModel.events) {
            events.add(
                    new EventModel( event ));
        }
    }

    public EventContainerModel(Stem4EventContainerModel stem4EventContainerModel) {
        this.events = new ArrayList<>();

        for (Stem4EventModel event : stem4EventContainerModel.getStem4Events()) {
            events.add(
                    new EventModel( event ));
        }
    }

    public EventContainerModel(Stem5EventContainerModel stem5EventContainerModel) {
        this.events = new ArrayList<>();

        for ( Stem5EventModel event : stem5EventContainerModel.getEventList() ) {
            events.add(
            		new EventModel( event ));
        }
    }

    /**
     * Returns the live list, not a copy, so callers can add or remove events in place.
     */
    public List<EventModel> getEvents() {
        return events;
    }
}
