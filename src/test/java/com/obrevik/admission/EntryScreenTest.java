package com.obrevik.admission;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.fragment.ManualFragment;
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
import static org.robolectric.Shadows.shadowOf;

public class EntryScreenTest extends AppTestBase {

    private EntryViewPagerActivity entry;

    private String text(int id) {
        return ((TextView) entry.findViewById(id)).getText().toString();
    }

    private static Object field(Object object, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(object);
    }

    private static ShadowMediaPlayer.State sound(String player) throws Exception {
        Object sounds = field(null, SoundNotificationManager.class, "instance");
        return shadowOf((MediaPlayer) field(sounds, SoundNotificationManager.class, player)).getState();
    }

    private View manual;

    private void manualPage() {
        ((ViewPager) entry.findViewById(R.id.entry_pager)).setCurrentItem(1);
        idleFor(300);
        for (Fragment page : entry.getSupportFragmentManager().getFragments()) {
            if (page instanceof ManualFragment) {
                manual = page.getView();
            }
        }
    }

    private void type(String barcode) {
        ((EditText) manual.findViewById(R.id.manual_barcode_edit_text_id)).setText(barcode);
        manual.findViewById(R.id.check_button).performClick();
        idle();
    }

    /** Hands the camera page a decoded barcode, as the scanner's decoder thread does. */
    private void scan(String barcode) throws Exception {
        Object view = ((DecoratedBarcodeView) entry.findViewById(R.id.barcode_scanner)).getBarcodeView();
        android.os.Handler handler = (android.os.Handler) field(view, com.journeyapps.barcodescanner.BarcodeView.class, "resultHandler");
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(barcode, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        idle();
    }

    @Test
    public void aTypedBarcodeIsAdmittedThenRefusedAsReentry() throws Exception {
        entry = entry();
        manualPage();
        type("BC1001");
        assertEquals(entry.getString(R.string.result_title_entry_ok), text(R.id.check_entry_title_id));
        assertEquals(ShadowMediaPlayer.State.STARTED, sound("playerSuccess"));
        idleFor(500);
        assertEquals("A", text(R.id.fragment_ticket_details_sector));
        assertEquals("BC1001", DatabaseManager.getHistory().getLastHistoryElement().getBarcode());
        idleFor(2000);
        assertEquals("BC1001", text(R.id.last_entry_barcode_id));
        assertEquals(entry.getString(R.string.result_subtitle_entry_ok), text(R.id.last_entry_subtitle_id));

        type("BC1001");
        assertEquals(entry.getString(R.string.result_subtitle_entry_fail_reenter), text(R.id.check_entry_subtitle_id));
        assertEquals(ShadowMediaPlayer.State.STARTED, sound("playerFailure"));
    }

    @Test
    public void anEmptyFieldIsIgnoredAndAnUnknownBarcodeFails() {
        entry = entry();
        manualPage();
        type("");
        assertNull(DatabaseManager.getHistory().getLastHistoryElement());
        type("NOPE");
        assertEquals(entry.getString(R.string.result_subtitle_entry_fail_invalid_ticket), text(R.id.check_entry_subtitle_id));
        assertEquals(CheckBarcodeResultType.TICKET_NOT_FOUND, DatabaseManager.getHistory().getLastHistoryElement().getResult());
    }

    @Test
    public void theDirectionToggleSendsOut() {
        entry = entry();
        manualPage();
        type("BC1001");
        idleFor(2500);
        manual.findViewById(R.id.direction_button).performClick();
        type("BC1001");
        assertEquals(entry.getString(R.string.result_title_exit_ok), text(R.id.check_entry_title_id));
        List<Movements> movements = stub.getMovements();
        assertEquals("O", movements.get(movements.size() - 1).getDirection());
    }

    @Test
    public void aCameraScanIsCheckedLikeATypedOne() throws Exception {
        entry = entry();
        scan("BC1001");
        assertEquals(entry.getString(R.string.result_title_entry_ok), text(R.id.check_entry_title_id));
        idleFor(500);
        assertEquals("A", text(R.id.fragment_ticket_details_sector));
        assertEquals("BC1001", DatabaseManager.getHistory().getLastHistoryElement().getBarcode());
    }

    @Test
    public void aQuickSwipeAwayAndBackLeavesTheCameraOpen() {
        PrefsManager.putString("camera_mode", "2");
        entry = entry();
        ViewPager pager = (ViewPager) entry.findViewById(R.id.entry_pager);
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
        stub.stop();
        type("BC1001");
        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        type("BC1002");
        assertEquals(first, ShadowAlertDialog.getLatestDialog());
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        type("BC1003");
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(false, first == ShadowAlertDialog.getLatestDialog());
    }
}
