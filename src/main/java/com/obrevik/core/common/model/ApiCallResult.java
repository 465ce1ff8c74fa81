package com.obrevik.core.common.model;

/**
 * ApiCallResult class is a wrapper object, that is used on the activities/fragments as return value.
 * Contains a generic field that can be used to store various objects, an error_code for error codes and an error message too.
 * @param <T> the type of the contained object.
 */
public class ApiCallResult<T> {
    public T payload;
    /**
     * Zero matches ITPConstants.NO_ERRORS. A result built with the payload constructor keeps this
     * default, and its error message stays null.
     */
    public int error_code = 0;  // 0 = no error
    public String error;        // optional description

    /** Empty initializer for the empty object type creation. */
    public ApiCallResult() {}

    /** Initializer of the object used to create error object. */
    public ApiCallResult(int _error_code, String _error) {
        error_code = _error_code;
        error = _error;
    }

    /** Initializer of the object that contains the object used for successfull responses. */
    public ApiCallResult(T _payload) {
        payload = _payload;
    }
}
