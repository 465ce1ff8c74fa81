/*
 * Carries the parameters of a barcode check request: the barcode, its direction, the venue, the
 * events and sectors it may match, whether to only verify, and which statistics to return. Jackson
 * fills it from JSON or XML using the lower-case property names.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.List;

public class CheckBarcodeParamModel extends ParamModelBase {
    @JsonProperty("barcode")
    public String barcode;
    @JsonProperty("direction")
    public Direction direction;
    /**
     * Primitive fields, so an absent venueid arrives as 0 and an absent verifyonly as false.
     */
    @JsonProperty("venueid")
    public int venueId;
    /**
     * In XML this list is an eventidlist element wrapping one item element per id.
     */
    @JsonProperty("eventidlist")
    @JacksonXmlElementWrapper(localName="eventidlist")
    @JacksonXmlProperty(localName="item")
    public List<Integer> eventIdList;
    @JsonProperty("verifyonly")
    public boolean verifyOnly;
    @JsonProperty("statisticsnames")
    @JacksonXmlElementWrapper(localName="statisticsnames")
    @JacksonXmlProperty(localName="name")
    public List<String> statisticsNames;
    @JsonProperty("sectorids")
    @JacksonXmlElementWrapper(localName="sectorids")
    @JacksonXmlProperty(localName="sectorid")
    public List<Integer> sectorIds;

    public CheckBarcodeParamModel(){
    }

    /**
     * Stores the given list references directly, so later changes to the caller's lists show
     * through here.
     */
    public CheckBarcodeParamModel(String barcode, Direction direction, int venueId, List<Integer> eventIdList, boolean verifyOnly, List<String> statisticsNames, List<Integer> sectorIds){
        this.barcode = barcode;
        this.direction = direction;
        this.venueId = venueId;
        this.eventIdList = eventIdList;
        this.verifyOnly = verifyOnly;
        this.statisticsNames = statisticsNames;
        this.sectorIds = sectorIds;
    }

}
