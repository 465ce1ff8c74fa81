/*
 * Is the serialised form of one scan inside an upload request: the date/time, barcode, direction
 * and result code written under the JSON names below.
 */
package com.obrevik.client.admission.datamodels.ticket.uploadtickets.stem4;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("Entry")
public class Stem4Entry {

    @JsonProperty("DateTime")
    private String dateTime;

    @JsonProperty("BarCode")
    private String barcode;

    @JsonProperty("Direction")
    private int direction;

    @JsonProperty("ResultCode")
    private int resultCode;

    public Stem4Entry(String dateTime, String barcode, int direction, int resultCode) {
        this.dateTime = dateTime;
        this.barcode = barcode;
        this.direction = direction;
        this.resultCode = resultCode;
    }

}
