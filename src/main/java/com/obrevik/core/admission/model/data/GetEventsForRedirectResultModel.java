/*
 * Response wrapper that lists Vweventsforredirect rows. In XML each row is an item element inside
 * an items wrapper; in JSON the rows form an items array.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Vweventsforredirect;

import java.util.List;

public class GetEventsForRedirectResultModel {
    @JsonProperty("items")
    @JacksonXmlElementWrapper(localName = "items")
    @JacksonXmlProperty(localName = "item")
    public List<Vweventsforredirect> items;
}
