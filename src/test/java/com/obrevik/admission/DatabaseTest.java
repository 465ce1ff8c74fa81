/*
 * Tests against the app's local database through DatabaseManager. They cover the pruning of old
 * history rows and the offline ticket check for a ticket carrying neither sector nor end of entry.
 * They also check whether the shared connection stays usable after another reader finishes.
 */
package com.obrevik.admission;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.admission.datamodels.event.EventModel;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.Direction;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;

import org.junit.Test;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** The rules of the local store that the offline checks and the history rest on. */
public class DatabaseTest extends AppTestBase {

    @Test
    public void onlineHistoryOlderThanThirtyDaysIsCleanedUp() {
        // Ages in milliseconds: 40 days is 40 × 86,400,000 = 3,456,000,000, more than an int can
        // hold, hence the long literal; the other row is one hour old.
        for (long age : new long[]{40L * 86400000, 3600000}) {
            CheckBarcodeResultModel check = new CheckBarcodeResultModel();
            // The age in the barcode keeps the two rows apart.
            check.setBarcode("BC" + age);
            check.setResult(CheckBarcodeResultType.OK);
            check.setMoveTime(new Date(System.currentTimeMillis() - age));
            DatabaseManager.getHistory().insertHistoryElement(check);
        }
        DatabaseManager.getHistory().deleteOldHistoryRows();
        // Only the hour-old row survives the cleanup.
        assertEquals(1, DatabaseManager.getHistory().getAllHistoryElements().size());
    }

    @Test
    public void aTicketWithoutSectorOrEndOfEntryIsKeptAndPassesTheSectorRule() throws Exception {
        EventModel event = new EventModel(101, "Concert", new Date());
        event.setSelected(true);
        // The event is marked selected so the selected id list passed to the check below holds
        // 101.
        AdmissionApplication.setEventList(Collections.singletonList(event));
        Ticketsforbarcode ticket = new Ticketsforbarcode();
        ticket.setAsticketId(BigInteger.ONE);
        ticket.setEventId(101);
        ticket.setBarcode("BC1");
        ticket.setStatusId(3);
        ticket.setTickettypeId(1);
        ticket.setAcceptable("Y");
        DatabaseManager.getTickets().addTickets(Collections.singletonList(ticket));
        // Runs before the check, so the ticket must survive expiry cleanup to be found at all.
        DatabaseManager.getTickets().deleteExpiredTickets();

        // Sector 5 is asked for while the ticket has no sector, and the check still answers OK.
        CheckBarcodeResultModel result = DatabaseManager.getInstance().checkTicket(new BarcodeParamModel("ASRV", "BC1", Direction.IN, 12,
                AdmissionApplication.getSelectedEventIdList(), Collections.singletonList(5), null));
        assertEquals(CheckBarcodeResultType.OK, result.getResult());
    }

    @Test
    public void theSharedConnectionStaysOpenForItsOtherUsers() {
        // Taken before the history read; the raw query on it afterwards fails if that read closes
        // the shared connection.
        SQLiteDatabase inUse = DatabaseManager.getInstance().getConnection();
        DatabaseManager.getHistory().getAllHistoryElements();
        Cursor count = inUse.rawQuery("SELECT count(*) FROM history", null);
        count.moveToFirst();
        assertEquals(0, count.getInt(0));
        count.close();
    }
}
