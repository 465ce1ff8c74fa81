/*
 * Holds venue query input as a server string and a ticket issuer id. Two static converters target
 * different backends. The core VenueParamModel keeps only the issuer id, and Stem4VenueParamModel
 * keeps only the server string.
 */
package com.obrevik.client.admission.datamodels.venue;

import com.obrevik.client.admission.datamodels.venue.stems.Stem4VenueParamModel;
import com.obrevik.core.common.model.ParamModelBase;

public class VenueParamModel extends ParamModelBase {
	private String aServer;
	private int ticketIssuerId;
	
	/**
	 * aServer is null here, so convertToStem4ParamModel then yields a null AServer.
	 */
	public VenueParamModel(int ticketIssuerId){
		this.aServer= null;
		this.ticketIssuerId=ticketIssuerId;
	}
	
	public VenueParamModel(String aServer, int ticketIssuerId) {
		this.aServer = aServer;
		this.ticketIssuerId=ticketIssuerId;
	}
	
	/**
	 * The fully qualified name separates the core class from this one, which has the same simple
	 * name.
	 */
	public static com.obrevik.core.admission.model.admission.VenueParamModel convertToItasVenueParamModel(VenueParamModel request){
		return new com.obrevik.core.admission.model.admission.VenueParamModel(request.getTicketIssuerId());
	}
	
	public static Stem4VenueParamModel convertToStem4ParamModel(VenueParamModel request){
		return new Stem4VenueParamModel(request.getaServer());
	}
	
	public String getaServer() { return aServer; }

	public int getTicketIssuerId() {return ticketIssuerId;}
}
