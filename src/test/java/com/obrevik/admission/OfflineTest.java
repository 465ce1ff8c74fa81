/*
 * Robolectric tests of offline working mode: checks run against stored tickets, stored checks are
 * uploaded once the app is back online, and a failed upload keeps them. offlineEntry() drives the
 * event list and summary screens to the entry screen. checked() types a barcode on a page, reads
 * the result subtitle, and then lets 2500 ms of scheduler time pass before the next check. The
 * stub and helpers such as choose, login, next, page and type come from AppTestBase.
 */
package com.obrevik.admission;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.ListPreference;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.activity.SettingsActivity;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.service.UploadOfflineMovementsService;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.client.android.manager.NetworkManager;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.android.manager.UIManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfflineTest extends AppTestBase {

    /**
     * Pager page indices on the entry screen: 1 for typing a barcode by hand, 2 for the search by
     * name.
     */
    private static final int MANUAL = 1, NAMES = 2;

    /** Stores both events online, then goes offline and opens the entry screen for the first. */
    private EntryViewPagerActivity offlineEntry() {
        choose(0, 1);
        // Mode "2" is the offline mode and "1" (see backOnline) the online one; both are set
        // through the settings screen.
        workingMode("2");
        Activity events = start(UIManager.getIntentForActivity(ActivityName.EVENT_ACTIVITY));
        // A click on row 0 and then list_next picks the first event and moves on to the summary,
        // whose start button opens the entry screen.
        shadowOf((ListView) events.findViewById(R.id.list)).performItemClick(0);
        events.findViewById(R.id.list_next).performClick();
        Activity summary = next(events);
        summary.findViewById(R.id.selected_start).performClick();
        return next(summary);
    }

    /**
     * The subtitle is read straight after typing; the 2500 ms that follow run the screen's delayed
     * work before the caller types the next barcode.
     */
    private String checked(EntryViewPagerActivity entry, View page, String barcode) {
        type(page, barcode);
        String subtitle = text(page, R.id.check_entry_subtitle_id);
        idleFor(2500);
        return subtitle;
    }

    private void workingMode(String mode) {
        // Setting the ListPreference value stores the mode in the shared preferences, as a user's
        // choice would.
        SettingsActivity settings = start(UIManager.getIntentForActivity(ActivityName.SETTINGS_ACTIVITY));
        ((ListPreference) settings.findPreference("working_mode")).setValue(mode);
    }

    /** Back online: online working mode in the settings, and one login. */
    private void backOnline() {
        workingMode("1");
        login("user1", "pw1");
    }

    /** Runs the service the app started, as the system would, until its uploads have answered. */
    private void runUploadService() throws Exception {
        // Takes the next service start the app asked for and checks it is the offline upload
        // service; Robolectric does not run started services by itself, so the test builds and
        // starts it.
        Intent upload = shadowOf((Application) context).getNextStartedService();
        assertEquals(UploadOfflineMovementsService.class.getName(), upload.getComponent().getClassName());
        UploadOfflineMovementsService service = Robolectric.buildService(UploadOfflineMovementsService.class, upload)
                .create().startCommand(0, 1).get();
        // the service works on its own thread and stops itself when it has sent the movements
        for (int waited = 0; waited < 5000 && !shadowOf(service).isStoppedBySelf(); waited += 20) {
            Thread.sleep(20);
        }
        // The loop gives up after 5000 ms; idle() then runs the work the uploads left on the main
        // looper before the asserts.
        idle();
    }

    @Test
    public void offlineChecksFollowTheStoredTickets() {
        EntryViewPagerActivity entry = offlineEntry();
        View manual = page(entry, MANUAL);
        // the network coming back does not make an offline check an online one
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(NetworkManager.getInstance().isOnline());

        // One barcode walks the offline rules: the first entry is OK, a second entry is refused as
        // a re-entry, and after the direction button switches to exit, the exit is OK. The button
        // is pressed again to return to entry.
        assertEquals(entry.getString(R.string.result_subtitle_entry_ok), checked(entry, manual, "BC1001"));
        assertEquals(entry.getString(R.string.result_subtitle_entry_fail_reenter), checked(entry, manual, "BC1001"));
        manual.findViewById(R.id.direction_button).performClick();
        assertEquals(entry.getString(R.string.result_subtitle_exit_ok), checked(entry, manual, "BC1001"));
        manual.findViewById(R.id.direction_button).performClick();
        // The remaining barcodes are rejected from the stored data as an invalid ticket, an unsold
        // ticket and one out of date; the 2 offline movements match the two OK results above.
        assertEquals(entry.getString(R.string.result_subtitle_entry_fail_invalid_ticket), checked(entry, manual, "BC2001"));
        assertEquals(entry.getString(R.string.result_subtitle_entry_unsold_ticket), checked(entry, manual, "BC1004"));
        assertEquals(entry.getString(R.string.result_subtitle_entry_out_of_date), checked(entry, manual, "BC1006"));
        assertEquals(2, DatabaseManager.getHistory().getOfflineMovements().size());

        View names = page(entry, NAMES);
        // Typing part of a name on the names page filters the stored tickets; the first group must
        // hold two tickets.
        type(names, "kov");
        assertEquals(2, ((ExpandableListView) names.findViewById(R.id.name_list)).getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void afterANewStartOfflineTheStoredSectorsAreChosen() {
        // Sector entry and offline mode go straight into the preferences, and onCreate is called
        // again to imitate a new start that already has stored data.
        PrefsManager.putBoolean("sector_entry", true);
        choose(0);
        PrefsManager.putString("working_mode", "2");
        ((Application) context).onCreate();

        // login returns the activity it lands on, and next() gives the activity started from it,
        // here the event list.
        Activity events = next(login("user1", "pw1"));
        shadowOf((ListView) events.findViewById(R.id.list)).performItemClick(0);
        events.findViewById(R.id.list_next).performClick();
        Activity sectors = next(events);
        ListView list = (ListView) sectors.findViewById(R.id.list);
        // Two stored sectors are offered; populateItems lays out the rows so that child 0 exists
        // and can be clicked, which chooses only the first sector.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        sectors.findViewById(R.id.list_next).performClick();
        Activity summary = next(sectors);
        summary.findViewById(R.id.selected_start).performClick();
        EntryViewPagerActivity entry = next(summary);
        // With only the first sector chosen, BC1002 must give the wrong-sector subtitle.
        assertEquals(entry.getString(R.string.result_subtitle_entry_fail_sector), checked(entry, page(entry, MANUAL), "BC1002"));
    }

    @Test
    public void offlineChecksAreUploadedWhenBackOnline() throws Exception {
        EntryViewPagerActivity entry = offlineEntry();
        checked(entry, page(entry, MANUAL), "BC1003");
        // The stub's movement count before the upload is the index at which the uploaded movement
        // must appear.
        int before = stub.getMovements().size();
        backOnline();
        runUploadService();
        assertTrue(DatabaseManager.getHistory().getOfflineMovements().isEmpty());
        assertEquals("BC1003", stub.getMovements().get(before).getBarcode());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected after the successful upload.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void aFailedUploadLeavesTheChecksPending() throws Exception {
        EntryViewPagerActivity entry = offlineEntry();
        checked(entry, page(entry, MANUAL), "BC1003");
        backOnline();
        // The stub is stopped only after backOnline has logged in through it, so that only the
        // upload's requests fail and the one stored check stays pending.
        stub.stop();
        runUploadService();
        assertEquals(1, DatabaseManager.getHistory().getOfflineMovements().size());
    }
}
