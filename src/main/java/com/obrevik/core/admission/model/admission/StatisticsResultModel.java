/*
 * Top of the statistics result: a list of per-event items, each holding its own list of name and
 * value pairs.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

public class StatisticsResultModel {

    @JsonProperty("statisticsevents")
    @JacksonXmlElementWrapper(localName="statisticsevents")
    @JacksonXmlProperty(localName="statisticsevent")
    public List<StatisticsResultEventItem> statisticsEvents;
}
