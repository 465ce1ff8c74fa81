/*
 * Holds one login endpoint as a display name plus either an endpoint string or the issuer and
 * region ids of a Ticketissuers record. The record-based constructor leaves the endpoint string
 * null, and the string-based one leaves both ids at zero. Instances cannot be changed after
 * construction.
 */
package com.obrevik.client.admission.datamodels.user.loginserver;

import com.obrevik.core.admission.model.db.Ticketissuers;

import java.io.Serializable;

public class Endpoint implements Serializable {
	private String endpoint;
	private String endpointDisplayName;
	private int ticketIssuerId;
	private int regionId;
	
	private Endpoint() {
	}

	public Endpoint(String endpoint, String  endpointDisplayName) {
		this.endpoint=endpoint;
		this.endpointDisplayName=endpointDisplayName;
	}
	
	public Endpoint(Ticketissuers ti){
		ticketIssuerId=ti.getTicketissuerId();
		regionId=ti.getRegionId();
		endpointDisplayName=ti.getTicketissuername();
	}
	
	public String getEndpoint() {
		return endpoint;
	}
	
	public String  getEndpointDisplayName() {
		return endpointDisplayName;
	}

	public int getTicketIssuerId() {
		return ticketIssuerId;
	}

	public int getRegionId(){
		return regionId;
	}
	
}
