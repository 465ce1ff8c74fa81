/*
 * Carries the client platform string named in a get_client_app_version request; it is null when
 * the field is absent.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obrevik.core.common.model.ParamModelBase;

/**
 * get_client_app_version parameter parsing class
 */
public class ClientAppVersionParamModel extends ParamModelBase {
    @JsonProperty("clientplatform")
    public String clientPlatform;
}
