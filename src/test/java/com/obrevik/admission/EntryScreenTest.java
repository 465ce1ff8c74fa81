/*
 * Tests how the entry screen checks a single barcode, typed on the manual page or handed to the
 * camera page. It also covers what follows a check: the result panel, sound, ticket details,
 * history row, last-entry strip and the movement sent to the stub. Helpers reach private state by
 * reflection: the sound manager's players, and the scanner's result handler, into which a decoded
 * result is posted as the decoder thread would post it. manualPage must run before type(String),
 * which uses the page it stores.
 */
package com.obrevik.admission;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.util.SoundNotificationManager;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.db.Movements;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EntryScreenTest extends AppTestBase {

    private EntryViewPagerActivity entry;

    /**
     * Reads a field declared on the given class; pass null as the object for a static field.
     */
    private static Object field(Object object, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(object);
    }

    /** Whether the sound was started, whether or not it has finished since. */
    private static boolean played(String player) throws Exception {
        // The sound manager's static instance, then the named player on it.
        Object sounds = field(null, SoundNotificationManager.class, "instance");
        ShadowMediaPlayer.State state = shadowOf((MediaPlayer) field(sounds, SoundNotificationManager.class, player)).getState();
        // Completed playback counts too, since a short sound may end before the test looks.
        return state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED;
    }

    private View manual;

    private void manualPage() {
        manual = page(entry, 1);
    }

    private void type(String barcode) {
        type(manual, barcode);
    }

    /** Hands the camera page a decoded barcode, as the scanner's decoder thread does. */
    private void scan(String barcode) throws Exception {
        // getDeclaredField only sees fields of the class that declares them, so the handler is
        // looked up by name on BarcodeView.
        Object view = ((DecoratedBarcodeView) entry.findViewById(R.id.barcode_scanner)).getBarcodeView();
        android.os.Handler handler = (android.os.Handler) field(view, com.journeyapps.barcodescanner.BarcodeView.class, "resultHandler");
        // Posts a decode-succeeded message carrying a QR result for the barcode; idle delivers it
        // on the main looper.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(barcode, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        idle();
    }

    @Test
    public void aTypedBarcodeIsAdmittedThenRefusedAsReentry() throws Exception {
        entry = entry();
        manualPage();
        type("BC1001");
        assertEquals(entry.getString(R.string.result_title_entry_ok), text(entry.getWindow().getDecorView(), R.id.check_entry_title_id));
        assertTrue(played("playerSuccess"));
        assertFalse(played("playerFailure"));
        // After 500 ms the ticket details show the sector, A.
        idleFor(500);
        assertEquals("A", text(entry.getWindow().getDecorView(), R.id.fragment_ticket_details_sector));
        assertEquals("BC1001", DatabaseManager.getHistory().getLastHistoryElement().getBarcode());
        // Two seconds later the last-entry strip holds the admitted barcode and its subtitle.
        idleFor(2000);
        assertEquals("BC1001", text(entry.getWindow().getDecorView(), R.id.last_entry_barcode_id));
        assertEquals(entry.getString(R.string.result_subtitle_entry_ok), text(entry.getWindow().getDecorView(), R.id.last_entry_subtitle_id));

        // The same barcode again is refused as a re-entry, with the failure sound.
        type("BC1001");
        assertEquals(entry.getString(R.string.result_subtitle_entry_fail_reenter), text(entry.getWindow().getDecorView(), R.id.check_entry_subtitle_id));
        assertTrue(played("playerFailure"));
    }

    @Test
    public void anEmptyFieldIsIgnoredAndAnUnknownBarcodeFails() {
        entry = entry();
        manualPage();
        // An empty field writes no history row at all.
        type("");
        assertNull(DatabaseManager.getHistory().getLastHistoryElement());
        type("NOPE");
        assertEquals(entry.getString(R.string.result_subtitle_entry_fail_invalid_ticket), text(entry.getWindow().getDecorView(), R.id.check_entry_subtitle_id));
        // An unknown barcode is still recorded, with TICKET_NOT_FOUND.
        assertEquals(CheckBarcodeResultType.TICKET_NOT_FOUND, DatabaseManager.getHistory().getLastHistoryElement().getResult());
    }

    @Test
    public void theDirectionToggleSendsOut() {
        entry = entry();
        manualPage();
        type("BC1001");
        // Waits for the first check to settle before the direction is toggled.
        idleFor(2500);
        manual.findViewById(R.id.direction_button).performClick();
        type("BC1001");
        assertEquals(entry.getString(R.string.result_title_exit_ok), text(entry.getWindow().getDecorView(), R.id.check_entry_title_id));
        List<Movements> movements = stub.getMovements();
        // The stub's last recorded movement has direction O.
        assertEquals("O", movements.get(movements.size() - 1).getDirection());
    }

    @Test
    public void aCameraScanIsCheckedLikeATypedOne() throws Exception {
        entry = entry();
        scan("BC1001");
        assertEquals(entry.getString(R.string.result_title_entry_ok), text(entry.getWindow().getDecorView(), R.id.check_entry_title_id));
        idleFor(500);
        assertEquals("A", text(entry.getWindow().getDecorView(), R.id.fragment_ticket_details_sector));
        assertEquals("BC1001", DatabaseManager.getHistory().getLastHistoryElement().getBarcode());
    }

    @Test
    public void aQuickSwipeAwayAndBackLeavesTheCameraOpen() {
        // Written before the entry screen is built, so the screen reads it.
        PrefsManager.putString("camera_mode", "2");
        entry = entry();
        ViewPager pager = (ViewPager) entry.findViewById(R.id.entry_pager);
        // Leaves the camera page for only 100 ms before coming back; one second later the camera
        // must still be open.
        pager.setCurrentItem(1);
        idleFor(100);
        pager.setCurrentItem(0);
        idleFor(1000);
        assertNotNull(((DecoratedBarcodeView) entry.findViewById(R.id.barcode_scanner)).getBarcodeView().getCameraInstance());
    }

    @Test
    public void theNetworkErrorDialogComesBackAfterOneWasSuppressed() {
        entry = entry();
        manualPage();
        // With the stub stopped, each check ends in the network error dialog.
        stub.stop();
        type("BC1001");
        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        type("BC1002");
        // The second failure shows no new dialog while the first is open.
        assertEquals(first, ShadowAlertDialog.getLatestDialog());
        // Dismissing with the negative button lets the third failure open a new dialog.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        type("BC1003");
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(false, first == ShadowAlertDialog.getLatestDialog());
    }
}
