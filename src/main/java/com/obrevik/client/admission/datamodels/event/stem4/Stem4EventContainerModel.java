/*
 * Holds the events read from an ASGetEventsResponse document, where each repeated Event element
 * becomes one Stem4EventModel. The no-argument constructor gives Jackson an empty list to fill,
 * while the other constructor keeps the caller's list reference rather than a copy.
 */
package com.obrevik.client.admission.datamodels.event.stem4;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.ArrayList;
import java.util.List;

@JsonRootName("ASGetEventsResponse")
@JacksonXmlRootElement(localName = "ASGetEventsResponse")
public class Stem4EventContainerModel {

    /**
     * With wrapping off, Event elements sit directly under the root instead of inside an extra
     * list element.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "Event")
    private List<Stem4EventModel> stem4Events;

    public Stem4EventContainerModel(){
        stem4Events = new ArrayList<Stem4EventModel>();
    }

    public Stem4EventContainerModel(List<Stem4EventModel> events){
        this.stem4Events = events;
    }

    public List<Stem4EventModel> getStem4Events() {
        return stem4Events;
    }
}
