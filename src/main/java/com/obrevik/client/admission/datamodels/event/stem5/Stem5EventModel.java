/*
 * Maps one dto_as_getevents_res_item entry of the Stem5 events response, using the same names for
 * JSON and XML. convertToEventModel copies the entry into the common EventModel from the parent
 * event package.
 */
package com.obrevik.client.admission.datamodels.event.stem5;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;
import com.obrevik.client.admission.datamodels.event.EventModel;

import java.util.Date;

@JsonRootName("dto_as_getevents_res_item")
@JacksonXmlRootElement(localName = "dto_as_getevents_res_item")
public class Stem5EventModel {

    /**
     * Stays 0 if event_id is absent, so a missing id cannot be told apart from a real 0.
     */
    @JsonProperty("event_id")
    @JacksonXmlProperty(localName = "event_id")
    int eventId;

    @JsonProperty("starteventdate")
    @JacksonXmlProperty(localName = "starteventdate")
    Date startDate;

    @JsonProperty("endeventdate")
    @JacksonXmlProperty(localName = "endeventdate")
    Date endDate;

    @JsonProperty("eventguid")
    @JacksonXmlProperty(localName = "eventguid")
    String eventGuid;

    @JsonProperty("programname")
    @JacksonXmlProperty(localName = "programname")
    String programName;

    @JsonProperty("venuename")
    @JacksonXmlProperty(localName = "venuename")
    String venueName;

    @JsonProperty("version")
    @JacksonXmlProperty(localName = "version")
    int version;

    /**
     * Passes id, program name, start date, end date, guid and venue name in the order the
     * EventModel constructor takes them, and version is not carried over. The Date objects are
     * passed by reference, not copied.
     */
    public EventModel convertToEventModel(){
        return new EventModel(eventId, programName, startDate, endDate, eventGuid, venueName);
    }

    public int getVersion() {
        return version;
    }

    public int getEventId() {
        return eventId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getEventGuid() {
        return eventGuid;
    }

    public String getProgramName() {
        return programName;
    }

    public String getVenueName() {
        return venueName;
    }


}
