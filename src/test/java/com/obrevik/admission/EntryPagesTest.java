/*
 * Tests the entry screen's name search, history and statistics pages and the details screen. Each
 * test starts from AppTestBase.entry, which logs in and opens the first event. The swipe helper
 * feeds raw touch events to a row, then steps the clock until the result panel of the check it
 * triggers appears.
 */
package com.obrevik.admission;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.util.ActivityName;
import com.obrevik.admission.util.ArcProgress;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.android.manager.UIManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EntryPagesTest extends AppTestBase {

    /**
     * Page positions in the entry pager, as passed to page().
     */
    private static final int MANUAL = 1, NAMES = 2, HISTORY = 3, STATISTICS = 4;

    private EntryViewPagerActivity entry;

    /**
     * Lays out the rows before reading one; the row is looked up again for each use rather than
     * kept.
     */
    private static View row(ExpandableListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    /**
     * Drags the row sideways (the frames of its animation run as the test moves the clock) and
     * waits for the result panel of the check that follows.
     */
    private static void swipe(View page, View row, int distance) {
        // With the choreographer paused, animation frames run only as idleFor moves the clock.
        ShadowChoreographer.setPaused(true);
        // The panel shown before the swipe, so the loop can tell a new one from it.
        View shown = page.findViewById(R.id.check_entry_title_id);
        long now = SystemClock.uptimeMillis();
        // Down at x 100, then move and up at 100 + distance: 100 gives a drag right to x 200, and
        // -100 a drag left to x 0.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + distance, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + distance, 10, 0));
        // Polls up to 30 times at 100 ms and returns once a different panel view appears; after
        // 3000 ms it returns anyway and leaves the failure to the caller's assertion.
        for (int waited = 0; waited < 3000; waited += 100) {
            idleFor(100);
            View panel = page.findViewById(R.id.check_entry_title_id);
            if (panel != null && panel != shown) {
                return;
            }
        }
    }

    @Test
    public void aNameSearchListsTicketsThatSwipesLetInAndOut() {
        entry = entry();
        View names = page(entry, NAMES);
        type(names, "kov");
        ExpandableListView list = (ExpandableListView) names.findViewById(R.id.name_list);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        // Row 0 is the group header; the name carries its ticket count, 2.
        assertEquals("Kovacs Jan (2)", text(row(list, 0), R.id.tv_group_name));

        // The group's info button shows the holder's e-mail in a snackbar.
        row(list, 0).findViewById(R.id.group_info).performClick();
        idle();
        assertEquals("jan.kovacs@example.com", text(entry.getWindow().getDecorView(), android.support.design.R.id.snackbar_text));

        // Row 1 is the first ticket under the expanded group; a right drag checks it in, a left
        // drag checks it out.
        swipe(names, row(list, 1), 100);
        assertEquals(entry.getString(R.string.result_title_entry_ok), text(names, R.id.check_entry_title_id));
        idleFor(1000);
        swipe(names, row(list, 1), -100);
        assertEquals(entry.getString(R.string.result_title_exit_ok), text(names, R.id.check_entry_title_id));

        // a plain tap afterwards checks nothing
        int requests = stub.getRequestUris().size();
        long now = SystemClock.uptimeMillis();
        row(list, 1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        row(list, 1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 10, 0));
        // 1500 ms lets any check a tap could trigger reach the stub before the requests are
        // counted again.
        idleFor(1500);
        assertEquals(requests, stub.getRequestUris().size());

        row(list, 1).findViewById(R.id.group_info).performClick();
        Activity info = next(entry);
        String details = text(info.getWindow().getDecorView(), R.id.entry_information);
        // The details of row 1 begin with its barcode, BC1001.
        assertTrue(details, details.startsWith(entry.getString(R.string.info_barcode) + ": BC1001"));
    }

    @Test
    public void theHistoryListsTheChecksNewestFirstAndARowOpensItsDetails() {
        entry = entry();
        View manual = page(entry, MANUAL);
        type(manual, "BC1001");
        // Each wait lets one check finish before the next is typed.
        idleFor(2500);
        type(manual, "BC1003");
        idleFor(2500);
        ListView history = (ListView) page(entry, HISTORY).findViewById(android.R.id.list);
        assertEquals(2, history.getAdapter().getCount());
        // Newest first: the second barcode typed is at the top.
        assertEquals("BC1003", ((CheckBarcodeResultModel) history.getAdapter().getItem(0)).getBarcode());
        shadowOf(history).performItemClick(0);
        Activity info = next(entry);
        assertTrue(text(info.getWindow().getDecorView(), R.id.entry_information).contains("BC1003"));
    }

    @Test
    public void theStatisticsPageShowsEachEventsCounts() throws Exception {
        entry = entry();
        type(page(entry, MANUAL), "BC1001");
        ListView statistics = (ListView) page(entry, STATISTICS).findViewById(android.R.id.list);
        shadowOf(statistics).populateItems();
        View row = statistics.getChildAt(0);
        assertEquals("Concert", text(row, R.id.tv_program_name));
        // The arc's text is private, so it is read by reflection.
        Field arcText = ArcProgress.class.getDeclaredField("text");
        arcText.setAccessible(true);
        assertEquals("5/1", arcText.get(row.findViewById(R.id.total_admitted)));
    }

    @Test
    public void detailsOpenWithoutAnEntry() {
        // Opened with no entry in its intent, the details screen shows the no-entry text.
        Activity details = start(UIManager.getIntentForActivity(ActivityName.ENTRY_INFORMATION_ACTIVITY));
        assertEquals(details.getString(R.string.no_entry_information), text(details.getWindow().getDecorView(), R.id.entry_information));
    }
}
