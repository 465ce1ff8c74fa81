/*
 * Is the deserialised response to the offline-file upload request. It gives a top-level result
 * code and text, plus a nested payload with its own result string. Jackson fills the
 * package-private fields through their annotations, and the getters only read them.
 */
package com.obrevik.client.admission.datamodels.ticket.uploadtickets.stem4;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.UploadTicketsResultModel;
import com.obrevik.core.common.model.ParamModelBase;

@JsonRootName("MACLSzrtUploadOfflineFileResponse")
public class Stem4UploadTicketsResult extends ParamModelBase implements UploadTicketsResultModel {

    /**
     * Stays null if the response has no Payload element.
     */
    @JsonProperty("Payload")
    Stem4uploadTicketPayload payload;

    @JsonProperty("ResultCode")
    int resultCode;

    @JsonProperty("ResultText")
    String resultText;

    public Stem4uploadTicketPayload getPayload() {
        return payload;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultText() {
        return resultText;
    }
    
    
}
