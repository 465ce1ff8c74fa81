/*
 * Request parameters that name a venue and an event, plus a lastmod timestamp, bound by Jackson
 * from the lowercase keys.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.Date;

public class TicketsForEventParamModel extends ParamModelBase {
    
    @JsonProperty("venueid")
    public int venueId;

    @JsonProperty("eventid")
    public int eventId;

    @JsonProperty("lastmod")
    public Date lastMod;
}
