/*
 * Returns one page of Vwvenueeventswithticketcount rows with the page number, the page size and a
 * long total across all pages.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Vwvenueeventswithticketcount;

import java.util.List;

public class EventTicketCountResultModel {
	
	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;

	@JsonProperty("totalcount")
	public long totalCount;

	/**
	 * XML output nests each row as an event element inside a single events element, while JSON
	 * emits a plain array named "events".
	 */
	@JsonProperty("events")
	@JacksonXmlElementWrapper(localName = "events")
	@JacksonXmlProperty(localName = "event")
	public List<Vwvenueeventswithticketcount> events;

}
