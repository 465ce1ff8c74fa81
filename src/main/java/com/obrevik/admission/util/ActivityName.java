/*
 * Collects the custom intent action strings, one per screen, under a shared action prefix; code
 * that starts a screen by action must use the exact string, since actions match as plain text.
 */
package com.obrevik.admission.util;

/**
 * Used to describe the intents associated with each activity
 */
public class ActivityName {
    /**
     * Changing a value changes which action every user of the constant sends or matches, since
     * they all read it from here.
     */
    public static final String ENTRY_ACTIVITY = "com.obrevik.intent.action.ENTRY";
    public static final String ENTRY_INFORMATION_ACTIVITY = "com.obrevik.intent.action.ENTRY_INFORMATION";
    public static final String SELECTED_EVENTS_ACTIVITY = "com.obrevik.intent.action.SELECTED_EVENTS";
    public static final String EVENT_ACTIVITY = "com.obrevik.intent.action.EVENT";
    public static final String VENUE_ACTIVITY = "com.obrevik.intent.action.VENUE";
    public static final String ENTRY_4_4_ACTIVITY = "com.obrevik.intent.action.ENTRY_4_4";
    public static final String ENDPOINTS_ACTIVITY = "com.obrevik.intent.action.ENDPOINTS";
    public static final String SECTORS_ACTIVITY = "com.obrevik.intent.action.SECTORS";
    public static final String SETTINGS_ACTIVITY = "com.obrevik.intent.action.SETTINGS";
}
