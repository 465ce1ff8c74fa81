/*
 * Shows the display names of the endpoints passed in the starting intent as a plain list. Tapping
 * a row returns the endpoint at that position as RESULT_OK and closes the screen.
 */
package com.obrevik.admission.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obrevik.admission.R;
import com.obrevik.admission.util.Constants;
import com.obrevik.client.admission.datamodels.user.loginserver.Endpoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the endpoints (or ticket issuers) handed over under KEY_ENDPOINTS and returns the chosen
 * one under KEY_ENDPOINT.
 */
public class EndpointsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The caller must put a list under KEY_ENDPOINTS, because the loop below reads it without
        // a null check.
        @SuppressWarnings("unchecked")
        final List<Endpoint> endpoints = (List<Endpoint>) getIntent().getSerializableExtra(Constants.KEY_ENDPOINTS);
        // Names are added in the same order as the endpoints, so a row's position is also its
        // index in endpoints.
        List<String> names = new ArrayList<>();
        for (Endpoint endpoint : endpoints) {
            names.add(endpoint.getEndpointDisplayName());
        }
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes endpoints directly, which holds only while the list shows names
                // in endpoint order.
                setResult(RESULT_OK, new Intent().putExtra(Constants.KEY_ENDPOINT, endpoints.get(position)));
                finish();
            }
        });
    }
}
