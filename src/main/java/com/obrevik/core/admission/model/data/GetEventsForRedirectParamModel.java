/*
 * Request parameter holding one venueid, bound by Jackson.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetEventsForRedirectParamModel {
    @JsonProperty("venueid")
    public int venueId;
}
