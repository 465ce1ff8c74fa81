/*
 * Is the nested Payload object of the upload response, holding one result string that Jackson
 * fills.
 */
package com.obrevik.client.admission.datamodels.ticket.uploadtickets.stem4;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("Payload")
public class Stem4uploadTicketPayload {
    
    @JsonProperty("Result")
    String result;

    public String getResult() {
        return result;
    }  
}
