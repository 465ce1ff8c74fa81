/*
 * Performs an HTTP API call whose request and reply are XML, written and parsed by a Jackson
 * XmlMapper whose date format depends on the configured API type. A call named Login only logs in.
 * Any other call is sent once; if a STEM5 reply signals a lost session, the task logs in, which
 * stores a fresh session token in the API configuration, and then resends once. The login result
 * code and the second attempt decide the error code returned.
 */
package com.obrevik.client.admission.network;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.obrevik.client.admission.api.AdmissionApiType;
import com.obrevik.client.admission.configuration.AdmissionApiConfiguration;
import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.LoginResponse;
import com.obrevik.client.common.communication.IApiBase;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.client.common.network.ApiCallTaskHttp;
import com.obrevik.core.common.constant.ITPConstants;
import com.obrevik.core.common.model.ApiCallResult;
import com.obrevik.core.common.model.ParamModelBase;

import java.net.URI;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * API call task that sends its requests as XML, using the xmlrequest parameter (STEM4)
 * or the object_name / request_string / session_guid parameters (STEM5).
 */
public class ApiCallTaskXml<S extends ParamModelBase, T> extends ApiCallTaskHttp {
    private static final String TAG = ApiCallTaskXml.class.getSimpleName();

    private static final String STEM4_PARAM_REQUEST_STRING = "xmlrequest";
    private static final String STEM5_PARAM_OBJECT_NAME = "object_name";
    private static final String STEM5_PARAM_REQUEST_STRING = "request_string";
    private static final String STEM5_PARAM_SESSION_GUID = "session_guid";

    public ApiCallTaskXml(IApiBase api, String functionName, ParamModelBase requestObject, Class returnTypeClass, ICallback callback) throws UnknownHostException {
        super(api, functionName, requestObject, returnTypeClass, callback);
    }

    // OVERRIDES //

    @Override
    public ApiCallResult<T> internalPerformApiCall() throws Exception {
        // This default is kept only when the API type is neither STEM4 nor STEM5.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'");

        // The URI is built from scheme, host, port and path only; request data travels in the
        // parameter map given to executeHttpRequest instead.
        URI uri = new URI(
                api.getApiConfiguration().getApiScheme(),
                null,
                api.getApiConfiguration().getApiHost(),
                api.getApiConfiguration().getApiPort(),
                api.getApiConfiguration().getApiPath(),
                null, null);
        switch (((AdmissionApiConfiguration) api.getApiConfiguration()).getApiType()) {
            case STEM4:
                dateFormat = new SimpleDateFormat("yyyy. MM. dd. HH:mm:ss");
                break;
            case STEM5:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                break;
        }

        ObjectMapper serializer = new XmlMapper();
        serializer.setDateFormat(dateFormat);

        ApiCallResult<T> result = new ApiCallResult<T>();
        // Kept apart from result because its payload type is LoginResponse rather than T; for a
        // Login call it is cast and returned in place of result.
        ApiCallResult<LoginResponse> loginResult = new ApiCallResult<LoginResponse>();

        result.error_code = ITPConstants.NO_ERRORS;
        if ("Login".equals(functionName)) {
            // execute the actual request
            performLoginRequest(serializer, uri, loginResult);
            // the loginResult has no more results to be processed
            result = (ApiCallResult<T>)loginResult;
        } else if (!performNonLoginRequest(serializer, uri, result)) {
            // we need to (re)login
            performLoginRequest(serializer, uri, loginResult);
            // Result code 0 counts as a successful login; any other code yields LOGIN_FAILED
            // without retrying the original request.
            if (loginResult.payload.getResultCode() == 0) {
                if (!performNonLoginRequest(serializer, uri, result)) {
                    // A second session failure right after a fresh login is reported as
                    // INTERNAL_ERROR, and the request is not retried again.
                    result.error_code = ITPConstants.INTERNAL_ERROR;
                }
            } else {
                result.error_code = ITPConstants.LOGIN_FAILED;
            }
        }

        return result;
    }

    // PRIVATE METHODS //

    private void performLoginRequest(ObjectMapper serializer, URI uri, ApiCallResult<LoginResponse> result) throws Exception {
        LoginParamModel loginParamModel = new LoginParamModel(api.getApiConfiguration().getUserLogon(), api.getApiConfiguration().getUserPassword());
        String xmlLoginRequest = serializer.writeValueAsString(loginParamModel);

        Map<String, String> logonRequestParams = new HashMap<>();
        // Login always uses the STEM5 parameter names, even when the API type is STEM4.
        logonRequestParams.put(STEM5_PARAM_OBJECT_NAME, "Login");
        logonRequestParams.put(STEM5_PARAM_REQUEST_STRING, xmlLoginRequest);

        String logonResultString = executeHttpRequest(uri, logonRequestParams, true);

        result.payload = serializer.readValue(logonResultString, LoginResponse.class);
        // Storing the session ID here is what lets performNonLoginRequest send it as session_guid
        // on the next STEM5 call.
        api.getApiConfiguration().setUserToken(result.payload.getSessionId());
    }

    private boolean performNonLoginRequest(ObjectMapper serializer, URI uri, ApiCallResult<T> result) throws Exception {
        AdmissionApiType apiType = ((AdmissionApiConfiguration) api.getApiConfiguration()).getApiType();

        // Any ArrayList class attribute written into the XML is removed, so list elements go out
        // without type markup.
        String xmlRequest = serializer.writeValueAsString(requestObject).replace(" class=\"java.util.ArrayList\"", "");

        Map<String, String> requestParams = new HashMap<>();
        switch (apiType) {
            case STEM4:
                requestParams.put(STEM4_PARAM_REQUEST_STRING, xmlRequest);
                break;
            case STEM5:
                // STEM5 requests name the called function and carry the token saved by the last
                // login; STEM4 requests carry only the XML.
                String sessionGuid = api.getApiConfiguration().getUserToken();
                requestParams.put(STEM5_PARAM_OBJECT_NAME, functionName);
                requestParams.put(STEM5_PARAM_REQUEST_STRING, xmlRequest);
                requestParams.put(STEM5_PARAM_SESSION_GUID, sessionGuid);
                break;
        }

        String resultString = executeHttpRequest(uri, requestParams, true);

        // process the return string
        boolean success = true;
        // A session failure is recognized only for STEM5, by either marker in the raw reply. In
        // that case the reply is not parsed, and returning false makes the caller log in and
        // retry. Any other reply, including these markers under STEM4, is deserialized into
        // returnType.
        if ((resultString.contains("ERROR, Group name") || resultString.contains("<_resultcode_>5000</_resultcode_>"))
            && apiType == AdmissionApiType.STEM5) {
            // failure - we need to log in again
            success = false;
        } else {
            result.payload = (T) serializer.readValue(resultString, returnType);
        }

        return success;
    }
}
