/*
 * Reports two int counts for an event's admissions. The JSON keys, spelled as in the annotations,
 * differ from the Java field names.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;

public class EventAdmissionSummaryResultModel {
	
	@JsonProperty("succesfullInAdmission")
	@JacksonXmlElementWrapper(localName = "summary")
	public int successful;

	/**
	 * Only the JSON name is set here, with no XML wrapper.
	 */
	@JsonProperty("unsuccesfullInAdmission")
	public int unsuccessful;
	
}
