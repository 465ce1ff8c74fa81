/*
 * Supplies an ApiCallTaskExecutor that runs each ApiCallTask through an Android AsyncTask. The
 * pre-execute hook runs on the main thread, the task call on a background thread, then the
 * post-execute hook back on the main thread.
 */
package com.obrevik.client.android.executor;

import android.os.AsyncTask;

import com.obrevik.client.common.communication.ApiCallTask;
import com.obrevik.client.common.communication.ApiCallTaskExecutor;
import com.obrevik.client.common.communication.ApiCallTaskExecutorFactory;

public class AndroidApiCallTaskExecutorFactory implements ApiCallTaskExecutorFactory.Implementation {

    @Override
    public ApiCallTaskExecutor getExecutorForTask(ApiCallTask apiCallTask) {
        return new AndroidApiCallTaskExecutor(apiCallTask);
    }

    /**
     * Api call task executor class for Android support within async task
     */
    public class AndroidApiCallTaskExecutor extends ApiCallTaskExecutor {

        public AndroidApiCallTaskExecutor(ApiCallTask apiCallTask) {
            super(apiCallTask);
        }

        @Override
        protected void internalExecute() {
            // A new AsyncTask is built on each execution because an AsyncTask instance can run
            // only once; THREAD_POOL_EXECUTOR lets several calls run in parallel instead of
            // queueing on the default serial executor.
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    executeTaskCall();
                    return null;
                }

                @Override
                protected void onPreExecute() {
                    callPreExecute();
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    callPostExecute();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
