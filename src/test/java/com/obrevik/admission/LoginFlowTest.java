/*
 * Tests the route from login to the event list for each server type, and the login server with one
 * or several endpoints. It also covers failures shown as dialogs, offline and network-less logins,
 * settings written through SettingsActivity, and progress dialogs. Most tests finish with
 * assertEvents, which opens the activity the previous one started and compares the list's rows
 * with the expected programs in order.
 */
package com.obrevik.admission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevik.admission.activity.EventActivity;
import com.obrevik.admission.activity.LoginActivity;
import com.obrevik.admission.activity.SettingsActivity;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.admission.util.Designer;
import com.obrevik.admission.util.Utils;
import com.obrevik.client.admission.api.AdmissionApiOffline;
import com.obrevik.client.admission.datamodels.event.EventModel;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.android.manager.UIManager;
import com.obrevik.stubs.FileServerStub;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginFlowTest extends AppTestBase {

    /**
     * A row's text is its adapter item as a string.
     */
    private static String row(ListView list, int i) {
        return String.valueOf(list.getAdapter().getItem(i));
    }

    private void assertEvents(Activity from, String... programs) {
        EventActivity events = next(from);
        ListView list = (ListView) events.findViewById(R.id.list);
        // The row count must match exactly, and each row need only begin with its program, in
        // order.
        assertEquals(programs.length, list.getAdapter().getCount());
        for (int i = 0; i < programs.length; i++) {
            assertTrue(row(list, i), row(list, i).startsWith(programs[i]));
        }
    }

    @Test
    public void itasLoginReachesTheEventList() {
        // Server type 3 at the stub's root with venue 12, the same settings AppTestBase.choose
        // uses for ITAS.
        useServer("3", "", "12");
        assertEvents(login("user1", "pw1"), "Concert", "Theatre");
    }

    @Test
    public void stem5LoginReachesTheEventList() {
        // Server type 2 with the /stem5 path.
        useServer("2", "/stem5", "12");
        assertEvents(login("user1", "pw1"), "Concert", "Theatre");
    }

    @Test
    public void stem4WithoutAVenueChoosesOneFirst() {
        // Server type 1 with venue 0; two screens follow the login before the venue list.
        useServer("1", "/stem4", "0");
        Activity venues = next(next(login("user1", "pw1")));
        ListView list = (ListView) venues.findViewById(R.id.list);
        assertEquals("Stadium", row(list, 1));
        shadowOf(list).performItemClick(1);
        // Choosing row 1, Stadium, sets venue 13, whose only event is Match.
        assertEquals(13, AdmissionApplication.getVenueId());
        assertEvents(venues, "Match");
    }

    @Test
    public void loginServerWithOneEndpoint() {
        // With no connection settings written, login goes through the login server, whose port
        // startStub points at the stub, and server type 3 ends up saved.
        assertEvents(login("user1", "pw1"), "Concert", "Theatre");
        assertEquals("3", PrefsManager.getString("server_type", null));
    }

    @Test
    public void loginServerWithSeveralEndpointsLetsTheUserChoose() {
        LoginActivity login = login("multi", "pw2");
        // The user multi has several endpoints, so login starts a chooser for a result.
        Intent choose = shadowOf(login).getNextStartedActivityForResult().intent;
        Activity endpoints = start(choose);
        ListView list = (ListView) endpoints.findViewById(R.id.list);
        assertEquals("Arena (STEM5)", row(list, 1));
        shadowOf(list).performItemClick(1);
        // Hands the chooser's result back to the login, as the system would, and idle lets the
        // login go on.
        shadowOf(login).receiveResult(choose, Activity.RESULT_OK, shadowOf(endpoints).getResultIntent());
        idle();
        assertEvents(login, "Concert", "Theatre");
    }

    @Test
    public void aWrongPasswordShowsTheError() {
        useServer("3", "", "12");
        login("user1", "bad");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.E4), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anAddressThatIsNoAdmissionServerShowsTheCause() throws IOException {
        // A file server over an empty temp directory on a free port; only the port from its URL
        // replaces the stub's.
        FileServerStub site = new FileServerStub(0, Files.createTempDirectory("site").toFile());
        useServer("3", "", "12");
        PrefsManager.putString("server_port", String.valueOf(URI.create(site.url("")).getPort()));
        login("user1", "pw1");
        // Stopped after login has returned; its idle call has already delivered the reply.
        site.stop();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message opens with E1 filled with Jackson's No content to map text, so the cause of
        // the parse failure is shown.
        assertTrue(message, message.startsWith(context.getString(R.string.E1, "No content to map")));
    }

    @Test
    public void offlineWorkingModeListsTheStoredEvents() {
        EventModel stored = new EventModel(101, "Concert", new Date());
        // The event is stored in the local database before any login.
        DatabaseManager.getEvents().insertOrUpdateEvent(stored);
        SettingsActivity settings = start(UIManager.getIntentForActivity(ActivityName.SETTINGS_ACTIVITY));
        ((ListPreference) settings.findPreference("working_mode")).setValue("2");
        assertTrue(ApiManager.getAdmissionApi() instanceof AdmissionApiOffline);
        assertEvents(login("user1", "pw1"), "Concert");
    }

    @Test
    public void aLoginAfterTheNetworkDropsListsTheStoredEvents() {
        DatabaseManager.getEvents().insertOrUpdateEvent(new EventModel(101, "Concert", new Date()));
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // No network, and a connectivity broadcast so the app hears of it before the login.
        network.clearAllNetworks();
        network.setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEvents(login("user1", "pw1"), "Concert");
    }

    @Test
    public void settingsReachTheValuesTheCodeReads() {
        SettingsActivity settings = start(UIManager.getIntentForActivity(ActivityName.SETTINGS_ACTIVITY));
        ((CheckBoxPreference) settings.findPreference("valid_tickets")).setChecked(true);
        ((ListPreference) settings.findPreference("theme")).setValue("dark");
        ((EditTextPreference) settings.findPreference("server_address")).setText("example.com/stem");
        assertEquals(Collections.singletonList("evtc"), Utils.statistics());
        assertEquals(Designer.DARK, Designer.getCurrentTheme());
        assertEquals("http://example.com/stem", PrefsManager.getString("server_address", null));

        // The media player fails on that path, so picking it as the custom entry sound must bring
        // up the E10 dialog.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/missing.wav"), new IOException("missing"));
        ((ListPreference) settings.findPreference("sound_mode")).setValue("Custom");
        ((EditTextPreference) settings.findPreference("entry_sound_success")).setText("/missing.wav");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.E10), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aSecondCallsProgressTakesTheFirstOnesPlaceAndClosesWithIt() {
        Activity activity = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Two progress dialogs under different tags; hiding the second must leave no shown dialog
        // open.
        UIManager.showProgressBar(activity, "venues", "", true);
        UIManager.showProgressBar(activity, "events", "", true);
        UIManager.hideProgressBar("events");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
