/*
 * Request parameters that hold a ticketissuerid, bound by Jackson.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obrevik.core.common.model.ParamModelBase;

public class VenueParamModel extends ParamModelBase {
    
    /**
     * This is a boxed Integer, so it stays null when the key is absent or when the no-arg
     * constructor is used.
     */
    @JsonProperty("ticketissuerid")
    public Integer ticketissuerId;
    
    public VenueParamModel() {
    }
    
    public VenueParamModel(int ticketIssuerId) {
        this.ticketissuerId = ticketIssuerId;
    }
}
