/*
 * A preference screen that applies each changed setting at once through the static apply method,
 * which start-up code can also call without an activity. The listener is registered in onCreate
 * and removed in onDestroy. Values are read as the strings stored for them and mapped to app
 * state: mode, server address, language, theme, sounds and vibration.
 */
package com.obrevik.admission.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.obrevik.admission.R;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.controller.AdmissionController;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.Constants;
import com.obrevik.admission.util.Designer;
import com.obrevik.admission.util.SoundNotificationManager;
import com.obrevik.client.android.manager.UIManager;

import java.io.IOException;

/**
 * The preferences the app reads, stored as the strings it parses; a change is applied where the
 * app offers a call for it.
 */
public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, or the window is built with the default
        // theme.
        setTheme(Designer.getCurrentTheme());
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // Paired with the unregister in onDestroy; without it the preferences keep calling a
        // destroyed activity.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        apply(this, prefs, key);
    }

    /**
     * Applies one stored setting; also used at start, with no activity, for the stored look and sounds.
     */
    public static void apply(Activity activity, SharedPreferences prefs, String key) {
        // getAll is checked first so getString is never called on an entry of another type; such
        // entries, like the vibration flag, give null here, and that case reads its boolean
        // itself.
        String value = prefs.getAll().get(key) instanceof String ? prefs.getString(key, "") : null;
        switch (key) {
            case Constants.KEY_WORKING_MODE:
                // "2" selects offline and any other value, null included, selects online; the API
                // is set only after the mode, so it follows the new mode.
                AdmissionController.setActualUsageMode("2".equals(value) ? AdmissionController.UsageMode.OFFLINE : AdmissionController.UsageMode.ONLINE);
                ApiManager.setAdmissionAPI();
                break;
            case Constants.KEY_SERVER_ADDRESS:
                if (!value.isEmpty() && !value.contains("://")) {
                    prefs.edit().putString(key, Constants.DEFAULT_SERVER_ADDRESS_PROTOCOL + "://" + value).apply();
                }
                break;
            case Constants.KEY_APP_LANGUAGE:
                AdmissionApplication.changeLanguage(value);
                AdmissionApplication.setChangedLanguage(true);
                break;
            case Constants.KEY_THEME:
                // Only "dark" gives the dark theme; anything else, null included, gives light.
                Designer.setCurrentTheme("dark".equals(value) ? Designer.DARK : Designer.LIGHT);
                break;
            case Constants.KEY_SOUND_MODE:
                // The stored string must be exactly the name of a SoundMode constant, as
                // Enum.valueOf requires.
                SoundNotificationManager.setSoundMode(SoundNotificationManager.SoundMode.valueOf(value));
                break;
            case Constants.KEY_SUCCESS_SOUND:
                try {
                    SoundNotificationManager.setPlayerSuccess(value);
                } catch (IOException e) {
                    // A sound that cannot be loaded is reported to the user instead of being
                    // thrown out of the listener.
                    UIManager.showErrorMessage(activity, Constants.ERROR_SET_SUCCESS_SOUND_FAILED, null);
                }
                break;
            case Constants.KEY_FAILURE_SOUND:
                try {
                    SoundNotificationManager.setPlayerFailure(value);
                } catch (IOException e) {
                    UIManager.showErrorMessage(activity, Constants.ERROR_SET_FAILURE_SOUND_FAILED, null);
                }
                break;
            case Constants.KEY_USE_VIBRATIONS:
                // A missing flag counts as false.
                SoundNotificationManager.setUseVibrations(prefs.getBoolean(key, false));
                break;
        }
    }
}
