package com.obrevik.admission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.activity.LoginActivity;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.stubs.AdmissionServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric against a fresh stub server; API calls run their background part
 * on the calling thread, and idle() delivers their results.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected AdmissionServerStub stub;
    protected Context context;

    @Before
    public void startStub() throws Exception {
        // The port the stub really listens on is read back from it below, so no test assumes a
        // fixed port.
        stub = AdmissionServerStub.start(0, "stubs/data.json");
        context = RuntimeEnvironment.getApplication();
        // AsyncTask background work runs on the calling thread, so only its main-looper results
        // wait for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The login server API must point at this run's stub before any login.
        ApiManager.getLoginServerApi().getApiConfiguration().setApiPort(stub.getPort());
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /** Local connection settings that name the stub as the admission server. */
    protected void useServer(String serverType, String path, String venueId) {
        PrefsManager.putString("connection_mode", "2");
        PrefsManager.putString("server_type", serverType);
        PrefsManager.putString("server_address", "http://localhost" + path);
        // The stub's port exists only after startStub, so this may only be called from a test
        // body.
        PrefsManager.putString("server_port", String.valueOf(stub.getPort()));
        PrefsManager.putString("venue_id", venueId);
    }

    protected static void idle() {
        // Runs what is due on the main looper now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the intent resolves to, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            // Resolving through the package manager lets implicit intents work too. A null from
            // resolveActivity ends in a NullPointerException.
            String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            // A copy of the intent, so the started activity and the caller never share one
            // instance. setup() drives create, start and resume.
            T activity = (T) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), new Intent(intent)).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that the given one started last. */
    protected <T extends Activity> T next(Activity from) {
        // The started intent is taken from the activity's queue, so each call yields the following
        // one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return start(intent);
    }

    protected static void idleFor(long millis) {
        // Moves the clock forward and runs the delayed tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Logs in to the stub's ITAS server and chooses the events at the given rows; gives the next screen. */
    protected <T extends Activity> T choose(int... rows) {
        // Server type "3" is the ITAS server, with venue 12.
        useServer("3", "", "12");
        Activity events = next(login("user1", "pw1"));
        ListView list = (ListView) events.findViewById(R.id.list);
        for (int row : rows) {
            shadowOf(list).performItemClick(row);
        }
        events.findViewById(R.id.list_next).performClick();
        // Lets the events screen act on the click before the next screen is read.
        idle();
        return next(events);
    }

    /** The entry screen for the stub's first event. */
    protected EntryViewPagerActivity entry() {
        Activity summary = choose(0);
        summary.findViewById(R.id.selected_start).performClick();
        return next(summary);
    }

    /** Shows the entry screen's page at the position and gives its view. */
    protected static View page(EntryViewPagerActivity entry, int position) {
        ((ViewPager) entry.findViewById(R.id.entry_pager)).setCurrentItem(position);
        // Gives the page change time to settle before the current fragment is read.
        idleFor(300);
        return entry.getActualFragment().getView();
    }

    /** Types into the page's field, and presses its check button where it has one. */
    protected static void type(View page, String text) {
        ((EditText) page.findViewById(R.id.manual_barcode_edit_text_id)).setText(text);
        View check = page.findViewById(R.id.check_button);
        // Not every page has a check button; on those, setting the text alone starts the check.
        if (check != null) {
            check.performClick();
        }
        // Long enough for the check's result to appear.
        idleFor(800);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected LoginActivity login(String user, String password) {
        // The launcher intent resolves to the login screen.
        LoginActivity login = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        ((EditText) login.findViewById(R.id.login_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        idle();
        return login;
    }
}
