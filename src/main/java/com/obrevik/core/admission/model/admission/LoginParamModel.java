/*
 * Carries a login name, a password and optional ticket issuer and region choices for the login
 * request.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obrevik.core.common.model.ParamModelBase;

/**
 * login and option initialization service body parser class
 */
public class LoginParamModel extends ParamModelBase {
    @JsonProperty("loginname")
    public String loginName;
    @JsonProperty("password")
    public String password;
    /**
     * Both ids are boxed Integers, so an omitted value stays null instead of becoming 0.
     */
    @JsonProperty("ticketissuerid")
    public Integer ticketissuerId;
    @JsonProperty("regionid")
    public Integer  regionId;

    public LoginParamModel(){
    }

    /**
     * Arguments come in the order user, password, region, ticket issuer, which is not the order
     * the fields are declared in.
     */
    public LoginParamModel(String user, String password, Integer region, Integer ticketIssuer){
        this.loginName = user;
        this.password = password;
        this.regionId = region;
        this.ticketissuerId = ticketIssuer;
    }
}
