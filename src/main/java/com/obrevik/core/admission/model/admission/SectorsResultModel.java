/*
 * Wraps the list of Sectors rows returned by get_sectors.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Sectors;

import java.util.List;

/**
 *  get_sectors service result class
 */
public class SectorsResultModel {
    /**
     * In XML the list is a sectors element with one sector element per row.
     */
    @JsonProperty("sectors")
    @JacksonXmlElementWrapper(localName="sectors")
    @JacksonXmlProperty(localName="sector")
    public List<Sectors> sectors;
}
