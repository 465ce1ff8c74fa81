/*
 * Request parameters for one sendtoeid: a success flag and an errordesc text, bound by Jackson.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdateSendtoeParamModel {
    @JsonProperty("sendtoeid")
    public long sendtoeId;
    
    @JsonProperty("success")
    public boolean success;
    
    @JsonProperty("errordesc")
    public String errorDesc;
}
