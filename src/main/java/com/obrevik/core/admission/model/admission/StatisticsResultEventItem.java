/*
 * Groups the statistics for one event: the event id and its list of name and value items.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

public class StatisticsResultEventItem {

    @JsonProperty("eventid")
    public int eventId;

    /**
     * The XML nesting matches the statisticsdata list of CheckBarcodeResultModel, with item
     * elements.
     */
    @JsonProperty("statisticsdata")
    @JacksonXmlElementWrapper(localName="statisticsdata")
    @JacksonXmlProperty(localName="item")
    public List<StatisticsResultItem> statisticsData;
}
