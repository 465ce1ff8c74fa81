/*
 * Asks the admission API for the venues of the configured server name and ticket issuer, then
 * lists their names. Tapping a row stores that venue's id in the application and opens the event
 * screen. The loading text goes to the callback while the request runs, and onSuccess fills the
 * list later.
 */
package com.obrevik.admission.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obrevik.admission.R;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.client.admission.configuration.AdmissionApiConfiguration;
import com.obrevik.client.admission.datamodels.venue.VenueContainerModel;
import com.obrevik.client.admission.datamodels.venue.VenueModel;
import com.obrevik.client.admission.datamodels.venue.VenueParamModel;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.client.android.manager.UIManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the venue when the settings name none, then goes on to the events.
 */
public class VenueActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Final so the anonymous callback can fill it when the reply arrives.
        final ListView list = (ListView) findViewById(R.id.list);
        AdmissionApiConfiguration configuration = ApiManager.getApiConfiguration();
        ApiManager.getAdmissionApi().getVenueList(new VenueParamModel(configuration.getAdmissionServerName(), configuration.getTicketIssuerId()),
                new CallbackBase<VenueContainerModel>(this, getString(R.string.loading), true) {
                    @Override
                    public void onSuccess(final VenueContainerModel venues) {
                        // The names are added in the order of getVenueList, so a row's position is
                        // also the index of its venue; the click handler relies on this.
                        List<String> names = new ArrayList<>();
                        for (VenueModel venue : venues.getVenueList()) {
                            names.add(venue.getName());
                        }
                        list.setAdapter(new ArrayAdapter<>(VenueActivity.this, android.R.layout.simple_list_item_1, names));
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // venues is captured from onSuccess, so the click reads the same
                                // list the rows were built from.
                                AdmissionApplication.setVenueId(venues.getVenueList().get(position).getId());
                                startActivity(UIManager.getIntentForActivity(ActivityName.EVENT_ACTIVITY));
                                // Finishing removes the venue picker, so back from the event
                                // screen does not return to it.
                                finish();
                            }
                        });
                    }
                });
    }
}
