/*
 * Carries a venue id and an event date as event lookup parameters.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obrevik.core.common.model.ParamModelBase;

import java.sql.Date;

public class EventParamModel extends ParamModelBase {
    @JsonProperty("venueid")
    public int venueId;
    /**
     * This field uses java.sql.Date, unlike the java.util.Date fields of the other models.
     */
    @JsonProperty("eventdate")
    public Date eventDate;

    public EventParamModel(){
    }

    public EventParamModel(int venueId, Date eventDate){
        this.venueId = venueId;
        this.eventDate = eventDate;
    }
}
