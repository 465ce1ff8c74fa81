/*
 * Copies one Venues record into a flat view: the venue id from its primary key, the name, the
 * ticket issuer id, the deleted marker string and the region id. Only id and name have explicit
 * Jackson names, VenueExtID and VenueName. The other fields go out under their getter names.
 */
package com.obrevik.client.admission.datamodels.venue;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Venues;

@JsonRootName("Venue")
public class VenueModel{

	@JsonProperty("VenueExtID")
	@JacksonXmlProperty(localName = "VenueExtID")
	private int id;

	@JsonProperty("VenueName")
	@JacksonXmlProperty(localName = "VenueName")
	private String name;

	private int ticketissuerId;

	private String deleted;

	private int regionId;

	/**
	 * Used by Jackson when reading, with every field left at its default.
	 */
	private VenueModel() {
	}

	public VenueModel(Venues venue){
		// The id comes from the composite key object, so getVenuesPK must not return null.
		id= venue.getVenuesPK().getVenueId();
		this.name=venue.getVenueName();
		this.ticketissuerId=venue.getTicketissuerId();
		this.deleted=venue.getDeleted();
		this.regionId=venue.getRegionId();
	}
	
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getTicketissuerId() {
		return ticketissuerId;
	}

	public String getDeleted() {
		return deleted;
	}

	public int getRegionId() {
		return regionId;
	}

}
