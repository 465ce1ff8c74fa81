/*
 * Lists the sectors of the chosen audit as check boxes. It keeps the checked ones in a list that
 * Next hands to AdmissionApplication before opening the selected-events screen. The venue id for
 * the request comes from the selected event when offline, and otherwise from AdmissionApplication.
 */
package com.obrevik.admission.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.obrevik.admission.R;
import com.obrevik.admission.adapter.SectorAdapter;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.client.admission.api.AdmissionApiOffline;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.client.android.manager.UIManager;
import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.SectorsResultModel;
import com.obrevik.core.admission.model.db.Sectors;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the sectors of the chosen events' audit; every barcode check then sends them.
 */
public class SectorsActivity extends BaseActivity {

    /**
     * Shared by the adapter and the Next button; Next passes this same list, so it holds whatever
     * is checked at that moment.
     */
    private final List<Sectors> checked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        final ListView list = (ListView) findViewById(R.id.list);
        View next = findViewById(R.id.list_next);
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdmissionApplication.setSectorList(checked);
                startActivity(UIManager.getIntentForActivity(ActivityName.SELECTED_EVENTS_ACTIVITY));
            }
        });
        // offline the venue may be unknown: it is that of the chosen events, which share one audit
        int venueId = ApiManager.getAdmissionApi() instanceof AdmissionApiOffline
                ? AdmissionApplication.getSelectedEventModel().getVenueId() : AdmissionApplication.getVenueId();
        // The audit id comes from AdmissionApplication, and the result fills the list through
        // CheckedSectorAdapter.
        ApiManager.getAdmissionApi().getSectors(new SectorsParamModel(venueId, AdmissionApplication.getAuditId()),
                new CallbackBase<SectorsResultModel>(this, getString(R.string.loading), true) {
                    @Override
                    public void onSuccess(SectorsResultModel result) {
                        list.setAdapter(new CheckedSectorAdapter(result.sectors));
                    }
                });
    }

    /** The sector a row shows. */
    private static class Row {
        /**
         * Re-pointed every time the recycled row shows another sector.
         */
        Sectors sector;
    }

    /** A check box a sector. */
    private class CheckedSectorAdapter extends SectorAdapter {

        CheckedSectorAdapter(List<Sectors> sectors) {
            super(SectorsActivity.this, sectors);
        }

        @Override
        protected Object initViewHolder(View view) {
            ((CheckBox) view).setOnCheckedChangeListener(this);
            // onCheckedChanged reads this holder back from the check box's tag.
            return new Row();
        }

        @Override
        protected void setupViewsInViewHolder(Object vh, int position, View view, Sectors item) {
            ((Row) vh).sector = item;
            CheckBox box = (CheckBox) view;
            box.setText(item.getSectorName());
            // The sector is assigned before setChecked, so any listener call this triggers acts on
            // the sector now shown, not the row's previous one.
            box.setChecked(checked.contains(item));
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            Sectors sector = ((Row) button.getTag()).sector;
            // Removing first keeps each sector at most once: checking an already listed sector
            // leaves one copy, and unchecking it leaves none.
            checked.remove(sector);
            if (isChecked) {
                checked.add(sector);
            }
        }
    }
}
