package com.obrevik.client.admission.common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Display formats of the client; used on the UI thread only.
 */
public class Constants {
    /**
     * SimpleDateFormat keeps state while formatting, so these shared instances are not
     * thread-safe.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy. MM. dd.");
    public static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
}
