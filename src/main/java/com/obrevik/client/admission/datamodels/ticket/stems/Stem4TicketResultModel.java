/*
 * Maps the ACLGetOfflineBarcodeListResponse: a result code and text alongside the payload of
 * events and barcodes that TicketResultModel reads. Nothing here checks resultCode before the
 * payload is used.
 */
package com.obrevik.client.admission.datamodels.ticket.stems;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.obrevik.client.admission.datamodels.ticket.stems.stem4payload.Stem4TicketPayload;

@JsonRootName("ACLGetOfflineBarcodeListResponse")
public class Stem4TicketResultModel {

    /**
     * Null if Payload is absent.
     */
    @JsonProperty("Payload")
    private Stem4TicketPayload payload;

    @JsonProperty("ResultCode")
    private int resultCode;

    @JsonProperty("ResultText")
    private String resultText;

    public Stem4TicketResultModel() {
    }

    public Stem4TicketPayload getPayload() {
        return payload;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultText() {
        return resultText;
    }
}
