package com.obrevik.client.common.communication;

import com.obrevik.core.common.constant.ITPConstants;
import com.obrevik.core.common.model.ApiCallResult;
import com.obrevik.core.common.model.ParamModelBase;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Wraps one API call together with its callback. The executor is chosen when the task is
 * constructed, so ApiCallTaskExecutorFactory.setImplementation() must have run before any task is
 * created.
 */
public abstract class ApiCallTask<S extends ParamModelBase, T> {
	private static final String TAG = "ApiCallTask";
	protected String functionName;
	protected S requestObject;
	protected Class<T> returnType;
	protected ICallback<T> iCallback;
	protected ApiCallResult<T> callResult;
	protected ApiCallTaskExecutor executor;

	public ApiCallTask(String functionName, S requestObject, Class<T> returnType,
	                   ICallback<T> callback) {
		this.functionName = functionName;
		this.requestObject = requestObject;
		this.returnType = returnType;
		iCallback = callback;
		executor = ApiCallTaskExecutorFactory.getExecutorForTask(this);
	}

	/**
	 * Starting execution
	 */
	public void execute() {
		executor.execute();
	}

	/**
	 * Runs the call on the calling thread and returns the result; onPreExecute(), onPostExecute()
	 * and the callback are not invoked.
	 */
	public ApiCallResult<T> call() {
		performApiCall();
		return callResult;
	}


	/**
	 * This method would be executed by the executor (Thread or Main Thread, depending what executor was set).
	 */
	void performApiCall() {
		// Every exception from the call is turned into a result, so callResult is always set once
		// this returns.
		try {
			callResult = internalPerformApiCall();
		} catch (Exception e) {
			callResult = handleApiCallException(e);
		}
	}

	/**
	 * Implemented method for the api call for the given type
	 *
	 * @return The result of the api call
	 * @throws Exception Any Exceptions from the api call.
	 *                   They will be replaced by a good ApiCallResult by handleApiCallException().
	 */
	protected abstract ApiCallResult<T> internalPerformApiCall() throws Exception;

	/**
	 * Catching exceptions from internalPerformApiCall(). So its possible to set a proper error in the ApiCallResult and later
	 * informing the Callback in the onPostExecute().
	 *
	 * @param e Exception caught from internalPerformApiCall()
	 * @return ApiCallResult with a proper error message
	 */
	protected ApiCallResult<T> handleApiCallException(Exception e) {
		e.printStackTrace();

		ApiCallResult<T> result = new ApiCallResult<>();
		result.error_code = ITPConstants.INTERNAL_ERROR;
		// Some exceptions carry no message, e.g. a bare NullPointerException, so the exception's
		// toString() is used instead.
		result.error = e.getMessage() != null ? e.getMessage() : e.toString();
		return result;
	}

	/**
	 * This method will be once executed by the executor before the api call.
	 */
	protected void onPreExecute() {
		try {
			iCallback.onPreExecute();
		} catch (Exception e) {
//          Errors in the callback are reported through onFailed()
			errorHandler(e);
		}
	}

	/**
	 * This method will be once executed by the executor after the api call.
	 */
	protected void onPostExecute() {
		// onPostExecute() of the callback runs first. If it throws, onFailed() is reported and the
		// call result is still delivered afterwards.
		try {
			iCallback.onPostExecute();
		} catch (Exception e) {
//			Errors in the callback are reported through onFailed()
			errorHandler(e);
		}

		try {
			// Only NO_ERRORS counts as success; any other code goes to onFailed() with the error
			// text as the single list entry.
			if (callResult.error_code == ITPConstants.NO_ERRORS) {
//	            Api returns success
				iCallback.onSuccess(callResult.payload);
			} else {
//	            Api returns fail
				iCallback.onFailed(callResult.error_code, Arrays.asList(callResult.error));
			}
		} catch (Exception e) {
//          Errors in the callback are reported through onFailed()
			errorHandler(e);
		}
	}

	/**
	 * Reports an exception thrown by the callback as INTERNAL_ERROR, with the exception's
	 * toString() as the only parameter.
	 */
	private void errorHandler(Exception e) {
		int errorCode = ITPConstants.INTERNAL_ERROR;
		ArrayList<String> errorParamList = new ArrayList<>();
		errorParamList.add(e.toString());
		iCallback.onFailed(errorCode, errorParamList);
		e.printStackTrace();
	}
}
