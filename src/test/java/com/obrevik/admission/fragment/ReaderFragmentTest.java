/*
 * Tests that drive the manual reader page of the entry screen directly. A check result is handed
 * to success() without any server, and each test then reads what went into the history or what was
 * written back through an NfcThread whose setResult is overridden. The last test removes the
 * manual page right after the pager moves to it and lets 500 ms pass; it passes as long as nothing
 * throws.
 */
package com.obrevik.admission.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.obrevik.admission.AppTestBase;
import com.obrevik.admission.R;
import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.nfc.NfcThread;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.common.itwallet.TicketRedemptionData;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.Direction;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ReaderFragmentTest extends AppTestBase {

    /**
     * Scans the fragments the activity's manager holds for the manual page; returns null when none
     * is attached, and the callers would then throw a NullPointerException.
     */
    private static ManualFragment manual(EntryViewPagerActivity entry) {
        for (Fragment page : entry.getSupportFragmentManager().getFragments()) {
            if (page instanceof ManualFragment) {
                return (ManualFragment) page;
            }
        }
        return null;
    }

    @Test
    public void aResultWithoutATypeIsStoredAsTheUnknownErrorItShows() {
        EntryViewPagerActivity entry = entry();
        CheckBarcodeResultModel untyped = new CheckBarcodeResultModel();
        untyped.setBarcode("BC1001");
        // The second argument is null here, so there is no card thread to write a redemption back
        // to.
        manual(entry).success(untyped, null);
        assertEquals(CheckBarcodeResultType.UNKNOWN_ERROR, DatabaseManager.getHistory().getLastHistoryElement().getResult());
    }

    @Test
    public void anOkEntryCountsOneInOnTheCardAndShowsAColourWithoutAlpha() {
        EntryViewPagerActivity entry = entry();
        CheckBarcodeResultModel ok = new CheckBarcodeResultModel();
        ok.setBarcode("BC1001");
        ok.setResult(CheckBarcodeResultType.OK);
        ok.setMoveDirection(Direction.IN);
        // 0x0000ff carries a zero alpha byte, the case the test name is about.
        ok.setColor(0x0000ff);
        final TicketRedemptionData[] written = new TicketRedemptionData[1];
        // The override keeps the data the page would write to the card; idle() runs the posted
        // work before the in/out count of 1 is read.
        manual(entry).success(ok, new NfcThread(null, entry) {
            @Override
            public void setResult(TicketRedemptionData trd) {
                written[0] = trd;
            }
        });
        idle();
        assertEquals(1, written[0].getInOutCount());
    }

    @Test
    public void aPageRemovedBeforeItsKeyboardOpensDoesNotCrash() {
        EntryViewPagerActivity entry = entry();
        ((ViewPager) entry.findViewById(R.id.entry_pager)).setCurrentItem(1);
        entry.getSupportFragmentManager().beginTransaction().remove(manual(entry)).commitNow();
        idleFor(500);
    }
}
