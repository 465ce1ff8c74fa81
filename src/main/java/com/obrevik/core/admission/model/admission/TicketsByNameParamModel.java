/*
 * Request parameters for finding tickets by customer name in a venue. Jackson binds them from JSON
 * or XML under the lowercase keys in the annotations.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.List;

public class TicketsByNameParamModel extends ParamModelBase {
    @JsonProperty("venueid")
    public int venueId;

    /**
     * In XML the ids arrive as repeated item elements inside an eventidlist wrapper; in JSON they
     * arrive as a plain array.
     */
    @JsonProperty("eventidlist")
    @JacksonXmlElementWrapper(localName = "eventidlist")
    @JacksonXmlProperty(localName = "item")
    public List<Integer> eventIdList;

    @JsonProperty("name")
    public String name;

    @JsonProperty("searchonlyatbeginning")
    public boolean searchOnlyAtBeginning;
}
