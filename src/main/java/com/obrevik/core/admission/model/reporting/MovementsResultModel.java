/*
 * Returns one page of Vwmovementlist rows with the page number, the page size and the long total
 * count of matching rows.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Vwmovementlist;

import java.util.List;

public class MovementsResultModel {
	
	@JsonProperty("pagenr")
	public int pageNr;

	@JsonProperty("pagesize")
	public int pageSize;

	@JsonProperty("totalcount")
	public long totalCount;

	/**
	 * XML wraps the rows in one movements element with one movement element per row. JSON uses a
	 * plain "movements" array.
	 */
	@JsonProperty("movements")
	@JacksonXmlElementWrapper(localName = "movements")
	@JacksonXmlProperty(localName = "movement")
	public List<Vwmovementlist> movements;

}
