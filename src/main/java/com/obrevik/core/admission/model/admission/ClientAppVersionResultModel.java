/*
 * Returns a client application version string and a URL, together with the platform they are
 * reported for.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * get_client_app_version result model
 */
public class ClientAppVersionResultModel {
    @JsonProperty("clientappversion")
    public String clientAppVersion;
    @JsonProperty("clientappurl")
    public String clientAppUrl;
    @JsonProperty("clientplatform")
    public String clientPlatform;
}
