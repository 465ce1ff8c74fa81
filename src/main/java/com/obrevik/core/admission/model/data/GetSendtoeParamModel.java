/*
 * Request parameter holding a long read from the sendtoesid key, bound by Jackson.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetSendtoeParamModel {
    @JsonProperty("sendtoesid")
    public long sendtoesId;
}
