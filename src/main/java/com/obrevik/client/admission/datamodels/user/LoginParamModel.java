/*
 * Carries login input (user, password hash, and optionally region, ticket issuer and endpoint
 * name) and converts it into the request models of two login paths. convertToItasLoginParamModel
 * passes on user, password, region and ticket issuer. convertToLoginServerParamModel passes on
 * user, password and endpoint name. Only user and password have explicit JSON names.
 */
package com.obrevik.client.admission.datamodels.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.obrevik.client.admission.datamodels.user.loginserver.LoginServerParamModel;
import com.obrevik.core.common.model.ParamModelBase;

@JsonRootName(value = "Login")
public class LoginParamModel extends ParamModelBase {

    @JsonProperty("username")
    private String user;

    @JsonProperty("passwordhash")
    private String password;

    /**
     * Boxed, so they stay null when a constructor does not set them, and the null goes on to
     * convertToItasLoginParamModel.
     */
    private Integer region;
    private Integer ticketIssuer;
    private String endpointName;

    public LoginParamModel() {

    }

    public LoginParamModel(String user, String password) {
        super();

        this.user = user;
        this.password = password;
    }

    public LoginParamModel(String user, String password, String endpointName) {
        super();

        this.user = user;
        this.password = password;
        this.endpointName = endpointName;
    }
    
    /**
     * Region comes before ticket issuer here.
     */
    public LoginParamModel(String user, String password, Integer region, Integer ticketIssuer) {
        super();

        this.user = user;
        this.password = password;
        this.region = region;
        this.ticketIssuer = ticketIssuer;
    }

    /**
     * The order differs from the four-argument constructor: ticket issuer id comes before region
     * id. Swapping the arguments stores each value in the other field without any error.
     */
    public LoginParamModel(String user, String password, String endpoint, int ticketIssuerId, int regionId) {
        super();

        this.user = user;
        this.password = password;
        this.endpointName = endpoint;
        this.region = regionId;
        this.ticketIssuer = ticketIssuerId;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public static com.obrevik.core.admission.model.admission.LoginParamModel convertToItasLoginParamModel(LoginParamModel request) {
        return new com.obrevik.core.admission.model.admission.LoginParamModel(request.getUser(),
                request.getPassword(), request.region, request.ticketIssuer);

    }

    /**
     * A null or empty endpoint name picks the two-argument LoginServerParamModel constructor. Any
     * other value, including whitespace such as " ", is passed on as the endpoint.
     */
    public static LoginServerParamModel convertToLoginServerParamModel(LoginParamModel request) {
        if (request.getEndpointName() == null || request.getEndpointName().equals("")) {
            return new LoginServerParamModel(request.getUser(), request.getPassword());
        }
        return new LoginServerParamModel(request.getUser(), request.getPassword(), request.getEndpointName());
    }

}
