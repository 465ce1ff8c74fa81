/*
 * Receives one API call's lifecycle events and its outcome: a payload, or an error code with
 * parameters.
 */
package com.obrevik.client.common.communication;

import java.util.List;

/**
 * Interface for the controller callbacks
 */
public interface ICallback<T> {

	void onSuccess(T o);

	void onFailed(int error_code, List params);

	void onPreExecute() throws Exception;

	void onPostExecute() throws Exception;
}
