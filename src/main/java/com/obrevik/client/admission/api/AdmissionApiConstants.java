/*
 * Holds the remote function names passed to the call tasks: FUNCTION_LOGIN is used by the ITAS
 * client's login and re-login, and GET_VENUE_LIST through UPLOAD_TICKETS by the Stem4 client's XML
 * calls.
 */
package com.obrevik.client.admission.api;

public class AdmissionApiConstants {
    //functions
    public static final String FUNCTION_LOGIN= "login";
    public static final String FUNCTION_CHECK_NEW_VERSION = "check_new_version";

    //stem4
    public static final String LOGIN = "Login";
    public static final String GET_VENUE_LIST = "get_venue_list";
    public static final String GET_EVENT_LIST = "ASGetEvents";
    public static final String CHECK_BARCODE = "ASCheckBarcode";
    public static final String GET_TICKETS = "MACLSzrtCreateOfflineBarcodeList";
    public static final String UPLOAD_TICKETS = "upload_tickets";
}
