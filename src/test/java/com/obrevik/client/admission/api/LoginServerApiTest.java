/*
 * Drives LoginServerApiNetwork against the stub server that StubServerTestBase starts, and asserts
 * on what each call hands to its Answer callback. It covers a login for a user with one endpoint,
 * a two-step login for a user with several, a refused password and the client version check. Every
 * call builds its own API object through api(), so the only thing a later call takes from an
 * earlier one is the endpoint the test copies over by hand.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.loginserver.ServerSettingsResult;
import com.obrevik.core.admission.model.admission.ClientAppVersionResultModel;
import com.obrevik.stubs.AdmissionServerStub;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginServerApiTest extends StubServerTestBase {

    private LoginServerApiNetwork api() {
        // Only the login server path is set; the type, user and password stay null because the
        // credentials travel in each LoginParamModel instead.
        return new LoginServerApiNetwork(config(null, AdmissionServerStub.LOGIN_SERVER_PATH, null, null), null);
    }

    @Test
    public void aUserWithOneEndpointGetsItsSettings() {
        Answer<ServerSettingsResult> answer = new Answer<>();
        api().login(new LoginParamModel("user1", "pw1"), answer);
        assertEquals(ServerSettingsResult.LS_OK, answer.payload.getResultCode());
        // The stub builds this from the request's Host header up to the colon plus the endpoint's
        // path, so "localhost:PORT" gives "localhost" followed by the path. The port comes back
        // separately, as a string.
        assertEquals("http://localhost/itas/admission", answer.payload.getServerAddress());
        assertEquals(String.valueOf(stub.getPort()), answer.payload.getServerPort());
        assertEquals(AdmissionApiType.ITAS, answer.payload.getServerType());
        assertEquals(12, answer.payload.getVenueId());
    }

    @Test
    public void aUserWithSeveralEndpointsChoosesOne() {
        Answer<ServerSettingsResult> answer = new Answer<>();
        api().login(new LoginParamModel("multi", "pw2"), answer);
        assertEquals(ServerSettingsResult.LS_MULTIPLE_ENDPOINTS, answer.payload.getResultCode());
        assertEquals("Stadium (STEM4)", answer.payload.getEndpoints().get(2).getEndpointDisplayName());

        Answer<ServerSettingsResult> chosen = new Answer<>();
        // The third argument carries the endpoint taken from the first answer, so this second
        // login skips the list and gets that endpoint's settings.
        api().login(new LoginParamModel("multi", "pw2", answer.payload.getEndpoints().get(2).getEndpoint()), chosen);
        assertEquals(AdmissionApiType.STEM4, chosen.payload.getServerType());
        assertFalse(chosen.payload.hasVenue());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        Answer<ServerSettingsResult> answer = new Answer<>();
        api().login(new LoginParamModel("user1", "bad"), answer);
        // A refusal reaches onFailed rather than onSuccess, so the test checks failure and payload
        // stays null.
        assertEquals(Integer.valueOf(4), answer.failure);
    }

    @Test
    public void newVersionCheck() {
        Answer<ClientAppVersionResultModel> answer = new Answer<>();
        api().check_new_version(answer);
        assertEquals("http://localhost/admission.apk", answer.payload.clientAppUrl);
    }
}
