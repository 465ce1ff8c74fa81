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

    private Object lock;

    private TicketRedemptionData ticketRedemptionData;

    private Tag tag;

    public NfcThread(Tag tag, EntryViewPagerActivity activity) {
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            NfcChannel nfcChannel = AndroidNfcChannelFactory.getNfcChannel(tag);
            iTWalletTicketReader = ITWalletTicketReaderFactory.getTicketReader(nfcChannel);

            final TicketData ticketData = iTWalletTicketReader.readTicket(nfcChannel);
            lock = new Object();
            sendTicketData(ticketData);

            // wait until setResult delivers the redemption result
            synchronized (lock) {
                lock.wait();
            }
            if (ticketRedemptionData != null) {
                iTWalletTicketReader.writeRedemptionResult(nfcChannel, ticketRedemptionData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setResult(TicketRedemptionData trd) {
        ticketRedemptionData = trd;
        synchronized (lock) {
            lock.notify();
        }
    }

    private void sendTicketData(final TicketData ticketData) {
        final NfcThread thread = this;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.sendBarcode(ticketData != null ? ticketData.getBarcode() : null, thread);
            }
        });
    }
}
