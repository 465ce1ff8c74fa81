/*
 * Returns one page of Vwreparenastat01 rows together with the page number, the page size and the
 * long total count.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Vwreparenastat01;

import java.util.List;

public class RepArenaStat01ResultModel {
	
	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;

	@JsonProperty("totalcount")
	public long totalCount;

	/**
	 * In XML the rows appear as stat elements inside a stats wrapper. In JSON they form a plain
	 * array.
	 */
	@JsonProperty("stats")
	@JacksonXmlElementWrapper(localName = "stats")
	@JacksonXmlProperty(localName = "stat")
	public List<Vwreparenastat01> stats;

}
