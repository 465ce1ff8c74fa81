/*
 * Builds the barcode-check request that Jackson writes under "dto_as_checkbarcode_req". The event
 * ids go out as a JSON array, together with their count. Direction codes here are 1 and 2, not the
 * 0 and 1 pair that the ASCheckBarcode request uses.
 */
package com.obrevik.client.admission.datamodels.barcode.stems;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.obrevik.core.admission.model.admission.Direction;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.List;

@JsonRootName("dto_as_checkbarcode_req")
public class Stem5BarcodeParamModel extends ParamModelBase {

    public static final int STEM5_DIRECTION_IN = 1;
    public static final int STEM5_DIRECTION_OUT = 2;

    @JsonProperty("barcode")
    private String barcode;

    @JsonProperty("movedirection")
    private int direction;

    @JsonProperty("eventidlist_length")
    private int eventIdListLength;

    @JsonProperty("eventidlist")
    private List<Integer> eventIdList;

    public Stem5BarcodeParamModel(String barcode, Direction direction, List<Integer> eventIdList ) {
        this.barcode = barcode;
        this.eventIdList = eventIdList;
        // The count is taken once, here, but the list is stored by reference, so a caller that
        // later adds to its list changes the array but not this count.
        this.eventIdListLength = eventIdList.size();

        // A null direction throws NullPointerException at the switch, and any constant other than
        // IN or OUT leaves the field at its default 0.
        switch ( direction ) {
            case IN:
                this.direction = STEM5_DIRECTION_IN;
                break;
            case OUT:
                this.direction = STEM5_DIRECTION_OUT;
                break;
        }
    }

}
