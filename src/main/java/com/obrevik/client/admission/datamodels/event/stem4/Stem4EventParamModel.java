/*
 * Builds the ASGetEvents request body, naming the AServer value and the venue whose events are
 * wanted; both fields are set once in the constructor and serialized under their JSON names.
 */
package com.obrevik.client.admission.datamodels.event.stem4;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.obrevik.core.common.model.ParamModelBase;

@JsonRootName("ASGetEvents")
public class  Stem4EventParamModel extends ParamModelBase{


    public Stem4EventParamModel(String aServer, int venueId){
        this.aServer = aServer;
        this.venueId = venueId;
    }

    @JsonProperty("AServer")
    String aServer;

    @JsonProperty("VenueExtID")
    int venueId ;

}
