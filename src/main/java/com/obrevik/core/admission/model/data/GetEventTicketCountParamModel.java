/*
 * Request parameters holding a venueid and an eventid, bound by Jackson from those keys.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetEventTicketCountParamModel {
    @JsonProperty("venueid")
    public int venueId;
    
    @JsonProperty("eventid")
    public int eventId;
}
