/*
 * Carries venue, event and region ids plus a starting date for the get_inside_tickets request; the
 * ids are ints, so absent ones read as 0.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.Date;

/**
 * get_inside_tickets service parameter class
 */
public class InsideTicketsParamModel extends ParamModelBase {
    @JsonProperty("venueid")
    public int venueId;
    @JsonProperty("eventid")
    public int eventId;
    @JsonProperty("fromdate")
    public Date fromdate;
    @JsonProperty("regionid")
    public int regionId;

}
