/*
 * Request parameters naming a venue and an event by int id, plus the page number and page size.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RepArenaStat01ParamModel {
	
	@JsonProperty("venueid")
	public int venueId;

	@JsonProperty("eventid")
	public int eventId;

	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;
	

}
