/*
 * Gathers the app's shared constants: direction values, admission and error result codes, keys for
 * extras and settings, stored setting values, and default server address parts. Codes from
 * different groups reuse the same numbers, so a value only has meaning within its own group.
 */
package com.obrevik.admission.util;

/**
 * Constants values
 */
public class Constants {

    /**
     * The two directions are the integers DIR_IN and DIR_OUT below.
     */
    public static final String KEY_ADMISSION_DIRECTION = "direction";//ENTRY or EXIT
    public static final int DIR_IN = 0;
    public static final int DIR_OUT = 1;

    //Result codes for admission responses
    public static final int RESULT_ENTRY_OK = 0;
    /**
     * Admission result codes are not sequential and have gaps, so always compare against the named
     * constant rather than assuming an order or range.
     */
    public static final int RESULT_ENTRY_UNSOLD_TICKET = 12;
    public static final int RESULT_ENTRY_INVALID_TICKET = 10;
    public static final int RESULT_ENTRY_REENTER = 6;
    /**
     * The one negative code, distinct from every other admission result.
     */
    public static final int RESULT_ENTRY_NO_ENTRY = -1;
    public static final int RESULT_ENTRY_UNKNOWN = 100;
    public static final int RESULT_TAG_LOST = 30;
    public static final int RESULT_ENTRY_INVALID_EVENT = 20;
    public static final int RESULT_ENTRY_INVALID_VENUE = 21;
    public static final int RESULT_ENTRY_OFFLINE = 22;
    /**
     * RESULT_OFFLINE (111) and RESULT_NETWORK_ERROR (101) sit above RESULT_ENTRY_UNKNOWN (100),
     * while RESULT_ENTRY_OFFLINE is 22; each is a separate code.
     */
    public static final int RESULT_OFFLINE = 111;
    public static final int RESULT_NETWORK_ERROR = 101;

    public static final String NOTIFICATION = "hu.obrevik.admission.service.receiver";
    /**
     * Sender and receiver must use the same constant for these keys so the lookups match.
     */
    public static final String CHECK_BARCODE_RESULT2 = "barcode_entry";
    public static final String TRANSFER_MANAGER_KEY_BARCODE_RESULT = "barcode_result";
    public static final String TRANSFER_MANAGER_KEY_MOVEMENTS = "movements";

    public static final String BARCODE = "barcode";
    public static final String PRICE = "price";
    public static final String SECTORNAME = "sectorname";
    public static final String ROWNAME = "rowname";
    public static final String SEAT = "seat";
    public static final String SIDE = "side";

    public static final String KEY_ENTRY_TIME = "entry_time";
    public static final String KEY_ADMISSION_RESULT = "result";
    public static final String KEY_ADMISSION_DELAY = "delay";

    public static final String KEY_SOUND_MODE = "sound_mode";
    public static final String KEY_FAILURE_SOUND = "entry_sound_failure";
    public static final String KEY_SUCCESS_SOUND = "entry_sound_success";
    public static final String KEY_USE_VIBRATIONS = "use_vibrations";


    /**
     * Camera work mode value reading from user general SharedPreferences
     */
    public static final String KEY_CAMERA_MODE = "camera_mode";
    /**
     * Endpoint
     */
    public static final String KEY_ENDPOINT = "endpoint";
    /**
     * Endpoints
     */
    public static final String KEY_ENDPOINTS = "endpoints";

    /**
     * Ticket Issuer Id to get the programs of which host is belong to
     */
    public static final String KEY_TICKETISSUERID = "ticketissuerid";
    /**
     * Region Id
     */
    public static final String KEY_REGIONID = "regionid";

    public static final String KEY_USER_NAME = "userName";

    public static final String KEY_USER_PASSWORD = "password";

    public static final String KEY_CONNECTION_MODE = "connection_mode";

    public static final String KEY_SERVER_TYPE = "server_type";

    public static final String KEY_REMEMBER_LOGIN_DATA = "loginCheckBox";

    public static final String KEY_WORKING_MODE = "working_mode";

    public static final String KEY_SERVER_ADDRESS = "server_address";

    public static final String KEY_SERVER_PORT = "server_port";

    public static final String KEY_VENUE_ID = "venue_id";

    public static final String KEY_SERVER_NAME = "server_name";
    /**
     * Application Theme
     */
    public static final String KEY_THEME = "theme";

    public static final String KEY_APP_LANGUAGE = "app_language";

    public static final String KEY_DEFAULT_ENTRY_METHOD = "default_entry_method";

    public static final String KEY_HIDE_CAMERA_MODE = "hide_camera_mode";

    public static final String KEY_HIDE_NAME_MODE = "hide_name_mode";


    public static final String KEY_STATISTICS_CATEGORY = "statistics_setting_category";
    public static final String KEY_SECTOR_ENTRY = "sector_entry";
    public static final String TICKETS_BY_NAME = "tickets_by_name";

    /**
     * These values are strings and must be compared with equals, not ==; STEM4 and STEM5 below
     * carry the same numbers 1 and 2 as ints.
     */
    public static final String CONNECTION_MODE_LOGINSERVER = "1";
    public static final String CONNECTION_MODE_LOCAL = "2";

    public static final String CONNECTION_SERVER_TYPE_STEM4 = "1";
    public static final String CONNECTION_SERVER_TYPE_STEM5 = "2";
    public static final String CONNECTION_SERVER_TYPE_ITAS = "3";

    public static final int STEM4 = 1;
    public static final int STEM5 = 2;

    /**
     * Port 80 is the standard port for the http protocol given below, so the two defaults agree.
     */
    public static final String DEFAULT_SERVER_PORT = "80";
    public static final String DEFAULT_SERVER_ADDRESS_PROTOCOL = "http";

    //Results codes for application behavior
    public static final int ERROR_SET_FAILURE_SOUND_FAILED = 11;
    /**
     * 10 here equals RESULT_ENTRY_INVALID_TICKET, so a code must be read in the group it was
     * returned from.
     */
    public static final int ERROR_SET_SUCCESS_SOUND_FAILED = 10;
    public static final int ERROR_INVALID_SERVER_URL = 1002;
    /**
     * These application error codes start well above the highest admission result code, 111.
     */
    public static final int ERROR_GET_TICKETS_OFFLINE = 1003;

    public static final String DEVICE_LANGUAGE = "device_language";

    //Statistics properties
    public static final String KEY_STATISTICS_VALID_TICKETS = "valid_tickets";
    public static final String KEY_ENTERED_TICKETS = "entered_tickets";
    public static final String KEY_ENTERED_TICKETS_BY_USER = "entered_tickets_by_user";
    public static final String KEY_STATISTICS_INSIDE_TICKETS = "inside_ticket_count";

    public static final String ACTION_NFC_CHECKBARCODE_RESULT = "ACTION_NFC_CHECKBARCODE_RESULT";

}
