/*
 * Request parameters giving an event id, a venue id and a start and end Date. There are no paging
 * fields.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class EventAdmissionSummaryParamModel {
	
	@JsonProperty("eventid")
	public int eventId;
	
	@JsonProperty("periodstart")
	public Date periodStart;
	
	@JsonProperty("periodend")
	public Date periodEnd;
	
	@JsonProperty("venueid")
	public int venueId;
	

}
