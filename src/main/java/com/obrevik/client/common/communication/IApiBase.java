/*
 * Exposes an API client's configuration and online state, and decides on re-login for a call
 * result.
 */
package com.obrevik.client.common.communication;

import com.obrevik.client.common.configuration.ApiConfiguration;
import com.obrevik.core.common.model.ApiCallResult;

public interface IApiBase
{
    ApiConfiguration getApiConfiguration();
    boolean isOnline();
    boolean reloginOnDemand(ApiCallResult<Object> apiCallResult);
}
