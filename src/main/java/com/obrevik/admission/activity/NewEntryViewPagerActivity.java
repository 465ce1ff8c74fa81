/*
 * Same entry screen, but it starts a delayed transition on the last-entry container before each
 * update, so the fragment swap there is animated.
 */
package com.obrevik.admission.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.TransitionManager;
import android.view.ViewGroup;

import com.obrevik.admission.R;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;

/**
 * The entry screen from Android 4.4 on, where the last entry's change is animated.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class NewEntryViewPagerActivity extends EntryViewPagerActivity {

    @Override
    public void updateLastResult(CheckBarcodeResultModel model) {
        // The transition must begin before the replacement in super, so it captures the layout
        // before the change.
        TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.last_entry_container));
        super.updateLastResult(model);
    }
}
