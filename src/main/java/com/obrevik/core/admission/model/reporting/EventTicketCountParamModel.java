/*
 * Request parameters for counting tickets per event at a venue, within a date window and with
 * paging. The boolean flag defaults to false when the request omits it.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class EventTicketCountParamModel {
	
	@JsonProperty("venueid")
	public int venueId;

	/**
	 * Carried through as a plain boolean, so there is no null state.
	 */
	@JsonProperty("showdatelessevents")
	public boolean showDatelessEvents;

	@JsonProperty("periodstart")
	public Date periodStart;
	
	@JsonProperty("periodend")
	public Date periodEnd;

	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;
	

}
