/*
 * Request parameters holding an endpointid and an errcnt, both plain ints that stay 0 when absent.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetSendtoePendingIDsParamModel {
    @JsonProperty("endpointid")
    public int endpointId;
    
    @JsonProperty("errcnt")
    public int errcnt;
}
