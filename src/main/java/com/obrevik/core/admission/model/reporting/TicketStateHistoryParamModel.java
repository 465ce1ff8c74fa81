/*
 * Request parameters selecting a venue and an event by id and a ticket by its barcode string, plus
 * paging values.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketStateHistoryParamModel {
	
	@JsonProperty("venueid")
	public int venueId;

	@JsonProperty("eventid")
	public int eventId;

	@JsonProperty("barcode")
	public String barcode;


	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;
	

}
