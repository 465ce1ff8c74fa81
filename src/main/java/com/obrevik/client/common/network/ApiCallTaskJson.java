/*
 * Performs a JSON API call. Request metadata and the serialized request object are sent as POST
 * form fields to a URI built from the API configuration. The response body is parsed into an
 * ApiCallResult whose payload has the task's return type. A failed result may trigger one re-login
 * and one repeat of the call.
 */
package com.obrevik.client.common.network;

import com.fasterxml.jackson.databind.JavaType;
import com.obrevik.client.common.communication.IApiBase;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.core.common.constant.ITPConstants;
import com.obrevik.core.common.model.ApiCallResult;
import com.obrevik.core.common.model.ParamModelBase;

import java.net.URI;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class ApiCallTaskJson<S extends ParamModelBase, T> extends ApiCallTaskHttp {
	private static final String TAG = ApiCallTaskJson.class.getSimpleName();

	public ApiCallTaskJson(IApiBase api, String functionName, ParamModelBase requestObject,
			Class returnType, ICallback callback) throws UnknownHostException {
		super(api, functionName, requestObject, returnType, callback);
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public ApiCallResult<T> internalPerformApiCall() throws Exception {

		Map<String, String> nameValuePairs = new HashMap<String, String>();
        nameValuePairs.put("_app_id", api.getApiConfiguration().getAppId());
		nameValuePairs.put("_token", api.getApiConfiguration().getUserToken());
        nameValuePairs.put("_function_name", functionName);
        nameValuePairs.put("_version", api.getApiConfiguration().getApiVersion());
        nameValuePairs.put("_format", "JSON");
        // Without a request object no _request field is sent, and the re-login retry below is
        // skipped as well.
        if (null != requestObject) {
        	String requestObjectJson = JsonHelper.toString(requestObject);
        	nameValuePairs.put("_request", requestObjectJson);
        }
        String resultString;
  
		// Query and fragment stay null because all parameters travel in the POST body.
		URI uri = new URI(api.getApiConfiguration().getApiScheme(), null, api.getApiConfiguration().getApiHost(), api.getApiConfiguration().getApiPort(),
				api.getApiConfiguration().getApiPath(), null, null);
		
		resultString = executeHttpRequest(uri, nameValuePairs, true);
		
		// Builds the generic type ApiCallResult<returnType>, for example ApiCallResult<String> for
		// String.class, so Jackson fills the payload with the right class.
		JavaType resultType = JsonHelper.getObjectMapper().getTypeFactory().constructParametricType(ApiCallResult.class, returnType);
		
		ApiCallResult<T> result = (ApiCallResult<T>) JsonHelper.fromString(resultString , resultType);
		
		// on error, try to log in again and repeat the call with the new token
		if ((result.error_code != ITPConstants.NO_ERRORS) && (null != requestObject)) {
			// If re-login succeeds, the fresh token replaces the old one and the call is sent once
			// more. The second result is returned whatever its error code.
			if (api.reloginOnDemand((ApiCallResult) result)) {
				nameValuePairs.remove("_token");
				nameValuePairs.put("_token", api.getApiConfiguration().getUserToken());
				resultString = executeHttpRequest(uri, nameValuePairs, true);
				result = (ApiCallResult<T>) JsonHelper.fromString(resultString , resultType);
			}
		}
		
		return result;
	}
}
