/*
 * Robolectric tests of the app's start. With nothing stored, the application must start without an
 * init exception, build its APIs and show an empty login form. With a theme and a language stored,
 * calling onCreate again must apply both to the login screen.
 */
package com.obrevik.admission;

import android.app.Application;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.obrevik.admission.activity.LoginActivity;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.Designer;
import com.obrevik.client.admission.api.AdmissionApiNetworkItas;
import com.obrevik.client.android.manager.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallStartsAndShowsTheLoginScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Null means the application recorded no exception while starting.
        assertNull(AdmissionApplication.getInitException());
        // no server address yet: the stored default type still gives an admission API
        assertTrue(ApiManager.getAdmissionApi() instanceof AdmissionApiNetworkItas);
        // With no stored server address, the login server API points at localhost.
        assertEquals("localhost", ApiManager.getLoginServerApi().getApiConfiguration().getApiHost());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // A fresh install has no remembered user, so the name field starts empty.
        assertEquals("", ((EditText) login.findViewById(R.id.login_user_name)).getText().toString());
        assertNotNull(login.findViewById(R.id.login_password));
        assertNotNull(login.findViewById(R.id.login_remember));
    }

    @Test
    public void storedThemeAndLanguageHoldAfterANewStart() {
        Application application = RuntimeEnvironment.getApplication();
        PrefsManager.putString("theme", "dark");
        PrefsManager.putString("app_language", "hu");
        // onCreate runs again on the same application so it rereads the preferences just written,
        // as a new start would.
        application.onCreate();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Designer.DARK, Designer.getCurrentTheme());
        // The login button shows the stored language ("hu") text, and the designer reports the
        // stored dark theme.
        assertEquals("Bejelentkezés", ((Button) login.findViewById(R.id.login_button)).getText().toString());
    }
}
