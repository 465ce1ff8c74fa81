/*
 * Wraps the list of Regions rows returned by get_regions.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Regions;

import java.util.List;

/**
 * get_regions service result class
 */
public class RegionsResultModel {

    /**
     * In XML the list is a regions element with one region element per row.
     */
    @JsonProperty("regions")
    @JacksonXmlElementWrapper(localName="regions")
    @JacksonXmlProperty(localName="region")
    public List<Regions> regions;

}
