package com.obrevik.admission;

import android.nfc.tech.IsoDep;

import com.obrevik.stubs.WalletCardStub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

/**
 * Robolectric's IsoDep with the card stand-in in the field: the card answers each command.
 */
@Implements(IsoDep.class)
public class CardIsoDep extends ShadowIsoDep {

    /**
     * Static because Robolectric creates the shadow itself; a test must set the card before the
     * tag is used.
     */
    static WalletCardStub card;
    static volatile boolean closed;

    @Implementation
    @Override
    protected byte[] transceive(byte[] data) {
        return card.transceive(data);
    }

    @Implementation
    @Override
    protected void close() {
        // Only records the close, for a test to read back.
        closed = true;
    }
}
