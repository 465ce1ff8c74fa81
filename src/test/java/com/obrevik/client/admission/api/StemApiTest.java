/*
 * Runs the STEM4 and STEM5 clients against the stub server, mostly making the same call on both:
 * venue and event lists, barcode checks, offline barcode lists and uploads of offline entries.
 * Checks and uploads change the stub's ticket state. A fresh stub per test keeps that state within
 * one test, where each check sees the moves made before it. The STEM4 clients are built without a
 * user or password, while the STEM5 ones carry user1 and the password given to stem5().
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.client.admission.datamodels.event.EventParamModel;
import com.obrevik.client.admission.datamodels.ticket.TicketParamModel;
import com.obrevik.client.admission.datamodels.ticket.TicketResultModel;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.Entry;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.UploadTicketsParamModel;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.UploadTicketsResultModel;
import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.LoginResponse;
import com.obrevik.client.admission.datamodels.venue.VenueContainerModel;
import com.obrevik.client.admission.datamodels.venue.VenueParamModel;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.Direction;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** STEM4 and STEM5 share their XML calls, so each call is tried on both where both make it. */
public class StemApiTest extends StubServerTestBase {

    /**
     * Both bounds are fixed once, when the class loads.
     */
    private static final Date HOUR_AGO = new Date(System.currentTimeMillis() - 3600000);
    /**
     * The L makes the product a long: 365 × 86,400,000 = 31,536,000,000, which would overflow an
     * int.
     */
    private static final Date NEXT_YEAR = new Date(System.currentTimeMillis() + 365L * 86400000);

    private AdmissionApiNetworkStem4 stem4() {
        return new AdmissionApiNetworkStem4(config(AdmissionApiType.STEM4, "/stem4", null, null), null);
    }

    private AdmissionApiNetworkStem5 stem5(String password) {
        return new AdmissionApiNetworkStem5(config(AdmissionApiType.STEM5, "/stem5", "user1", password), null);
    }

    /**
     * Every check sends the same server name, 12 and the list [101, 102], and only the result type
     * is returned, so the tests compare outcomes, not ticket details.
     */
    private CheckBarcodeResultType check(IAdmissionApi api, String barcode, Direction direction) {
        Answer<CheckBarcodeResultModel> answer = new Answer<>();
        api.checkBarcode(new BarcodeParamModel("ASRV", barcode, direction, 12, Arrays.asList(101, 102), null, null), answer);
        // If the call failed, payload is null and this throws, which fails the test.
        return answer.payload.getResult();
    }

    @Test
    public void stem5LoginOpensASessionAndAWrongPasswordIsRefused() {
        // The configuration also holds the wrong password here, so only the refused login can
        // happen on this client.
        AdmissionApiNetworkStem5 api = stem5("bad");
        Answer<LoginResponse> refused = new Answer<>();
        api.login(new LoginParamModel("user1", "bad"), refused);
        // The stub answers an unknown name and password pair with loginresult 1, which the client
        // is expected to report as RESULT_USER_NOT_FOUND.
        assertEquals(LoginResponse.RESULT_USER_NOT_FOUND, refused.payload.getLoginResult());

        api = stem5("pw1");
        Answer<LoginResponse> answer = new Answer<>();
        api.login(new LoginParamModel("user1", "pw1"), answer);
        assertEquals(0, answer.payload.getResultCode());
        // After a successful login the client is expected to keep the session id as the
        // configuration's user token.
        assertEquals(answer.payload.getSessionId(), api.getApiConfiguration().getUserToken());
    }

    @Test
    public void stem4VenueList() {
        Answer<VenueContainerModel> answer = new Answer<>();
        // The stub's STEM4 venue call ignores the request and lists every loaded venue.
        stem4().getVenueList(new VenueParamModel("ASRV", 0), answer);
        assertEquals(2, answer.payload.getVenueList().size());
        assertEquals(13, answer.payload.getVenueList().get(1).getId());
    }

    @Test
    public void eventLists() {
        Answer<EventContainerModel> stem4 = new Answer<>();
        stem4().getEventList(new EventParamModel("ASRV", 13, HOUR_AGO, NEXT_YEAR), stem4);
        assertEquals("Match", stem4.payload.getEvents().get(0).getProgramName());

        // no session yet: the server's expiry answer makes the client log in and repeat the call;
        // a device far east of UTC still asks for the same range
        Answer<EventContainerModel> stem5 = new Answer<>();
        TimeZone zone = TimeZone.getDefault();
        // The stub parses the requested range in UTC, so a client that wrote local time as if it
        // were UTC would shift the range by 14 hours.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
        try {
            stem5("pw1").getEventList(new EventParamModel("ASRV", 12, HOUR_AGO, NEXT_YEAR), stem5);
        } finally {
            // The old zone is restored in finally, so other tests in the same JVM keep it even if
            // the call throws.
            TimeZone.setDefault(zone);
        }
        assertEquals(2, stem5.payload.getEvents().size());
        assertEquals("Arena", stem5.payload.getEvents().get(0).getVenueName());
    }

    @Test
    public void aTicketEntersOnceAndAnUnknownOneIsNotFound() {
        // The two clients use different barcodes because the first check moves a ticket inside; a
        // shared barcode would start the second pass already at REENTER.
        for (IAdmissionApi api : new IAdmissionApi[]{stem4(), stem5("pw1")}) {
            String barcode = api instanceof AdmissionApiNetworkStem4 ? "BC1001" : "BC1002";
            assertEquals(CheckBarcodeResultType.OK, check(api, barcode, Direction.IN));
            // After the first IN the ticket's direction is "I", and another IN then matches it, so
            // the stub answers REENTER without recording a move.
            assertEquals(CheckBarcodeResultType.REENTER, check(api, barcode, Direction.IN));
            assertEquals(CheckBarcodeResultType.TICKET_NOT_FOUND, check(api, "NOPE", Direction.IN));
            // Both clients must map the stub's no-admission-period code, 9 on STEM4 and 6 on
            // STEM5, to OUT_OF_DATE.
            assertEquals(CheckBarcodeResultType.OUT_OF_DATE, check(api, "BC1006", Direction.IN));
        }
        // This is checked on STEM4 only, because the stub's STEM5 code folds an unsold ticket into
        // 4, the same code as a disabled one.
        assertEquals(CheckBarcodeResultType.UNSOLD_TICKET, check(stem4(), "BC1004", Direction.IN));
    }

    @Test
    public void offlineBarcodeLists() {
        for (IAdmissionApi api : new IAdmissionApi[]{stem4(), stem5("pw1")}) {
            Answer<TicketResultModel> answer = new Answer<>();
            // The stub lists only the sold, acceptable tickets of each requested id, and for the
            // one id 102 exactly one is expected.
            api.getTickets(new TicketParamModel("ASRV", 12, new ArrayList<>(Collections.singletonList(102))), answer);
            // Failure is checked first, so a refused call fails here instead of on a null payload.
            assertNull(answer.failure);
            assertEquals(1, answer.payload.getTickets().size());
        }
    }

    @Test
    public void uploadedOfflineEntriesCountAsEntries() {
        for (IAdmissionApi api : new IAdmissionApi[]{stem4(), stem5("pw1")}) {
            String barcode = api instanceof AdmissionApiNetworkStem4 ? "BC1001" : "BC1003";
            Answer<UploadTicketsResultModel> answer = new Answer<>();
            api.uploadOfflineTickets(new UploadTicketsParamModel("ASRV", 12, "IMEI1", new ArrayList<>(Collections.singletonList(
                    new Entry("2026. 12. 12. 10:00:00", barcode, 0, 0, 101, 2)))), answer);
            assertNotNull(answer.payload);
            // The uploaded entry is expected to leave the ticket inside, so a live IN check right
            // after it answers REENTER.
            assertEquals(CheckBarcodeResultType.REENTER, check(api, barcode, Direction.IN));
        }
    }
}
