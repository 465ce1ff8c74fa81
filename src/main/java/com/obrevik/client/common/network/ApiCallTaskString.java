/*
 * Fetches an arbitrary URL with a parameterless GET and returns the raw response body as the
 * result payload.
 */
package com.obrevik.client.common.network;

import com.obrevik.client.common.communication.IApiBase;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.core.common.model.ApiCallResult;
import com.obrevik.core.common.model.ParamModelBase;

import java.net.URI;
import java.net.UnknownHostException;

public class ApiCallTaskString extends ApiCallTaskHttp<ParamModelBase, String> {

	String url;
	
	public ApiCallTaskString(IApiBase api, String url, ICallback<String> callback) throws UnknownHostException {
		// Function name, request object and return type are not needed for a plain URL fetch, so
		// they are passed as null.
		super(api, null, null, null, callback);
		this.url = url;
	}

	@Override
	public ApiCallResult<String> internalPerformApiCall() throws Exception {
        ApiCallResult<String> result = new ApiCallResult<String>();
		// A malformed url throws URISyntaxException here, before any request is sent.
		URI uri = new URI(url);
		result.payload = executeHttpRequest(uri, null, false);
        
		return result;
	}
}
