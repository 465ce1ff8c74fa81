/*
 * Carries the venue id and an optional audit id for get_sectors.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obrevik.core.common.model.ParamModelBase;

/**
 * get_sectors service parameter class
 */
public class SectorsParamModel extends ParamModelBase {
    @JsonProperty("venueid")
    public int venueId;
    /**
     * auditId is a boxed Integer, so it can be left null, while venueId always has a value and is
     * 0 when absent.
     */
    @JsonProperty("auditid")
    public Integer auditId;

    public SectorsParamModel(){
    }

    public SectorsParamModel(int venueId, Integer auditId){
        this.venueId = venueId;
        this.auditId = auditId;
    }
}
