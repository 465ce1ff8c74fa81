package com.obrevik.client.common.communication;

import java.util.List;

/**
 * Used if a callback with type S needs to be fed with results of type T.
 *
 * @param <S> The type passed on to the wrapped callback's onSuccess()
 * @param <T> The type that comes in in onSuccess()
 */
public abstract class ConvertingCallback<S, T> implements ICallback<T> {
	/**
	 * Receives the converted success value; failures are passed to it unchanged.
	 */
	ICallback<S> cb;

	public ConvertingCallback(ICallback<S> cb) {
		this.cb = cb;
	}

	@Override
	public void onPreExecute() throws Exception {
		cb.onPreExecute();
	}

	@Override
	public void onPostExecute() throws Exception {
		cb.onPostExecute();
	}

	@Override
	public void onSuccess(T t) {
		// The conversion runs inside onSuccess(), so an exception from convertFrom() reaches
		// ApiCallTask like any other callback exception.
		cb.onSuccess(convertFrom(t));
	}

	@Override
	public void onFailed(int errorCode, List params) {
		cb.onFailed(errorCode, params);
	}

	protected abstract S convertFrom(T in);
}
