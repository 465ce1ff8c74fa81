/*
 * Shows a summary of the events picked earlier, read from the application's static selection:
 * their names, their date range and their time range. A start button leads on to an entry screen,
 * and the screen it picks depends on the Android version.
 */
package com.obrevik.admission.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.client.admission.datamodels.event.EventModel;
import com.obrevik.client.android.manager.UIManager;

import java.util.ArrayList;

/**
 * The chosen events, their dates and times, and the way on to the entry screen.
 */
public class SelectedEventsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call; until then those calls return null
        // and the setText calls below fail.
        setContentView(R.layout.activity_selected_events);

        // One list feeds both the date and the time interval, so the two always describe the same
        // events; the names string is trimmed so stray outer whitespace is not shown.
        ArrayList<EventModel> selected = AdmissionApplication.getSelectedEventsList();
        ((TextView) findViewById(R.id.selected_events)).setText(AdmissionApplication.getStringSelectedEvents().trim());
        ((TextView) findViewById(R.id.selected_dates)).setText(AdmissionApplication.getDateInterval(selected));
        ((TextView) findViewById(R.id.selected_times)).setText(AdmissionApplication.getTimeInterval(selected));
        // Only opens the entry screen; this activity stays on the back stack, so back returns to
        // this summary.
        findViewById(R.id.selected_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the KitKat entry screen is the one the fragments expect from 4.4 on
                startActivity(UIManager.getIntentForActivity(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        ? ActivityName.ENTRY_4_4_ACTIVITY : ActivityName.ENTRY_ACTIVITY));
            }
        });
    }
}
