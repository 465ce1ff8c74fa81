/*
 * Response wrapper that lists Venues rows. In XML each row is a venue element inside a venues
 * wrapper; in JSON the rows form a venues array.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Venues;

import java.util.List;

public class VenueResultModel {
    @JsonProperty("venues")
    @JacksonXmlElementWrapper(localName = "venues")
    @JacksonXmlProperty(localName = "venue")
    public List<Venues> venues;
}
