/*
 * Builds the request body for a barcode check, which Jackson writes under the root name
 * "ASCheckBarcode" using the wire keys in the JsonProperty annotations. The constructor sets every
 * field: it joins the event ids into one comma-separated string and turns the Direction enum into
 * the integer codes declared below.
 */
package com.obrevik.client.admission.datamodels.barcode.stems;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.obrevik.core.admission.model.admission.Direction;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.List;

@JsonRootName("ASCheckBarcode")
public class Stem4BarcodeParamModel extends ParamModelBase {

    public static final int STEM4_DIRECTION_IN = 0;
    public static final int STEM4_DIRECTION_OUT = 1;

    @JsonProperty("AServer")
    private String aServer;

    @JsonProperty("BarCode")
    private String barcode;

    @JsonProperty("Direction")
    private int direction;

    @JsonProperty("VenueExtID")
    private int venueId;

    @JsonProperty("EventExtID")
    private String eventId;

    public Stem4BarcodeParamModel(String aServer, String barcode, Direction direction, int venueId, List<Integer> eventId) {
        this.aServer = aServer;
        this.barcode = barcode;
        this.venueId = venueId;

        // Event ids are sent as a comma-separated list
        this.eventId = "" + String.valueOf(eventId.get(0));
        // The list must hold at least one id, because get(0) runs before this loop; for [5, 7, 9]
        // the string grows from "5" to "5,7" to "5,7,9".
        for (int i = 1; i < eventId.size(); i++) {
            this.eventId = this.eventId + "," + String.valueOf(eventId.get(i));
        }

        // Only Direction.IN gives 0; every other value, null included, fails the equality test and
        // gives 1.
        this.direction = direction == Direction.IN ? STEM4_DIRECTION_IN : STEM4_DIRECTION_OUT;
    }

}
