/*
 * Request parameters holding a venueid, a regionid and an eventid; any key missing from the input
 * leaves its field at 0.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RemoveRedirecteventParamModel {
    @JsonProperty("venueid")
    public int venueId;

    @JsonProperty("regionid")
    public int regionId;

    @JsonProperty("eventid")
    public int eventId;
}
