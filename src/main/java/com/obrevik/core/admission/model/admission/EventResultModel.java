/*
 * Wraps a list of Venueevents database rows as the events result.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Venueevents;

import java.util.List;

public class EventResultModel{
  /**
   * In XML the list is an events element containing one event element per row.
   */
  @JsonProperty("events")
  @JacksonXmlElementWrapper(localName="events")
  @JacksonXmlProperty(localName="event")
  public List<Venueevents> events;
}
