/*
 * Request parameters that name a venue and a range of event dates. Jackson binds them, or they are
 * built directly with the three-argument constructor.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obrevik.core.common.model.ParamModelBase;

import java.sql.Date;

public class UpcomingEventsParamModel extends ParamModelBase {
    
    @JsonProperty("venueid")
    public int venueId;

    /**
     * Both bounds use java.sql.Date, unlike the java.util.Date in TicketsForEventParamModel.
     */
    @JsonProperty("fromeventdate")
    public Date fromEventDate;    

    @JsonProperty("toeventdate")
    public Date toEventDate;    
    
    public UpcomingEventsParamModel() {
    }
    
    public UpcomingEventsParamModel(int venueId, Date fromEventDate, Date toEventDate) {
        this.venueId = venueId;
        this.fromEventDate = fromEventDate;
        this.toEventDate = toEventDate;
    }
}
