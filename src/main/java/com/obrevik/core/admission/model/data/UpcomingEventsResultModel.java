/*
 * Response wrapper that lists Venueevents rows. In XML each row is an event element inside an
 * events wrapper; in JSON the rows form an events array.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Venueevents;

import java.util.List;

public class UpcomingEventsResultModel {
    @JsonProperty("events")
    @JacksonXmlElementWrapper(localName = "events")
    @JacksonXmlProperty(localName = "event")
    public List<Venueevents> events;
}
