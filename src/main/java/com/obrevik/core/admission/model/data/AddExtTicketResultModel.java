/*
 * Response that carries the transactionguid string, serialized by Jackson.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddExtTicketResultModel {
    @JsonProperty("transactionguid")
    public String transactionGuid;    
}
