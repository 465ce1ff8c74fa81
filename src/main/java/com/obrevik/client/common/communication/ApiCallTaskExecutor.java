/*
 * Gives subclasses, inside internalExecute, access to one ApiCallTask's hooks: the API call and
 * the callbacks around it.
 */
package com.obrevik.client.common.communication;

public abstract class ApiCallTaskExecutor {
	private ApiCallTask apiCallTask;

	public ApiCallTaskExecutor(ApiCallTask apiCallTask) {
		this.apiCallTask = apiCallTask;
	}

	public void execute() {
		internalExecute();
	}

	/******************** Implementation specific stuff ********************/

	protected abstract void internalExecute();

	/******************** Helper methods ********************/

	protected void executeTaskCall() {
		apiCallTask.performApiCall();
	}


	protected void callPreExecute() {
		apiCallTask.onPreExecute();
	}

	protected void callPostExecute() {
		// This reads the stored call result, so call it only after executeTaskCall.
		apiCallTask.onPostExecute();
	}
}
