/*
 * Request parameter holding one endpointid, bound by Jackson; it extends no base class.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetEndpointStatisticsParamModel {
    @JsonProperty("endpointid")
    public int endpointId;
}
