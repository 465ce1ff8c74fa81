/*
 * Launch screen with login. The fields are prefilled from ApiManager when credentials were
 * remembered. The button saves or drops them and calls AdmissionController.login with two
 * callbacks. The login-server callback stores the returned server settings, then logs in with them
 * through the login-response callback. Both callbacks can open EndpointsActivity when several
 * endpoints or ticket issuers are offered. The chosen one comes back in onActivityResult and
 * starts a new login. A successful login uploads offline movements and opens the event list.
 */
package com.obrevik.admission.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obrevik.admission.R;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.controller.AdmissionController;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.admission.util.Constants;
import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.LoginResponse;
import com.obrevik.client.admission.datamodels.user.loginserver.Endpoint;
import com.obrevik.client.admission.datamodels.user.loginserver.ServerSettingsResult;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.android.manager.UIManager;
import com.obrevik.core.admission.model.db.Ticketissuers;
import com.obrevik.core.common.constant.ITPConstants;

import java.util.ArrayList;

/**
 * The launcher: user name and password, then AdmissionController.login on the path the settings
 * choose.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Request code that ties the endpoint chooser's answer to onActivityResult.
     */
    private static final int CHOOSE_ENDPOINT = 1;

    private EditText userName;
    private EditText password;
    private CheckBox remember;

    /**
     * Built once in onCreate and reused by every login path below, including the endpoint retry.
     */
    private CallbackBase<LoginResponse> loginResponseCallback;
    private CallbackBase<ServerSettingsResult> loginServerCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        userName = (EditText) findViewById(R.id.login_user_name);
        password = (EditText) findViewById(R.id.login_password);
        remember = (CheckBox) findViewById(R.id.login_remember);

        // a failed start leaves UIManager without a presenter, so the dialog is built here
        Exception initException = AdmissionApplication.getInitException();
        if (initException != null) {
            new AlertDialog.Builder(this).setTitle(R.string.error_dialog_title)
                    .setMessage(initException.toString()).setPositiveButton(R.string.dialog_OK, null).show();
            // Returning here leaves the buttons and callbacks unset, so no login can start after a
            // failed start.
            return;
        }

        // Prefills the credentials ApiManager holds, which login() sets only when "remember" is
        // checked.
        userName.setText(ApiManager.getUserName());
        password.setText(ApiManager.getPassword());
        remember.setChecked(PrefsManager.getBoolean(Constants.KEY_REMEMBER_LOGIN_DATA, false));

        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.login_settings_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UIManager.getIntentForActivity(ActivityName.SETTINGS_ACTIVITY));
            }
        });

        loginResponseCallback = new CallbackBase<LoginResponse>(this, getString(R.string.loading), true) {
            @Override
            public void onSuccess(LoginResponse response) {
                // Both the call's result code and the login result must be RESULT_OK; anything
                // else shows LOGIN_FAILED.
                if (response.getResultCode() != LoginResponse.RESULT_OK || response.getLoginResult() != LoginResponse.RESULT_OK) {
                    UIManager.showErrorMessage(LoginActivity.this, ITPConstants.LOGIN_FAILED, null);
                } else if (response.getSessionId() == null && response.getTicketIssuers() != null && response.getTicketIssuers().size() > 1) {
                    // a user of several ticket issuers chooses one, then logs in with it
                    ArrayList<Endpoint> endpoints = new ArrayList<>();
                    // Each ticket issuer is wrapped as an Endpoint so the same chooser screen can
                    // list it.
                    for (Ticketissuers ticketIssuer : response.getTicketIssuers()) {
                        endpoints.add(new Endpoint(ticketIssuer));
                    }
                    chooseEndpoint(endpoints);
                } else {
                    // Offline movements are uploaded before the event list opens.
                    AdmissionController.uploadOfflineMovement();
                    startActivity(UIManager.getIntentForActivity(ActivityName.EVENT_ACTIVITY));
                }
            }
        };

        loginServerCallback = new CallbackBase<ServerSettingsResult>(this, getString(R.string.loading), true) {
            @Override
            public void onSuccess(ServerSettingsResult result) {
                // Several endpoints: the user picks one, and the login resumes in
                // onActivityResult.
                if (result.getResultCode() == ServerSettingsResult.LS_MULTIPLE_ENDPOINTS) {
                    chooseEndpoint(result.getEndpoints());
                    return;
                }
                // the login server's settings are stored and used as the local settings are
                PrefsManager.putString(Constants.KEY_SERVER_ADDRESS, result.getServerAddress());
                PrefsManager.putString(Constants.KEY_SERVER_PORT, result.getServerPort());
                // The server type is stored one-based, e.g. ordinal 0 is saved as "1".
                PrefsManager.putString(Constants.KEY_SERVER_TYPE, String.valueOf(result.getServerType().ordinal() + 1));
                PrefsManager.putString(Constants.KEY_SERVER_NAME, result.getServerName());
                // No venue is stored as 0, which EventActivity treats as unknown and answers by
                // opening the venue screen.
                PrefsManager.putString(Constants.KEY_VENUE_ID, String.valueOf(result.hasVenue() ? result.getVenueId() : 0));
                // Credentials are read again from the fields at this point, not captured at click
                // time.
                AdmissionController.loginWithStoredSettings(param(), loginResponseCallback, LoginActivity.this);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before recreate() so the screen is rebuilt only once per language
        // change.
        if (AdmissionApplication.isChangedLanguage()) {
            AdmissionApplication.setChangedLanguage(false);
            recreate();
        }
    }

    private LoginParamModel param() {
        return new LoginParamModel(userName.getText().toString(), password.getText().toString());
    }

    private void login() {
        // The remember flag is saved on every attempt, so unchecking it also clears the prefill on
        // the next start.
        PrefsManager.putBoolean(Constants.KEY_REMEMBER_LOGIN_DATA, remember.isChecked());
        if (remember.isChecked()) {
            ApiManager.setUserName(userName.getText().toString());
            ApiManager.setPassword(password.getText().toString());
        } else {
            ApiManager.logout();
        }
        // Both callbacks are passed on; AdmissionController decides which one answers.
        AdmissionController.login(param(), loginResponseCallback, loginServerCallback, this);
    }

    private void chooseEndpoint(ArrayList<Endpoint> endpoints) {
        Intent intent = UIManager.getIntentForActivity(ActivityName.ENDPOINTS_ACTIVITY);
        intent.putExtra(Constants.KEY_ENDPOINTS, endpoints);
        // The choice returns through onActivityResult under CHOOSE_ENDPOINT.
        startActivityForResult(intent, CHOOSE_ENDPOINT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled choice, or any other request, is ignored.
        if (requestCode == CHOOSE_ENDPOINT && resultCode == RESULT_OK) {
            Endpoint endpoint = (Endpoint) data.getSerializableExtra(Constants.KEY_ENDPOINT);
            LoginParamModel param = new LoginParamModel(userName.getText().toString(), password.getText().toString(),
                    endpoint.getEndpoint(), endpoint.getTicketIssuerId(), endpoint.getRegionId());
            // A real endpoint address reruns the full login against it, with the issuer and region
            // carried along.
            if (endpoint.getEndpoint() != null) {
                AdmissionController.login(param, loginResponseCallback, loginServerCallback, this);
            } else {
                // a ticket issuer: the same admission server again, with the issuer
                ApiManager.getAdmissionApi().login(param, loginResponseCallback);
            }
        }
    }
}
