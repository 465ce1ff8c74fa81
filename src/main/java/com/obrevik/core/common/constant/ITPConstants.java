package com.obrevik.core.common.constant;

import java.util.HashMap;
import java.util.Map;

public class ITPConstants {

    // Transaction types
    /**
     * <p>Transaction type code indicating that the transaction type is parking type.</p>
     */
    public static final short TRANSACTION_TYPE_PARKING = 1;

    /**
     * <p>Transaction type code indicating that the transaction type is vignette type.</p>
     */
    public static final short TRANSACTION_TYPE_VIGNETTE = 2;


    // Transaction statuses

    /**
     * <p>Transaction status code indicating that the transaction has been prepared.</p>
     */
    public static final short TRANSACTION_STATE_PREPARED = 10;

    /**
     * <p>Transaction status code indicating that the acknowledgement has been sent to the Payment Agent in order to get first phase ready.</p>
     */
    public static final short TRANSACTION_STATE_PAYMENT = 20;

    /**
     * <p>Transaction status code indicating that the payment has been successfully done.</p>
     */
    public static final short TRANSACTION_STATE_PAID = 30;

    /**
     * <p>Transaction status code indicating that the has been retried in an asynchronous way.
     * This means that it has been put into a retry queue for example for vignette purchase.</p>
     */
    public static final short TRANSACTION_STATE_RETRY_QUEUE = 40;

    /**
     * <p>Transaction status code indicating that the transaction is currently in running state and waiting to be stopped.</p>
     */
    public static final short TRANSACTION_STATE_RUNNING = 50;

    /**
     * <p>Transaction status code indicating that the transaction has been stopped.</p>
     */
    public static final short TRANSACTION_STATE_STOPPED = 60;

    /**
     * <p>Transaction status code indicating that the transaction was successfully finished.</p>
     */
    public static final short TRANSACTION_STATE_FINISHED = 100;

    /**
     * <p>Transaction status code indicating that the transaction has been canceled by the customer.</p>
     */
    public static final short TRANSACTION_STATE_CANCELED = 70;

    /**
     * <p>Transaction status code indicating that the transaction has been expired without starting.</p>
     */
    public static final short TRANSACTION_STATE_EXPIRED = 80;

    /**
     * <p>Transaction status code indicating that the transaction has been failed during the preparing phase.</p>
     */
    public static final short TRANSACTION_STATE_FAILED = 90;


    // Payment statuses

    /**
     * <p>Payment status code indicating that the payment is currently in progress.</p>
     */
    public static final short PAYMENT_STATUS_PAYMENT_IN_PROGRESS = 1;

    /**
     * <p>Payment status code indicating that the payment has been successfully finished.</p>
     */
    public static final short PAYMENT_STATUS_PAYMENT_SUCCESS = 3;

    /**
     * <p>Payment status code indicating that the payment has been failed at some phase.</p>
     */
    public static final short PAYMENT_STATUS_PAYMENT_FAILED = 2;


    // Response codes

    /**
     * <p>ITP Service responses contains this code if no error was found.</p>
     */
    public static final int NO_ERRORS = 0;

    /**
     * <p>ITP Service responses contains this code if an internal error occoured before calling the Payment Agent.</p>
     */
    public static final int INTERNAL_ERROR = 1;

    /**
     * <p>ITP Service responses contains this code if a network error occoured while communicating with Payment Agent.</p>
     */
    public static final int NETWORK_ERROR = 2;

    /**
     * <p>ITP Service responses contains this code if the Payment Agent server is down or not responding.</p>
     */
    public static final int SERVER_NOT_RESPONDING_ERROR = 3;

    /**
     * <p>ITP Service responses contains this code if some error occoured during the Payment Agent login process.</p>
     */
    public static final int LOGIN_FAILED = 4;

    /**
     * <p>ITP Service responses contains this code if an error occoured while tyring to handle the requested action.</p>
     */
    public static final int CANT_HANDLE_ACTION = 17;

    /**
     * <p>ITP Service responses contains this code if the Camera cannot be initialised.</p>
     */
    public static final int CAMERA_INIT_ERROR = 18;

    /**
     * <p>ITP Service responses contains this code if it is not possible to initialise uri from String.</p>
     */
    public static final int URI_SYNTAX_ERROR = 19;

    /**
     * <p>ITP Service responses contains this code if there is no network connection.</p>
     */
    public static final int NETWORK_INVALID = 20;

    /**
     * <p>ITP Service responses contains this code if an unknown error occoured.</p>
     */
    public static final int UNKNOWN_ERROR = 9999;

    /**
     * <p>NMFR response code indicating that the payment canceled by the user.</p>
     */
    public static final int PAYMENT_CANCELED = 3402;

    /**
     * <p>NMFR response code indicating that the payment has been failed.</p>
     */
    public static final int PAYMENT_FAILED = 3401;


    // Error codes

    /**
     * <p>NMFR response code indicating that we have not been able to stop the parking transaction before a new one is prepared for the same vehicle instance.</p>
     */
    public static final int PARKING_FAILED_TO_STOP = 3209;

    /**
     * <p>NMFR response code indicating that the parking is no longer running. The transaction cannot be stopped.</p>
     */
    public static final int PARKING_NOT_RUNNING = 3208;

    /**
     * <p>NMFR response code indicating that the parking was already finished previously.</p>
     */
    public static final int PARKING_ALREADY_FINISHED = 3207;


    /**
     * <p>NMFR response code indicating that the parking is finished during the prepare phase.</p>
     */
    public static final int PARKING_PREPARE_FINISHED = 3206;

    /**
     * <p>NMFR response code indicating that the prepare parking transaction failed on the server.</p>
     */
    public static final int PARKING_PREPARE_FAILED = 3205;

    /**
     * <p>NMFR response code indicating that the prepared parking is already expired.</p>
     */
    public static final int PARKING_PREPARE_EXPIRED = 3204;

    /**
     * <p>NMFR response code indicating that the specified vehicle already has a runnuing parking transaction.</p>
     */
    public static final int PARKING_PREPARE_VEHICLE_ALREADY_PARKING = 3203;

    /**
     * <p>NMFR response code indicating that the requested start date is invalid during parking prepare.</p>
     */
    public static final int PARKING_PREPARE_INVALID_START_DATE = 3202;

    /**
     * <p>NMFR response code indicating that the requested length is invalid during parking prepare.</p>
     */
    public static final int PARKING_PREPARE_INVALID_LENGTH = 3201;


    /**
     * <p>NMFR response code indicating that the specified transaction is already in retry queue.</p>
     */
    public static final int TRANSACTION_IN_RETRY_QUEUE = 3005;


    /**
     * <p>NMFR response code indicating that the specified transaction is in payment state.</p>
     */
    public static final int TRANSACTION_PAYMENT_PENDING = 3004;

    /**
     * <p>NMFR response code indicating that the specified transaction is not ready for payment state.</p>
     */
    public static final int TRANSACTION_NOT_READY_FOR_PAYMENT = 3003;

    /**
     * <p>NMFR response code indicating that the specified transaction item could not be found.</p>
     */
    public static final int TRANSACTION_ITEM_NOT_EXISTS = 3002;

    /**
     * <p>NMFR response code indicating that the specified transaction could not be found.</p>
     */
    public static final int TRANSACTION_NOT_EXISTS = 3001;


    /**
     * <p>NMFR response code indicating that an invalid zone has been requested.</p>
     */
    public static final int ZONE_NOT_EXISTS = 3101;

    /**
     * <p>NMFR response code indicating that the parking cannot take place at the requested coordinates.</p>
     */
    public static final int INVALID_COORDINATES = 3102;


    /**
     * <p>NMFR response code indicating that an invalid vignette type has been requested for the partner.</p>
     */
    public static final int HIGHWAY_VIGNETTE_TYPE_NOT_EXISTS = 3301;

    /**
     * <p>NMFR response code indicating that the requested vignette cannot be purchased because of some reason.</p>
     */
    public static final int HIGHWAY_VIGNETTE_COULD_NOT_PURCHASE = 3302;

    /**
     * <p>NMFR response code indicating that the requested partial vignette range overlaps with some already purchased vignette.</p>
     */
    public static final int HIGHWAY_VIGNETTE_OVERLAPPING = 3303;


    // In case of other vehicle-related errors, an error code of 42xx is used

    /**
     * <p>NMFR response code indicating that the requested vehicle cannot be found.</p>
     */
    public static final int VEHICLE_NOT_EXISTS = 4201;

    /**
     * <p>NMFR response code indicating that the requested vehicle already exists.</p>
     */
    public static final int VEHICLE_ALREADY_EXISTS = 4202;

    /**
     * <p>NMFR response code indicating that the category of the requested vehicle is invalid.</p>
     */
    public static final int VEHICLE_INVALID_CATEGORY = 4203;


    // Constants for vehicle category names
    /**
     * <p>A mapping of vehicle category codes to vehicle category names for each category.</p>
     */
    public static final Map<String, String> VEHICLE_CATEGORY_NAMES =
            new HashMap<String, String>();
    static {
        // Filled once, when the class is first loaded. After that the map is only expected to be
        // read. Keys are the upper-case category codes and lookups are case-sensitive. A lookup
        // for "car" or for an unknown code returns null rather than a name, so callers need a
        // fallback. The values are the human-readable names shown for each category. Adding a
        // category means adding a put here alongside the code it pairs with.
        // VEHICLE_INVALID_CATEGORY (4203) is the response code for a category the server rejects.
        VEHICLE_CATEGORY_NAMES.put("MOTOR", "motor");
        VEHICLE_CATEGORY_NAMES.put("CAR", "személyautó");
        VEHICLE_CATEGORY_NAMES.put("BUS", "busz");
        VEHICLE_CATEGORY_NAMES.put("TRAIL", "utánfutó");
        VEHICLE_CATEGORY_NAMES.put("VAN", "kisbusz");
        VEHICLE_CATEGORY_NAMES.put("TRUCK", "teherautó");
    }


    // HTTP Response codes

    /**
     * <p>Response code constant matching the Payment API response code, indicating that the user has not been identified with valid authtoken.</p>
     */
    public static final int RESPONSE_NOT_AUTHENTICATED = 1000;

    /**
     * <p>Response code constant matching the Payment API response code, indicating that the parameter validation function returned false.</p>
     */
    public static final int RESPONSE_INVALID_REQUEST_PARAMETER = 1001;

    /**
     * <p>Response code constant matching the Payment API response code, indicating that the sanitycheck function returned false.</p>
     */
    public static final int RESPONSE_SANITY_CHECK_FAILED = 1002;

    /**
     * <p>Response code constant matching the Payment API response code, indicating that the cmd parameter was invalid.</p>
     */
    public static final int RESPONSE_INVALID_FUNCTION = 1003;

    /**
     * <p>Response code constant matching the Payment API response code, indicating that some internal server error has occoured.</p>
     */
    public static final int RESPONSE_INTERNAL_SERVER_ERROR = 1005;

    /**
     * <p>Response code constant matching the Payment API response code, indicating that the format parameter was invalid.</p>
     */
    public static final int RESPONSE_SERIALIZATION_ERROR = 1004;


    // Payment API specific constants

    /**
     * <p>Constant for the encoding parameter.</p>
     */
    public static final String ENCODING_UTF8 = "UTF-8";

    /**
     * <p>Custom NMFR extCustomerId parameter to use in requests when communicating with NMFR.</p>
     */
    public static final String NMFR_EXT_CUSTOMER_ID = "YOUR_EXT_CUSTOMER_ID";

    /**
     * <p>Request parameter name for the function name.</p>
     */
    public static final String REQUEST_PARAM_FUNCTION_NAME = "_function_name";

    /**
     * <p>Request parameter name for the format name.</p>
     */
    public static final String REQUEST_PARAM_FORMAT = "_format";

    /**
     * <p>Request parameter name for the version parameter.</p>
     */
    public static final String REQUEST_PARAM_VERSION = "_version";

    /**
     * <p>Request parameter name for the _app_id.</p>
     */
    public static final String REQUEST_PARAM_APP_ID = "_app_id";

    /**
     * <p>Request parameter name for the request.</p>
     */
    public static final String REQUEST_PARAM_REQUEST = "_request";

    /**
     * <p>Request parameter name for the API key.</p>
     */
    public static final String REQUEST_API_KEY = "_api_key";

    /**
     * <p>Request parameter name for the API key.</p>
     */
    public static final String REQUEST_PARAM_API_KEY = "_apikey";

    /**
     * <p>Request parameter name for the token.</p>
     */
    public static final String REQUEST_PARAM_TOKEN = "_token";

    /**
     * <p>Request parameter name for the caller token.</p>
     */
    public static final String REQUEST_PARAM_CALLER_TOKEN = "_caller_token";

    /**
     * <p>JSON format name to use in requests when communicating with NMFR.</p>
     */
    public  static final String FORMAT_JSON = "JSON";

    /**
     * <p>XML format name to use in requests when communicating with NMFR.</p>
     */
    public static final String FORMAT_XML = "XML";


    // Fallback timezone

    /**
     * <p>The fallback timezone used if no timezone information is available in the account settings.</p>
     */
    public static final String TIMEZONE_FALLBACK = "Europe/Budapest";

}
