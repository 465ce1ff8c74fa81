/*
 * Maps a dto_as_getevents_res response: result and version header fields, record counts and the
 * list of Stem5EventModel items. Jackson fills the package-private fields through their
 * annotations, and callers read them through getters. The counts are kept exactly as sent, and
 * nothing here compares allRecordCount or eventsListLength with the list's size.
 */
package com.obrevik.client.admission.datamodels.event.stem5;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;

import java.util.ArrayList;
import java.util.List;

@JsonRootName("dto_as_getevents_res")
@JacksonXmlRootElement(localName = "dto_as_getevents_res")
public class Stem5EventContainerModel {


    @JsonProperty("_resultcode_")
    int resultCode;

    @JsonProperty("_result_")
    int result;

    @JsonProperty("_responseversion_")
    int responseVersion;

    @JsonProperty("_responseflags_")
    int responseFlags;

    @JsonProperty("version")
    int version;

    @JsonProperty("allrecordcount")
    int allRecordCount;

    @JsonProperty("dto_as_getevents_list_length")
    int eventsListLength;

    /**
     * This field has no wrapper annotation, so XML list wrapping follows the mapper's default,
     * unlike in the Stem4 container.
     */
    @JsonProperty("dto_as_getevents_list")
    @JacksonXmlProperty(localName = "dto_as_getevents_list")
    List<Stem5EventModel> eventList;

    /**
     * Starts with an empty list so getEventList does not return null when the response leaves the
     * list out.
     */
    public Stem5EventContainerModel(){
        eventList = new ArrayList<Stem5EventModel>();
    }

    public int getVersion() {
        return version;
    }

    public int getAllRecordCount() {
        return allRecordCount;
    }

    public int getEventsListLength() {
        return eventsListLength;
    }

    public List<Stem5EventModel> getEventList() {
        return eventList;
    }

    public int getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getResponseVersion() {
        return responseVersion;
    }

    public int getResponseFlags() {
        return responseFlags;
    }

    public EventContainerModel convertToEventContainer() {
        return null;
    }
}
