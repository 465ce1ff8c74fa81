/*
 * Adds HTTP transport to the generic API call task. A task cannot be built while the API reports
 * itself offline. Network exceptions raised during a call become result objects with error codes
 * instead of propagating. Subclasses send requests through one helper that applies the configured
 * timeouts.
 */
package com.obrevik.client.common.network;

import com.obrevik.client.common.communication.ApiCallTask;
import com.obrevik.client.common.communication.IApiBase;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.core.common.constant.ITPConstants;
import com.obrevik.core.common.model.ApiCallResult;
import com.obrevik.core.common.model.ParamModelBase;
import com.obrevik.core.common.network.JavaHttpClient;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.Map;

public abstract class ApiCallTaskHttp<S extends ParamModelBase, T> extends ApiCallTask<S, T> {
	private static final String TAG = ApiCallTaskHttp.class.getSimpleName();
	
	/**
	 * Source of the online state and of the configuration that every request reads.
	 */
	protected IApiBase api;
	
	public ApiCallTaskHttp (IApiBase api, String functionName, S requestObject, Class<T> returnType, ICallback<T> callback) 
			throws UnknownHostException {
		super(functionName, requestObject, returnType, callback);
		// The check runs after the base constructor, so an offline API stops the task from being
		// created at all.
		if (!api.isOnline()) throw new UnknownHostException();
		this.api = api;
	}

	/**
	 * Timeouts map to the server-not-responding code, and socket and unknown-host failures map to
	 * the network code; each keeps the exception message. Any other exception goes to the base
	 * handler.
	 */
	@Override
	protected ApiCallResult<T> handleApiCallException(Exception ex) {
		int errorCode;
		String errorText;
        if (ex instanceof SocketTimeoutException) {
        	errorCode = ITPConstants.SERVER_NOT_RESPONDING_ERROR;
        	errorText = ex.getMessage();
        } else if (ex instanceof SocketException) {
        	errorCode = ITPConstants.NETWORK_ERROR;
        	errorText = ex.getMessage();
        } else if (ex instanceof UnknownHostException) {
        	errorCode = ITPConstants.NETWORK_ERROR;
        	errorText = ex.getMessage();
        } else {
        	return super.handleApiCallException(ex);
        }
        ApiCallResult<T> result = new ApiCallResult<T>();
		result.error_code = errorCode;
		result.error = errorText;
		
		return result;
	}

	
    /**
     * Socket and connection timeouts are read from the configuration on each call, so changes
     * apply to the next request.
     */
    protected String executeHttpRequest(URI url, Map<String, String> nameValuePairs, boolean usePost) throws Exception {
		return JavaHttpClient.executeHttpRequest(
				url, 
				nameValuePairs, 
				api.getApiConfiguration().getSocketTimeout(), 
				api.getApiConfiguration().getConnectionTimeout(), 
				usePost);
    }
}
