/*
 * Carries a venue, an event, a last-modified time and a list of ticket ids for the
 * check_tickets_for_event request.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.common.model.ParamModelBase;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * check_tickets_for_event service parameter class
 */
public class CheckTicketsForEventParamModel extends ParamModelBase {
    @JsonProperty("venueid")
    public int venueId;
    @JsonProperty("eventid")
    public int eventId;
    @JsonProperty("lastmod")
    public Date lastMod;
    /**
     * Ticket ids are BigInteger, and in XML they sit as asticketid elements inside an
     * asticketidlist wrapper.
     */
    @JsonProperty("asticketidlist")
    @JacksonXmlElementWrapper(localName="asticketidlist")
    @JacksonXmlProperty(localName="asticketid")
    public List<BigInteger> asTicketIdList;
}
