/*
 * Models a login response. It is filled in one of two ways. Jackson can read it from the tloginres
 * JSON or XML root, ignoring unknown elements. The LoginResultModel constructor can instead copy
 * the session token, full name, region, ticket issuer id and issuer list from the other login
 * path. Either way the object is read-only afterwards, since it has getters and no setters.
 */
package com.obrevik.client.admission.datamodels.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.admission.LoginResultModel;
import com.obrevik.core.admission.model.db.Ticketissuers;

import java.util.List;

/**
 * Unknown properties are skipped, so extra fields in a server response do not make deserialisation
 * fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName(value = "tloginres")
public class LoginResponse {

    /**
     * Named login outcome codes. RESULT_OK is 0, the same as an int field that was never set.
     */
    public static final int RESULT_UNKNOWN = -1;
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_NOT_FOUND = 1;
    public static final int RESULT_TICKET_ISSUER_NOT_FOUND = 2;
    public static final int RESULT_MORE_TICKET_ISSUERS = 3;
    public static final int RESULT_USER_NOT_AVAILABLE = 4;
    public static final int RESULT_TICKET_ISSUER_NOT_AVAILABLE = 5;

    @JsonProperty("allrecordcount")
    private int allRecordCount;

    @JsonProperty("currencyid")
    private String currencyId;

    @JsonProperty("currencyname")
    private String currencyName;

    @JsonProperty("databaseguid")
    private String dataBaseGuid;

    @JsonProperty("loginresult")
    private int loginResult;

    /**
     * The list and its length come from the response as separate values; the length is not worked
     * out from the list.
     */
    @JsonProperty("loginticketissuers_list")
    private List<LoginTicketIssuer> loginTicketIssuerList;

    @JsonProperty("loginticketissuers_list_length")
    private int loginTicketIssuersListLength;

    @JsonProperty("ownerid")
    private int ownerId;

    @JsonProperty("ownername")
    private String ownerName;

    /**
     * Names with leading and trailing underscores are matched exactly as written.
     */
    @JsonProperty("_responseflags_")
    private int responseFlags;

    @JsonProperty("_responseversion_")
    private int responseVersion;

    @JsonProperty("_result_")
    private String result;

    @JsonProperty("_resultcode_")
    private int resultCode;

    @JsonProperty("usergroupid")
    private int userGroupId;

    @JsonProperty("usergroupname")
    private String userGroupName;

    @JsonProperty("userguid")
    private String userGuid;

    @JsonProperty("userid")
    private int userId;

    @JsonProperty("version")
    private int version;

    @JsonProperty("sessionid")
    private String sessionId;

    @JsonProperty("fullname")
    private String fullName;
    
    @JsonProperty("regionid")
    private int regionId;
    
    @JsonProperty("ticketissuerid")
    private int ticketIssuerId;
    
    /**
     * In XML, the issuers sit inside a ticketissuers wrapper element, with one ticketissuer
     * element each. The JSON name ticketissuers applies otherwise.
     */
    @JacksonXmlElementWrapper(localName = "ticketissuers")
    @JacksonXmlProperty(localName = "ticketissuer")
    @JsonProperty("ticketissuers")
    private List<Ticketissuers> ticketIssuers;

    /**
     * Lets Jackson create an empty instance before filling the annotated private fields.
     */
    public LoginResponse() {

    }

    /**
     * Only five fields are copied. The rest keep their defaults, so loginResult and resultCode
     * read 0 (RESULT_OK) and strings such as userGuid read null. The issuer list is stored as the
     * same reference the result model holds.
     */
    public LoginResponse(LoginResultModel loginResultModel) {
        this.sessionId = loginResultModel.token;
        this.fullName = loginResultModel.fullName;
        this.regionId = loginResultModel.regionId;
        this.ticketIssuerId = loginResultModel.ticketissuerId;
        this.ticketIssuers = loginResultModel.ticketIssuers;
    }

    public int getVersion() {
        return version;
    }

    public int getAllRecordCount() {
        return allRecordCount;
    }

    public int getTicketIssuerId() {
        return ticketIssuerId;
    }

    public int getLoginResult() {
        return loginResult;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public int getUserId() {
        return userId;
    }

    public String getDataBaseGuid() {
        return dataBaseGuid;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getUserGroupId() {
        return userGroupId;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public int getLoginTicketIssuersListLength() {
        return loginTicketIssuersListLength;
    }

    public List<LoginTicketIssuer> getLoginTicketIssuerList() {
        return loginTicketIssuerList;
    }

    public String getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getResponseVersion() {
        return responseVersion;
    }

    public int getResponseFlags() {
        return responseFlags;
    }

    public int getRegionId() {
        return regionId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<Ticketissuers> getTicketIssuers() {
        return ticketIssuers;
    }

}
