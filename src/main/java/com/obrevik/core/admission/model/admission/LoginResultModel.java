/*
 * Returns a token, a full name, a list of Ticketissuers rows and one ticket issuer id and region
 * id as the login result.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Ticketissuers;

import java.util.List;

/**
 * login service result class
 */
public class LoginResultModel {
    @JsonProperty("token")
    public String token;
    @JsonProperty("fullname")
    public String fullName;
    @JsonProperty("ticketissuers")
    @JacksonXmlElementWrapper(localName="ticketissuers")
    @JacksonXmlProperty(localName="ticketissuer")
    public List<Ticketissuers> ticketIssuers;
    /**
     * These ids are primitive ints here, unlike the nullable Integers of LoginParamModel, so an
     * unset id is sent as 0.
     */
    @JsonProperty("ticketissuerid")
    public int ticketissuerId;
    @JsonProperty("regionid")
    public int  regionId;
}
