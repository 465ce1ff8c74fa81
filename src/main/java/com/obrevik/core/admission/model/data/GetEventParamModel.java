/*
 * Request parameters holding an eventid and a venueid, bound by Jackson.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetEventParamModel {
    @JsonProperty("eventid")
    public int eventId;
    
    @JsonProperty("venueid")
    public int venueId;
}
