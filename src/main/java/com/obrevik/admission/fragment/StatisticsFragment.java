/*
 * List page with per-event statistics. Each time the activity reports this page as shown, it hides
 * the activity's statistics and last-result views and requests statistics for the venue and the
 * selected events; a successful answer replaces the list adapter. Hiding the page does nothing.
 */
package com.obrevik.admission.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.obrevik.admission.R;
import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.adapter.StatisticsAdapter;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.core.admission.model.admission.StatisticsParamModel;
import com.obrevik.core.admission.model.admission.StatisticsResultModel;

import java.util.Arrays;

public class StatisticsFragment extends ListFragment implements EntryViewPagerActivity.ScanResultListener {

    /**
     * Set in onCreate; the host must be an EntryViewPagerActivity or the cast throws.
     */
    private EntryViewPagerActivity entryViewPagerActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entryViewPagerActivity = (EntryViewPagerActivity)getActivity();
    }

    @Override
    public void onFragmentShow() {
        entryViewPagerActivity.hideStatistics();
        entryViewPagerActivity.hideLastResult();

        // Fetched again on every show, with a loading label, so the list refreshes each time the
        // page is opened.
        ApiManager.getAdmissionApi().getStatistics(initParamModel(), new CallbackBase<StatisticsResultModel>(getActivity(), getResources().getString(R.string.loading), true) {

            @Override
            public void onSuccess(StatisticsResultModel statisticsResultModel) {
                setListAdapter(new StatisticsAdapter(getActivity(), statisticsResultModel.statisticsEvents));
            }
        });
    }

    private StatisticsParamModel initParamModel() {
        StatisticsParamModel statisticsParamModel = new StatisticsParamModel();
        // The three statistic names are sent as fixed codes together with the venue and the
        // selected events.
        statisticsParamModel.statisticsNames = Arrays.asList("evtc", "eatc", "euatc");
        statisticsParamModel.venueId = AdmissionApplication.getVenueId();
        statisticsParamModel.eventIdList = AdmissionApplication.getSelectedEventIdList();

        return statisticsParamModel;
    }

    /**
     * Nothing to stop when the page is hidden; a request already sent still sets the adapter when
     * it returns.
     */
    @Override
    public void onFragmentHide() {

    }

}
