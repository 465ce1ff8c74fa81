/*
 * Asks for named statistics for a venue and a list of events, using the same property and XML
 * element names as the matching fields of CheckBarcodeParamModel.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.List;

public class StatisticsParamModel extends ParamModelBase {
    @JsonProperty("venueid")
    public int venueId;
    @JsonProperty("eventidlist")
    @JacksonXmlElementWrapper(localName="eventidlist")
    @JacksonXmlProperty(localName="item")
    public List<Integer> eventIdList;
    /**
     * In XML each statistic name is a name element inside a statisticsnames wrapper.
     */
    @JsonProperty("statisticsnames")
    @JacksonXmlElementWrapper(localName="statisticsnames")
    @JacksonXmlProperty(localName="name")
    public List<String> statisticsNames;
}
