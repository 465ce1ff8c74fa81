/*
 * Builds the venue list response from a VenueResultModel, turning each Venues record into a
 * VenueModel in the same order. Jackson writes it as ASGetVenuesResponse. In JSON the list is
 * named venue_list. In XML each venue is a repeated, unwrapped Venue element.
 */
package com.obrevik.client.admission.datamodels.venue;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;
import com.obrevik.core.admission.model.admission.VenueResultModel;
import com.obrevik.core.admission.model.db.Venues;

import java.util.ArrayList;
import java.util.List;

@JsonRootName("ASGetVenuesResponse")
@JacksonXmlRootElement(localName = "ASGetVenuesResponse")
public class VenueContainerModel{
    @JsonProperty("venue_list")
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "Venue")
    private List<VenueModel> venueList;

    /**
     * The private no-arg constructor gives Jackson an instance with an empty list to fill when
     * reading.
     */
    private VenueContainerModel() {
        venueList = new ArrayList<VenueModel>();
    }

    public VenueContainerModel(VenueResultModel venueResultModel)
    {
        this.venueList = new ArrayList<VenueModel>();

        // venueResultModel.venues must be non-null. An empty list gives an empty venueList.
        for(Venues venue: venueResultModel.venues)
            this.venueList.add(new VenueModel(venue));
    }

    public List<VenueModel> getVenueList(){
        return venueList;
    }
}
