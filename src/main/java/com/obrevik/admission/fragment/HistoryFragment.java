/*
 * Lists past barcode checks for the selected events and opens the details of a tapped entry. The
 * list is reloaded from DatabaseManager each time the page is shown. A tap hands the chosen row to
 * the next screen through ObjectTransferManager.
 */
package com.obrevik.admission.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obrevik.admission.R;
import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.adapter.HistoryListAdapter;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.android.manager.ObjectTransferManager;
import com.obrevik.client.android.manager.UIManager;

import java.util.List;

/**
 * Display last checked tickets list or history
 */
public class HistoryFragment extends ListFragment implements EntryViewPagerActivity.ScanResultListener {

    private EntryViewPagerActivity entryViewPagerActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The host must be an EntryViewPagerActivity, or the cast throws ClassCastException.
        entryViewPagerActivity = (EntryViewPagerActivity) getActivity();
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The item is stored under "barcode_entry" before the activity starts, so the receiving
        // screen can read it by that key.
        ObjectTransferManager.putObject("barcode_entry", getListAdapter().getItem(position));
        Intent intent = UIManager
                .getIntentForActivity("com.obrevik.intent.action.ENTRY_INFORMATION");
        startActivity(intent);
    }

    @Override
    public void onFragmentShow() {
        // Skipped when the fragment is not attached; the cached activity reference is used only
        // after this check.
        if (getActivity() != null) {
            entryViewPagerActivity.hideStatistics();
            entryViewPagerActivity.hideLastResult();

            List<CheckBarcodeResultModel> checkBarcodeResultModelList = DatabaseManager
                    .getHistory().getSelectedEventsHistoryElements();

            HistoryListAdapter adapter = new HistoryListAdapter(getActivity(), checkBarcodeResultModelList);

            // A new adapter on each show replaces the previous list.
            setListAdapter(adapter);
        }
    }

    @Override
    public void onFragmentHide() {

    }
}
