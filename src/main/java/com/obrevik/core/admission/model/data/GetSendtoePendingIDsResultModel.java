/*
 * Response wrapper that lists long ids. In XML each id is an id element inside an ids wrapper; in
 * JSON the ids form an ids array.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

public class GetSendtoePendingIDsResultModel {
    @JsonProperty("ids")
    @JacksonXmlElementWrapper(localName = "ids")
    @JacksonXmlProperty(localName = "id")
    public List<Long> ids;
}
