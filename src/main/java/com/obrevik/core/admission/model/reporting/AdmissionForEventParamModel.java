/*
 * Request parameters selecting an event and a venue by int id, plus the page number and page size.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdmissionForEventParamModel {
	
	@JsonProperty("eventid")
	public int eventId;
	
	@JsonProperty("venueid")
	public int venueId;

	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;
	

}
