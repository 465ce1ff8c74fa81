/*
 * Is the request body for an offline-file upload, written under the root name
 * MACLSzrtUploadOfflineFile. UploadTicketsParamModel.ConvertToStemsParamModel builds it. The
 * constructor sets every field, and no setters or getters exist, so what is serialised is fixed at
 * construction.
 */
package com.obrevik.client.admission.datamodels.ticket.uploadtickets.stem4;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.ArrayList;

@JsonRootName("MACLSzrtUploadOfflineFile")
public class StemsUploadTicketsParamModel extends ParamModelBase {

    @JsonProperty("AServer")
    private String aServer;

    @JsonProperty("VenueExtID")
    private int venueId;

    /**
     * Distinct event ids taken from the entries, in order of first appearance.
     */
    @JsonProperty("EventExtIDs")
    private ArrayList<Integer> eventIds;

    @JsonProperty("SeasontId")
    private String seasontId;

    @JsonProperty("SectorId")
    private String sectorId;

    /**
     * The device imei is sent under this name.
     */
    @JsonProperty("MACLId")
    private String imei;

    @JsonProperty("Entries")
    private ArrayList<Stem4Entry> entries;

    /**
     * Both lists are stored as the references passed in, so changes a caller makes to them
     * afterwards show up when the object is serialised.
     */
    public StemsUploadTicketsParamModel(String aServer, int venueId,
            ArrayList<Integer> eventIds, String seasontId,
            String sectorId,
            String imei,
            ArrayList<Stem4Entry> entries) {

        this.aServer = aServer;
        this.venueId = venueId;
        this.eventIds = eventIds;
        this.seasontId = seasontId;
        this.sectorId = sectorId;
        this.imei = imei;
        this.entries = entries;

    }
}
