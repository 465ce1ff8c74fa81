/*
 * Loads the events from AdmissionController and shows them as a multiple-choice list with name,
 * start time, venue and audit. The Next button writes each row's checked state back into the
 * models and stores them in AdmissionApplication. With an online API it then saves the selected
 * events, with their tickets and sectors, to the local database. Finally it opens the sectors or
 * the selected-events screen. When the venue is unknown, the server can list venues and the API is
 * not STEM5, it hands over to the venue screen instead.
 */
package com.obrevik.admission.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.obrevik.admission.R;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.controller.AdmissionController;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.client.admission.api.AdmissionApiOffline;
import com.obrevik.client.admission.api.AdmissionApiType;
import com.obrevik.client.admission.api.IAdmissionApi;
import com.obrevik.client.admission.common.Constants;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.client.admission.datamodels.event.EventModel;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.android.manager.UIManager;
import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.SectorsResultModel;
import com.obrevik.core.admission.model.admission.TicketsForEventParamModel;
import com.obrevik.core.admission.model.admission.TicketsForEventResultModel;
import com.obrevik.core.admission.model.db.Sectors;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the events of the venue (offline: the stored ones) for choosing one or more.
 */
public class EventActivity extends BaseActivity {

    /**
     * Null until the events load; rows come only from it, so Next cannot be pressed while it is
     * null.
     */
    private List<EventModel> events;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // the venue comes first where it is not known and the server lists venues
        if (AdmissionApplication.getVenueId() == 0 && !(ApiManager.getAdmissionApi() instanceof AdmissionApiOffline)
                && ApiManager.getApiConfiguration().getApiType() != AdmissionApiType.STEM5) {
            // finish() takes this screen off the stack, so Back from the venue screen does not
            // return to an event list without a venue.
            startActivity(UIManager.getIntentForActivity(ActivityName.VENUE_ACTIVITY));
            finish();
            return;
        }
        list = (ListView) findViewById(R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        final Button next = (Button) findViewById(R.id.list_next);
        next.setVisibility(View.VISIBLE);
        // Stays disabled until at least one row is checked.
        next.setEnabled(false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-evaluated on every tap, so unchecking the last row disables Next again.
                next.setEnabled(list.getCheckedItemCount() > 0);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row i was built from events.get(i), so the list's checked positions map straight
                // onto the models.
                for (int i = 0; i < events.size(); i++) {
                    events.get(i).setSelected(list.isItemChecked(i));
                }
                // Must come before storeForOfflineUse, which reads the selection back through
                // getSelectedEventsList.
                AdmissionApplication.setEventList(events);
                if (!(ApiManager.getAdmissionApi() instanceof AdmissionApiOffline)) {
                    // The offline API already works from stored data, so nothing is downloaded in
                    // that mode.
                    storeForOfflineUse();
                }
                // The sector screen is used only when sector entry is switched on and sameAudit()
                // holds.
                boolean sectors = PrefsManager.getBoolean(com.obrevik.admission.util.Constants.KEY_SECTOR_ENTRY, false) && AdmissionApplication.sameAudit();
                startActivity(UIManager.getIntentForActivity(sectors ? ActivityName.SECTORS_ACTIVITY : ActivityName.SELECTED_EVENTS_ACTIVITY));
            }
        });

        AdmissionController.getEvents(new CallbackBase<EventContainerModel>(this, getString(R.string.loading), true) {
            @Override
            public void onSuccess(EventContainerModel container) {
                events = container.getEvents();
                List<String> rows = new ArrayList<>();
                for (EventModel event : events) {
                    // Each row has the program name on one line, then date, a space and time, e.g.
                    // "Concert\n<date> <time>, <venue>, <audit>".
                    StringBuilder row = new StringBuilder(event.getProgramName()).append('\n')
                            .append(Constants.DATE_FORMAT.format(event.getStartDate())).append(' ')
                            .append(Constants.TIME_FORMAT.format(event.getStartDate()));
                    // Venue and audit are added only when present, each after a comma.
                    for (String place : new String[]{event.getVenueName(), event.getAuditName()}) {
                        if (place != null) {
                            row.append(", ").append(place);
                        }
                    }
                    rows.add(row.toString());
                }
                list.setAdapter(new ArrayAdapter<>(EventActivity.this, android.R.layout.simple_list_item_multiple_choice, rows));
            }
        });
    }

    /**
     * Stores the chosen events, and downloads and stores their tickets and sectors, for checking
     * them offline later.
     */
    private void storeForOfflineUse() {
        IAdmissionApi api = ApiManager.getAdmissionApi();
        int venueId = AdmissionApplication.getVenueId();
        // Every selected event is saved, then its tickets and, if it has an audit, its sectors are
        // requested with the current venue id.
        for (EventModel event : AdmissionApplication.getSelectedEventsList()) {
            DatabaseManager.getEvents().insertOrUpdateEvent(event);
            TicketsForEventParamModel tickets = new TicketsForEventParamModel();
            tickets.venueId = venueId;
            tickets.eventId = event.getId();
            // No loading text and false as the third argument, unlike the visible event load;
            // results are stored only on success.
            api.getTicketsForEvent(tickets, new CallbackBase<TicketsForEventResultModel>(this, null, false) {
                @Override
                public void onSuccess(TicketsForEventResultModel result) {
                    DatabaseManager.getTickets().addTickets(result.tickets);
                }
            });
            // Events without an audit id get no sector request.
            if (event.getAuditId() != null) {
                api.getSectors(new SectorsParamModel(venueId, event.getAuditId()), new CallbackBase<SectorsResultModel>(this, null, false) {
                    @Override
                    public void onSuccess(SectorsResultModel result) {
                        for (Sectors sector : result.sectors) {
                            DatabaseManager.getSectorHandler().insertOrUpdateSector(sector);
                        }
                    }
                });
            }
        }
        // Called once, after a request has been issued for every selected event.
        DatabaseManager.checkEventIdsInDatabase();
    }
}
