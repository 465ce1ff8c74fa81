/*
 * Declares a login call that answers with server settings, and a version check whose callback is
 * raw, so its result type is unchecked.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.loginserver.ServerSettingsResult;
import com.obrevik.client.common.communication.IApiBase;
import com.obrevik.client.common.communication.ICallback;

public interface ILoginServerApi extends IApiBase {
    void login(LoginParamModel request, ICallback<ServerSettingsResult> cb);
    void check_new_version(ICallback cb);
}
