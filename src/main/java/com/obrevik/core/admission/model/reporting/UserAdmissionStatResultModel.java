/*
 * Returns one page of UserAdmissionStat rows with the page number, the page size and the long
 * total count.
 */
package com.obrevik.core.admission.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.querymodel.UserAdmissionStat;

import java.util.List;

public class UserAdmissionStatResultModel {

    @JsonProperty("pagenr")
    public int pageNr;

    @JsonProperty("pagesize")
    public int pageSize;

    @JsonProperty("totalcount")
    public long totalCount;

    /**
     * XML writes a stats wrapper holding one stat element per user row. JSON writes a plain
     * "stats" array whose elements use UserAdmissionStat's own lowercase keys.
     */
    @JsonProperty("stats")
    @JacksonXmlElementWrapper(localName = "stats")
    @JacksonXmlProperty(localName = "stat")
    public List<UserAdmissionStat> stats;
}
