package com.obrevik.admission.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obrevik.admission.R;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.controller.AdmissionController;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.admission.util.Constants;
import com.obrevik.admission.util.Designer;
import com.obrevik.admission.util.Utils;
import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.LoginResponse;
import com.obrevik.client.admission.datamodels.user.loginserver.ServerSettingsResult;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.android.manager.UIManager;

/**
 * The launcher: user name and password, then AdmissionController.login.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText userName;
    private EditText password;
    private CheckBox remember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(Designer.getCurrentTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Designer.formatActionBarTitle(this, (Toolbar) findViewById(R.id.toolbar));

        userName = (EditText) findViewById(R.id.login_user_name);
        password = (EditText) findViewById(R.id.login_password);
        remember = (CheckBox) findViewById(R.id.login_remember);

        // a failed start leaves UIManager without a presenter, so the dialog is built here
        Exception initException = AdmissionApplication.getInitException();
        if (initException != null) {
            new AlertDialog.Builder(this).setTitle(R.string.error_dialog_title)
                    .setMessage(initException.toString()).setPositiveButton(R.string.dialog_OK, null).show();
            return;
        }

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
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.offlineVisiblity(this);
    }

    private void login() {
        String user = userName.getText().toString();
        String pw = password.getText().toString();
        PrefsManager.putBoolean(Constants.KEY_REMEMBER_LOGIN_DATA, remember.isChecked());
        if (remember.isChecked()) {
            ApiManager.setUserName(user);
            ApiManager.setPassword(pw);
        } else {
            ApiManager.logout();
        }
        AdmissionController.login(new LoginParamModel(user, pw), new CallbackBase<LoginResponse>(this, null, false) {
            @Override
            public void onSuccess(LoginResponse response) {
            }
        }, new CallbackBase<ServerSettingsResult>(this, null, false) {
            @Override
            public void onSuccess(ServerSettingsResult result) {
            }
        }, this);
    }
}
