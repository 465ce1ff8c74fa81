/*
 * Base class for the API tests. Subclasses aim a client at the stub's port with config(), pass an
 * Answer as the callback, and read its payload or failure as soon as the call returns.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.configuration.AdmissionApiConfiguration;
import com.obrevik.client.common.communication.ApiCallTaskExecutor;
import com.obrevik.client.common.communication.ApiCallTaskExecutorFactory;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.stubs.AdmissionServerStub;

import org.junit.After;
import org.junit.Before;

import java.util.List;

/**
 * A fresh stub server per test, and the API calls run on the calling thread, so each call has
 * answered when it returns.
 */
public abstract class StubServerTestBase {

    protected AdmissionServerStub stub;

    @Before
    public void startStub() throws Exception {
        // Port 0 lets the system choose a free port, which is read back with getPort. The data
        // path is relative, so the tests must run from the project root.
        stub = AdmissionServerStub.start(0, "stubs/data.json");
        // The factory setting is static and @After does not reset it, so it stays in place for
        // later tests in the same JVM.
        ApiCallTaskExecutorFactory.setImplementation(task -> new ApiCallTaskExecutor(task) {
            @Override
            protected void internalExecute() {
                // The pre-execute step, the call and the post-execute step run in this order on
                // the test's own thread.
                callPreExecute();
                executeTaskCall();
                callPostExecute();
            }
        });
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    protected AdmissionApiConfiguration config(AdmissionApiType type, String path, String user, String password) {
        AdmissionApiConfiguration config = new AdmissionApiConfiguration();
        config.setApiScheme("http");
        config.setApiHost("localhost");
        // This reads the running stub's port, so config() only works after startStub has run.
        config.setApiPort(stub.getPort());
        config.setApiPath(path);
        config.setApiType(type);
        config.setApiVersion("1");
        config.setAppId("test-app");
        config.setSocketTimeout(10000);
        config.setConnectionTimeout(10000);
        config.setAdmissionServerName("ASRV");
        // The login server and STEM4 clients pass null for both of these.
        config.setUserLogon(user);
        config.setUserPassword(password);
        return config;
    }

    /** Records what a call answered. */
    protected static class Answer<T> implements ICallback<T> {
        public T payload;
        /**
         * An Integer, so that "no failure" is null rather than a code of 0.
         */
        public Integer failure;
        public List params;

        @Override
        public void onSuccess(T o) {
            payload = o;
        }

        @Override
        public void onFailed(int errorCode, List params) {
            failure = errorCode;
            this.params = params;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute() {
        }
    }
}
