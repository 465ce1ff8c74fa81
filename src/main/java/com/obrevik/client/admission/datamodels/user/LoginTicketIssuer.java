/*
 * Is one item of the loginticketissuers_list in a login response: database guid and name, issuer
 * guid and name, and a version. It has no getters, so Jackson sets the fields only through their
 * annotations.
 */
package com.obrevik.client.admission.datamodels.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Fields not listed here are ignored when reading a response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName(value = "loginticketissueritem")
public class LoginTicketIssuer {

    @JsonProperty("databaseguid")
    private String databaseGuid;

    @JsonProperty("databasename")
    private String databaseName;

    @JsonProperty("ticketissuerguid")
    private String ticketIssuerGuid;

    @JsonProperty("ticketissuername")
    private String ticketIssuerName;

    @JsonProperty("version")
    private int version;
}
