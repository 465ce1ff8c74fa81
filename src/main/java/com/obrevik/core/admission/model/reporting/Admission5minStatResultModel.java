/*
 * Wraps one page of Admission5MinStat rows with the page number, the page size and a long total
 * count, so a client can work out how many pages exist.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.querymodel.Admission5MinStat;

import java.util.List;

public class Admission5minStatResultModel {
	
	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;

	@JsonProperty("totalcount")
	public long totalCount;

	/**
	 * In XML the list is wrapped in one stats element with one stat element per row. In JSON it is
	 * a plain array under "stats".
	 */
	@JsonProperty("stats")
	@JacksonXmlElementWrapper(localName = "stats")
	@JacksonXmlProperty(localName = "stat")
	public List<Admission5MinStat> stats;

}
