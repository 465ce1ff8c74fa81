/*
 * Robolectric tests for reading a ticket from a contactless card. CardIsoDep, installed as a
 * shadow, answers from a WalletCardStub. tap() hands the entry screen a tag-discovered intent and
 * waits until the reader has closed the card. One test builds a card applet holding an
 * application-info file and one ticket file, listens on the reader's logger, and expects the
 * barcode in the history and exactly one logged redemption. The other offers a card with no applet
 * and expects no history entry; both open entry page 1 before tapping.
 */
package com.obrevik.admission;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.client.common.itwallet.AppInfo;
import com.obrevik.client.common.itwallet.TicketData;
import com.obrevik.stubs.WalletCardStub;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@Config(shadows = CardIsoDep.class)
public class NfcCardTest extends AppTestBase {

    /**
     * Applet identifier given to the card in the first test; the card in the second test has no
     * applet at all.
     */
    private static final String WALLET = "F000004800FA0200063E0A9C00DFA001";
    private static final int ISO_DEP = 3;

    /** Holds the card to the phone while the entry screen shows, until the card is let go. */
    private void tap(EntryViewPagerActivity entry, WalletCardStub card) throws Exception {
        // CardIsoDep reads these static fields, so each tap sets the card it will serve and clears
        // the closed flag the wait loop polls; a flag left true from an earlier tap would end the
        // wait at once.
        CardIsoDep.card = card;
        CardIsoDep.closed = false;
        // Tag has no public constructor, so its hidden factory is called by reflection with a
        // four-byte id, the one technology ISO_DEP with an empty extras bundle, and 0 for the last
        // long argument.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ReflectionHelpers.ClassParameter.from(byte[].class, new byte[]{1, 2, 3, 4}),
                ReflectionHelpers.ClassParameter.from(int[].class, new int[]{ISO_DEP}),
                ReflectionHelpers.ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ReflectionHelpers.ClassParameter.from(long.class, 0L));
        // Delivered through onNewIntent, the way a tag reaches an activity that is already on
        // screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(entry,
                new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        // Polls every 20 ms for at most 5000 ms (250 rounds), running queued main-looper work each
        // round so results the reader posts are handled; the assert below fails if the card was
        // never closed.
        for (int waited = 0; waited < 5000 && !CardIsoDep.closed; waited += 20) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("the card's thread did not end", CardIsoDep.closed);
    }

    @Test
    public void aCardTicketIsCheckedAndTheCardGetsTheRedemption() throws Exception {
        EntryViewPagerActivity entry = entry();
        page(entry, 1);
        AppInfo info = new AppInfo();
        info.setVersion((byte) 1);
        info.setTicketCount((byte) 1);
        TicketData ticket = new TicketData();
        ticket.setBarcode("BC1001");
        // Files keyed by identifier: 0100 holds the application info that announces one ticket,
        // and 0301 holds the ticket whose barcode the history must show.
        Map<String, byte[]> files = new HashMap<>();
        files.put("0100", info.toBytes());
        files.put("0301", ticket.toBytes());
        final List<String> redemptions = new ArrayList<>();
        // Redemptions are seen through java.util.logging: the handler keeps only messages starting
        // with Redemption, so the expected size of 1 means one such record for the one ticket.
        Logger.getLogger("ObreVikTicketReader").addHandler(new Handler() {
            public void publish(LogRecord record) {
                if (record.getMessage().startsWith("Redemption")) {
                    redemptions.add(record.getMessage());
                }
            }

            public void flush() {
            }

            public void close() {
            }
        });

        tap(entry, new WalletCardStub().withApplet(WALLET, files));
        assertEquals("BC1001", DatabaseManager.getHistory().getLastHistoryElement().getBarcode());
        assertEquals(1, redemptions.size());
    }

    @Test
    public void aCardWithoutTheWalletIsLetGo() throws Exception {
        EntryViewPagerActivity entry = entry();
        page(entry, 1);
        tap(entry, new WalletCardStub());
        assertNull(DatabaseManager.getHistory().getLastHistoryElement());
    }
}
