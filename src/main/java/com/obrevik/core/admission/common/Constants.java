/*
 * Holds the shared string and number constants for the core service: path prefixes for the
 * admission, reporting and data groups, the command names used under each group, one-letter
 * direction and acceptance codes, operating mode numbers, short keys for event aggregates, and a
 * list of sold ticket state ids. Every String and int field here is a compile-time constant, so
 * Java copies its value into each class that reads it, and a changed value only takes effect in
 * those classes once they are recompiled.
 */
package com.obrevik.core.admission.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Constants for REST Core and related applications
 */
public class Constants {

    /**
     * An empty string, so joining it with another path leaves that path unchanged.
     */
    public static final String REQUEST_MAPPING_ROOT = "";
    /**
     * Group prefixes carry a leading slash, while the command names below them do not.
     */
    public static final String REQUEST_MAPPING_ADMISSION = "/admission";
    public static final String REQUEST_MAPPING_REPORTING = "/reporting";
    public static final String REQUEST_MAPPING_DATA = "/data";

    // ADMISSION REQUEST_MAPPING commands
    public static final String ADMISSION_LOGIN = "login";
    /**
     * Admission command names are lower case with underscores, but the Java name does not always
     * match the string: ADMISSION_STATISTICS holds get_statistics, so callers must use the
     * constant rather than a name built from it.
     */
    public static final String ADMISSION_GET_REGIONS = "get_regions";
    public static final String ADMISSION_GET_VENUES = "get_venues";
    public static final String ADMISSION_GET_CLIENT_APP_VERSION = "get_client_app_version";
    public static final String ADMISSION_GET_EVENTS = "get_events";
    public static final String ADMISSION_CHECK_BARCODE = "check_barcode";
    public static final String ADMISSION_CHECK_TICKETS_FOR_EVENT = "check_tickets_for_event";
    public static final String ADMISSION_GET_TICKETS_FOR_EVENT = "get_tickets_for_event";
    public static final String ADMISSION_GET_INSIDE_TICKETS = "get_inside_tickets";
    public static final String ADMISSION_GET_TICKETS_BY_NAME = "get_tickets_by_name";
    public static final String ADMISSION_UPLOAD_OFFLINE_MOVEMENT = "upload_offline_movement";
    public static final String ADMISSION_GET_SECTORS = "get_sectors";
    public static final String ADMISSION_STATISTICS = "get_statistics";
    public static final String ADMISSION_GET_TICKET_INSIDE_COUNT = "get_ticket_inside_count";

    // DATA REQUEST_MAPPING commands
    public static final String DATA_ADD_SENDTOE = "add_sendtoe";
    /**
     * The exact strings matter, not the Java names: DATA_ADD_TICKETISSUEREXTRACUSTFIELD holds
     * add_ticketissuersextracustfield, with an s after ticketissuer that the constant name lacks.
     */
    public static final String DATA_UPDATE_SENDTOE = "update_sendtoe";
    public static final String DATA_ADD_TRANSACTIONCUSTOMEREXTRAFIELD = "add_transactioncustomerextrafield";
    public static final String DATA_ADD_PROGRAM = "add_program";
    public static final String DATA_ADD_EVENT = "add_event";
    public static final String DATA_ADD_VENUE = "add_venue";
    public static final String DATA_ADD_TICKET = "add_ticket";
    public static final String DATA_ADD_EXT_TICKET = "add_ext_ticket";
    public static final String DATA_ADD_USER = "add_user";
    public static final String DATA_GET_SENDTOE = "get_sendtoe";
    public static final String DATA_ADD_SECTOR = "add_sector";

    public static final String DATA_ADD_AUDIT = "add_audit";

    public static final String DATA_GET_SENDTOES_PENDING = "get_sendtoes_pending";
    public static final String DATA_ADD_ENDPOINT = "add_endpoint";
    public static final String DATA_REMOVE_ENDPOINT = "remove_endpoint";

    public static final String DATA_GET_EVENT = "get_event";
    public static final String DATA_ADD_TICKET_OFFICE = "add_ticket_office";
    public static final String DATA_GET_ENDPOINTS = "get_endpoints";
    public static final String DATA_ADD_MOVEMENT = "add_movement";
    public static final String DATA_ADD_USERSENDPOINT = "add_usersendpoint";
    public static final String DATA_ADD_REDIRECTEVENT  = "add_redirectevent";
    public static final String DATA_REMOVE_REDIRECTEVENT = "remove_redirectevent";
    public static final String DATA_REMOVE_USERSENDPOINT = "remove_usersendpoint";
    public static final String DATA_GET_EVENTS_FOR_REDIRECT = "get_events_for_redirect";
    public static final String DATA_GET_EVENTS_IN_REDIRECT = "get_events_in_redirect";
    public static final String DATA_GET_ENDPOINT_STATISTICS = "get_endpoint_statistics";

    public static final String DATA_ADD_REGION = "add_region";
    public static final String DATA_ADD_USERSTICKETISSUER = "add_usersticketissuer";
    public static final String DATA_ADD_TICKETISSUER = "add_ticketissuer";
    public static final String DATA_ADD_TICKETISSUEREXTRACUSTFIELD = "add_ticketissuersextracustfield";
    public static final String DATA_GET_UPCOMING_EVENTS = "get_upcoming_events";


    // REPORTING REQUEST_MAPPING commands
    public static final String REPORTING_ADMISSION_5MIN_FOR_EVENT = "admission_5min_for_event";
    /**
     * Reporting command strings mostly repeat the constant name in lower case, but
     * REPORTING_EVENT_ADMISSION_SUMMARY adds a get_ prefix to its value.
     */
    public static final String REPORTING_ADMISSION_5MIN_FOR_TIME_PERIOD = "admission_5min_for_time_period";
    public static final String REPORTING_USER_ADMISSION_FOR_TIME_PERIOD = "user_admission_for_time_period";
    public static final String REPORTING_ADMISSION_FOR_EVENT = "admission_for_event";
    public static final String REPORTING_ADMISSION_FOR_TIME_PERIOD = "admission_for_time_period";
    public static final String REPORTING_USER_ADMISSION_FOR_EVENT = "user_admission_for_event";
    public static final String REPORTING_TICKET_HISTORY = "ticket_history";
    public static final String REPORTING_EVENT_TICKET_COUNT = "event_ticket_count";
    public static final String REPORTING_TICKET_STATE = "ticket_state";
    public static final String REPORTING_EVENT_ADMISSION_SUMMARY = "get_event_admission_summary";
    public static final String REPORTING_ARENA_STAT_01 = "arena_stat01";

    // DIRECTION codes
    public static final String DIRECTION_IN = "I";
    /**
     * Single-letter direction codes; A has no counterpart in the Direction enum, which only has IN
     * and OUT.
     */
    public static final String DIRECTION_OUT = "O";
    public static final String DIRECTION_ALL = "A";

    // Operating modes
    public static final int MODE_ONLINE = 0;
    /**
     * Modes are plain ints, not an enum, so nothing stops a value other than 0 or 1 from being
     * passed where a mode is expected.
     */
    public static final int MODE_OFFLINE = 1;


    // TICKET ACCEPTABLE status
    public static final String TICKET_ACCEPTABLE = "Y";
    /**
     * Acceptance is a one-character string flag, Y or N, rather than a boolean.
     */
    public static final String TICKET_NOT_ACCEPTABLE = "N";

    // Event aggregate properties
    public static final String EVENT_INSIDE_TICKET_COUNT = "eitc";
    /**
     * Aggregate keys are short lower-case strings that all differ, but euatc and eatc are set
     * apart by only one letter, so a typo can silently pick the wrong aggregate.
     */
    public static final String EVENT_VALID_TICKET_COUNT = "evtc";
    public static final String EVENT_USER_ADMITTED_TICKET_COUNT = "euatc";
    public static final String EVENT_ADMITTED_TICKET_COUNT = "eatc";

    // Sold ticket state IDs
    public static final List<Integer> SOLD_TICKET_STATES = new ArrayList<Integer>(Arrays.asList(3, 15, 22));

}
