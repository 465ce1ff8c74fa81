/*
 * Response wrapper that lists Endpoints rows. In XML each row is an endpoint element inside an
 * endpoints wrapper; in JSON the rows form an endpoints array.
 */
package com.obrevik.core.admission.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Endpoints;

import java.util.List;

public class GetEndpointsResultModel {
    @JsonProperty("endpoints")
    @JacksonXmlElementWrapper(localName = "endpoints")
    @JacksonXmlProperty(localName = "endpoint")
    public List<Endpoints> endpoints;
}
