/*
 * Response wrapper that lists ticket groups. In XML each group is a ticketgroup element inside a
 * ticketgroups wrapper; in JSON the groups form a ticketgroups array.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

public class TicketsByNameResultModel {
    @JsonProperty("ticketgroups")
    @JacksonXmlElementWrapper(localName = "ticketgroups")
    @JacksonXmlProperty(localName = "ticketgroup")
    public List<TicketsByNameResultItem> ticketGroups;
}
