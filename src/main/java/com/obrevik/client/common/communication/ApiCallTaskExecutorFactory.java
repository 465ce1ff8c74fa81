package com.obrevik.client.common.communication;

/**
 * Creates different Executors based on given implementation.
 * <p/>
 * You have to set the implementation in order to use it.
 */
public class ApiCallTaskExecutorFactory {

	public static void setImplementation(Implementation impl) {
		implementation = impl;
	}

	/**
	 * Throws a NullPointerException if setImplementation() has not been called yet.
	 */
	public static ApiCallTaskExecutor getExecutorForTask(ApiCallTask task) {
		return implementation.getExecutorForTask(task);
	}

	/**
	 * Shared by all tasks and set without synchronization.
	 */
	static Implementation implementation;

	public interface Implementation {
		ApiCallTaskExecutor getExecutorForTask(ApiCallTask task);
	}
}
