/*
 * The JSON client for the login server. Each call builds an ApiCallTaskJson, passing this object
 * as the API so the task can read the configuration, the online check and the relogin rule.
 * Exceptions raised while creating or starting a task are turned into onFailed calls on the same
 * callback.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.loginserver.LoginServerParamModel;
import com.obrevik.client.admission.datamodels.user.loginserver.ServerSettingsResult;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.client.common.configuration.ApiConfiguration;
import com.obrevik.client.common.network.ApiCallTaskJson;
import com.obrevik.client.common.network.IOnlineCheck;
import com.obrevik.core.admission.model.admission.ClientAppVersionResultModel;
import com.obrevik.core.common.constant.ITPConstants;
import com.obrevik.core.common.model.ApiCallResult;

import java.net.UnknownHostException;
import java.util.Collections;

/**
 * JSON client of the login server, which tells the app which admission server to use.
 */
public class LoginServerApiNetwork implements ILoginServerApi {

    private ApiConfiguration apiConfiguration;
    /**
     * May be null; isOnline then reports online.
     */
    private IOnlineCheck iOnlineCheck;

    public LoginServerApiNetwork(ApiConfiguration apiConfiguration, IOnlineCheck iOnlineCheck) {
        this.apiConfiguration = apiConfiguration;
        this.iOnlineCheck = iOnlineCheck;
    }

    @Override
    public void login(LoginParamModel request, ICallback<ServerSettingsResult> cb) {
        // The app's login request is converted to the login server's own model before it is sent.
        LoginServerParamModel paramModel = LoginParamModel.convertToLoginServerParamModel(request);
        try {
            new ApiCallTaskJson<>(this, AdmissionApiConstants.FUNCTION_LOGIN, paramModel, ServerSettingsResult.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void check_new_version(ICallback cb) {
        try {
            // This call sends no parameters; the reply is parsed as ClientAppVersionResultModel.
            new ApiCallTaskJson<>(this, AdmissionApiConstants.FUNCTION_CHECK_NEW_VERSION, null, ClientAppVersionResultModel.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    private <T> void handleException(Exception e, ICallback<T> cb) {
        // An unknown host becomes NETWORK_ERROR with no details; any other exception becomes
        // INTERNAL_ERROR carrying its message.
        if (e instanceof UnknownHostException) {
            cb.onFailed(ITPConstants.NETWORK_ERROR, null);
        } else {
            cb.onFailed(ITPConstants.INTERNAL_ERROR, Collections.singletonList(e.getMessage()));
        }
    }

    @Override
    public boolean isOnline() {
        return iOnlineCheck == null || iOnlineCheck.isOnline();
    }

    @Override
    public boolean reloginOnDemand(ApiCallResult<Object> callResult) {
        // Never logs in again on a failed call, so the caller receives the failure.
        return false;
    }

    @Override
    public ApiConfiguration getApiConfiguration() {
        return apiConfiguration;
    }
}
