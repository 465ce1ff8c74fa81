/*
 * Builds the ACLGetOfflineBarcodeList request, which asks for the offline barcodes of the listed
 * events at one venue; TicketParamModel.convertToStemsParamModel creates it.
 */
package com.obrevik.client.admission.datamodels.ticket.stems;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.ArrayList;

@JsonRootName("ACLGetOfflineBarcodeList")
public class StemsTicketParamModel extends ParamModelBase {

    public StemsTicketParamModel(String aServer, int venueId, ArrayList<Integer> eventIdList) {
        this.aServer = aServer;
        this.venueId = venueId;
        this.eventIdList = eventIdList;
    }

    @JsonProperty("AServer")
    private String aServer;

    @JsonProperty("VenueExtID")
    private int venueId;

    /**
     * Serialized as a JSON array of integer event ids.
     */
    @JsonProperty("EventExtIDs")
    private ArrayList<Integer> eventIdList;


}
