/*
 * Drives the screens that follow the event choice made through AppTestBase.choose: the sector
 * list, the summary of chosen events, and what remains of the choice once the app works offline.
 * Each test reads its results from AdmissionApplication's static selections or from the views
 * themselves.
 */
package com.obrevik.admission;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevik.admission.activity.EventActivity;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.client.admission.common.Constants;
import com.obrevik.client.admission.datamodels.event.EventModel;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.android.manager.UIManager;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameResultModel;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChosenEventsTest extends AppTestBase {

    /**
     * Reads a view's text straight from the activity, unlike the base class's helper, which needs
     * a parent view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenSectorsReachTheBarcodeCheck() {
        // Set before choosing, so the screen after the event list is a sector list with two rows.
        PrefsManager.putBoolean("sector_entry", true);
        Activity sectors = choose(0);
        ListView list = (ListView) sectors.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Lays out the rows; getChildAt returns null for a row that has no view yet.
        shadowOf(list).populateItems();
        list.getChildAt(1).performClick();
        sectors.findViewById(R.id.list_next).performClick();
        // Only the second row was clicked, and its sector id is 6.
        assertEquals(Collections.singletonList(6), AdmissionApplication.getSelectedSectorIdList());
    }

    @Test
    public void theSummaryShowsTheChosenEvents() {
        Activity summary = choose(0, 1);
        List<EventModel> chosen = AdmissionApplication.getSelectedEventsList();
        assertEquals("Concert, id=101\nTheatre, id=102", text(summary, R.id.selected_events));
        // The expected dates and times come from the chosen models through the app's own formats,
        // first and second joined with a dash, so no fixed date is written into the test.
        assertEquals(Constants.DATE_FORMAT.format(chosen.get(0).getStartDate()) + " - "
                + Constants.DATE_FORMAT.format(chosen.get(1).getStartDate()), text(summary, R.id.selected_dates));
        assertEquals(Constants.TIME_FORMAT.format(chosen.get(0).getStartDate()) + " - "
                + Constants.TIME_FORMAT.format(chosen.get(1).getStartDate()), text(summary, R.id.selected_times));
    }

    @Test
    public void chosenEventsAndTheirTicketsAreThereOffline() {
        choose(0);
        PrefsManager.putString("working_mode", "2");
        // Rebuilds the admission API after the working mode is written, so the API in use follows
        // the new mode.
        ApiManager.setAdmissionAPI();

        EventActivity events = start(UIManager.getIntentForActivity(ActivityName.EVENT_ACTIVITY));
        ListView list = (ListView) events.findViewById(R.id.list);
        // Only Concert, the one event chosen, is listed; Theatre is not.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Concert", String.valueOf(list.getAdapter().getItem(0)).split("\n")[0]);

        TicketsByNameParamModel search = new TicketsByNameParamModel();
        search.eventIdList = Collections.singletonList(101);
        search.name = "kov";
        // A one-element array lets the anonymous callback hand back its result.
        final TicketsByNameResultModel[] found = new TicketsByNameResultModel[1];
        ApiManager.getAdmissionApi().getTicketsByName(search, new ICallback<TicketsByNameResultModel>() {
            public void onSuccess(TicketsByNameResultModel result) {
                found[0] = result;
            }

            public void onFailed(int errorCode, List params) {
            }

            public void onPreExecute() {
            }

            public void onPostExecute() {
            }
        });
        // Delivers the result to the callback on the main looper.
        idle();
        // The name search for kov within event 101 finds two tickets in its first group.
        assertEquals(2, found[0].ticketGroups.get(0).tickets.size());
    }
}
