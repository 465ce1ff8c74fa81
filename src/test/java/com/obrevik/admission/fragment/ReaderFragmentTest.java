package com.obrevik.admission.fragment;

import android.support.v4.app.Fragment;

import com.obrevik.admission.AppTestBase;
import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ReaderFragmentTest extends AppTestBase {

    @Test
    public void aResultWithoutATypeIsStoredAsTheUnknownErrorItShows() {
        EntryViewPagerActivity entry = entry();
        CheckBarcodeResultModel untyped = new CheckBarcodeResultModel();
        untyped.setBarcode("BC1001");
        for (Fragment page : entry.getSupportFragmentManager().getFragments()) {
            if (page instanceof ManualFragment) {
                ((ManualFragment) page).success(untyped, null);
            }
        }
        assertEquals(CheckBarcodeResultType.UNKNOWN_ERROR, DatabaseManager.getHistory().getLastHistoryElement().getResult());
    }
}
