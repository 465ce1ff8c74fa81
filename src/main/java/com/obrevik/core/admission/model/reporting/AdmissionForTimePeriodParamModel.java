/*
 * Request parameters for a time window given as a start and end Date, a venue id, and paging
 * values. Nothing here checks that start precedes end.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class AdmissionForTimePeriodParamModel {
	
	@JsonProperty("periodstart")
	public Date periodStart;
	
	@JsonProperty("periodend")
	public Date periodEnd;

	@JsonProperty("venueid")
	public int venueId;

	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;
	

}
