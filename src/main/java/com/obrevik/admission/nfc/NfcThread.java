/*
 * Handles one NFC tag on a background thread. It opens a channel to the tag, reads an IT wallet
 * ticket and posts its barcode to the activity on the main thread. It then blocks until setResult
 * supplies the redemption outcome, writes that outcome back to the tag when it is non-null, and
 * closes the channel in finally. The result handoff between the two threads is guarded by lock.
 */
package com.obrevik.admission.nfc;

import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;

import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.client.admission.itwallet.ITWalletTicketReader;
import com.obrevik.client.admission.itwallet.ITWalletTicketReaderFactory;
import com.obrevik.client.android.nfc.AndroidNfcChannelFactory;
import com.obrevik.client.common.itwallet.TicketData;
import com.obrevik.client.common.itwallet.TicketRedemptionData;
import com.obrevik.client.common.nfc.NfcChannel;

public class NfcThread extends Thread {

    private static final String TAG = "NfcThread";

    private EntryViewPagerActivity activity;

    private ITWalletTicketReader iTWalletTicketReader;

    private final Object lock = new Object();

    /**
     * This flag is kept apart from the data because a null result is valid and means nothing is
     * written; it also lets a setResult that arrives before the wait be seen.
     */
    private boolean resultSet;

    private TicketRedemptionData ticketRedemptionData;

    private Tag tag;

    public NfcThread(Tag tag, EntryViewPagerActivity activity) {
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public void run() {
        NfcChannel nfcChannel = null;
        try {
            nfcChannel = AndroidNfcChannelFactory.getNfcChannel(tag);
            iTWalletTicketReader = ITWalletTicketReaderFactory.getTicketReader(nfcChannel);

            // A null ticket is still posted, with a null barcode.
            final TicketData ticketData = iTWalletTicketReader.readTicket(nfcChannel);
            sendTicketData(ticketData);

            // wait until setResult delivers the redemption result, which may come before this
            synchronized (lock) {
                while (!resultSet) {
                    // The thread stays here, with the channel open, until setResult is called; the
                    // loop guards against wakeups that arrive before the flag is set.
                    lock.wait();
                }
            }
            if (ticketRedemptionData != null) {
                iTWalletTicketReader.writeRedemptionResult(nfcChannel, ticketRedemptionData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (nfcChannel != null) {
                    nfcChannel.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Can be called from any thread, either before or after run reaches the wait.
     */
    public void setResult(TicketRedemptionData trd) {
        synchronized (lock) {
            ticketRedemptionData = trd;
            resultSet = true;
            lock.notifyAll();
        }
    }

    private void sendTicketData(final TicketData ticketData) {
        // The thread is passed along so the activity can call setResult on it.
        final NfcThread thread = this;
        // Posting to the main looper runs the activity call on the UI thread instead of this
        // worker.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.sendBarcode(ticketData != null ? ticketData.getBarcode() : null, thread);
            }
        });
    }
}
