/*
 * Returns one page of Vwmovementlist rows, the same row type MovementsResultModel uses, but
 * published under the items name instead of movements.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Vwmovementlist;

import java.util.List;

public class TicketHistoryResultModel {
	
	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;

	@JsonProperty("totalcount")
	public long totalCount;

	/**
	 * XML nests each row as an item element inside one items element. JSON emits the array
	 * "items".
	 */
	@JsonProperty("items")
	@JacksonXmlElementWrapper(localName = "items")
	@JacksonXmlProperty(localName = "item")
	public List<Vwmovementlist> items;

}
