/*
 * Tests AdmissionApiNetworkItas against the server stub from StubServerTestBase. They cover login
 * and session handling, venue, event, sector and name lookups, barcode checks with their direction
 * rules, statistics, tickets for offline use, the client version, and offline movement upload.
 * Each call reports into an Answer that is read right afterwards through payload or failure, so
 * the calls have finished when they return here. loggedIn() gives an API already logged in as
 * user1. check() sends one barcode for event 101 at venue 12 and asks for two statistics.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.configuration.AdmissionApiConfiguration;
import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.client.admission.datamodels.event.EventParamModel;
import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.LoginResponse;
import com.obrevik.client.admission.datamodels.venue.VenueContainerModel;
import com.obrevik.client.admission.datamodels.venue.VenueParamModel;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.ClientAppVersionParamModel;
import com.obrevik.core.admission.model.admission.ClientAppVersionResultModel;
import com.obrevik.core.admission.model.admission.Direction;
import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.SectorsResultModel;
import com.obrevik.core.admission.model.admission.StatisticsParamModel;
import com.obrevik.core.admission.model.admission.StatisticsResultModel;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameResultModel;
import com.obrevik.core.admission.model.admission.TicketsForEventParamModel;
import com.obrevik.core.admission.model.admission.TicketsForEventResultModel;
import com.obrevik.core.admission.model.db.Movements;
import com.obrevik.stubs.AdmissionServerStub;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ItasApiTest extends StubServerTestBase {

    /**
     * The single event id that the checks, the name search and the statistics are scoped to.
     */
    private static final List<Integer> CONCERT = Collections.singletonList(101);

    private AdmissionApiNetworkItas loggedIn() {
        AdmissionApiNetworkItas api = new AdmissionApiNetworkItas(config(AdmissionApiType.ITAS, null, "user1", "pw1"), null);
        // The login answer itself is not read; later calls rely on the session this login stores
        // in the configuration.
        api.login(new LoginParamModel("user1", "pw1"), new Answer<>());
        return api;
    }

    private CheckBarcodeResultModel check(AdmissionApiNetworkItas api, String barcode, Direction direction) {
        Answer<CheckBarcodeResultModel> answer = new Answer<>();
        // Passed in order: a code string, the barcode, the direction, venue 12, the event list, an
        // empty list and the statistic names; the reply's statistics follow the order of those
        // names.
        api.checkBarcode(new BarcodeParamModel("ASRV", barcode, direction, 12, CONCERT, Collections.<Integer>emptyList(),
                Arrays.asList("evtc", "eitc")), answer);
        return answer.payload;
    }

    @Test
    public void loginKeepsTheSessionForTheNextCallsAndAWrongPasswordIsRefused() {
        AdmissionApiConfiguration config = config(AdmissionApiType.ITAS, null, "user1", "bad");
        AdmissionApiNetworkItas api = new AdmissionApiNetworkItas(config, null);
        Answer<LoginResponse> refused = new Answer<>();
        api.login(new LoginParamModel("user1", "bad"), refused);
        // A wrong password is refused with failure code 4.
        assertEquals(Integer.valueOf(4), refused.failure);

        Answer<LoginResponse> answer = new Answer<>();
        api.login(new LoginParamModel("user1", "pw1"), answer);
        assertEquals("Test User", answer.payload.getFullName());
        // A good login stores its session id as the configuration's token and also fills in issuer
        // 7 and region 3 from the reply.
        assertEquals(answer.payload.getSessionId(), config.getUserToken());
        assertEquals(7, config.getTicketIssuerId());
        assertEquals(3, config.getRegionId());
        // the password and the token travel in the body, never in the address
        for (String uri : stub.getRequestUris()) {
            assertEquals(AdmissionServerStub.ITAS_PATH, uri);
        }
    }

    @Test
    public void aStaleTokenLogsInAgainAndRepeatsTheCall() {
        AdmissionApiNetworkItas api = loggedIn();
        // A token the stub does not know makes the venue call fail once; the API logs in again
        // with the stored credentials and repeats the call, so the venue list still arrives.
        api.getApiConfiguration().setUserToken("expired");
        Answer<VenueContainerModel> answer = new Answer<>();
        api.getVenueList(new VenueParamModel(7), answer);
        assertEquals("Arena", answer.payload.getVenueList().get(0).getName());
        assertNotNull(api.getApiConfiguration().getUserToken());
    }

    @Test
    public void eventsOfTheVenue() {
        Answer<EventContainerModel> answer = new Answer<>();
        loggedIn().getEventList(new EventParamModel("ASRV", 12, new Date(), new Date()), answer);
        assertEquals(2, answer.payload.getEvents().size());
        assertEquals("Concert", answer.payload.getEvents().get(0).getProgramName());
        // Audit id 1 is the value sectorsOfTheAudit passes to SectorsParamModel.
        assertEquals(Integer.valueOf(1), answer.payload.getEvents().get(0).getAuditId());
    }

    @Test
    public void aTicketEntersOnceAndAnUnknownOneIsNotFound() {
        AdmissionApiNetworkItas api = loggedIn();
        // The stub keeps ticket state between calls within one test. BC1001 enters OK in sector A,
        // a second entry is REENTER with the last move time set, and going out is OK. An unknown
        // barcode is TICKET_NOT_FOUND.
        CheckBarcodeResultModel first = check(api, "BC1001", Direction.IN);
        assertEquals(CheckBarcodeResultType.OK, first.getResult());
        assertEquals("A", first.getSectorName());
        // Index 1 is the second requested statistic, which reads 1 after this first entry.
        assertEquals("1", first.getStatisticsData().get(1).statValue);
        CheckBarcodeResultModel second = check(api, "BC1001", Direction.IN);
        assertEquals(CheckBarcodeResultType.REENTER, second.getResult());
        assertNotNull(second.getLastMoveTime());
        assertEquals(CheckBarcodeResultType.OK, check(api, "BC1001", Direction.OUT).getResult());
        assertEquals(CheckBarcodeResultType.TICKET_NOT_FOUND, check(api, "NOPE", Direction.IN).getResult());
    }

    @Test
    public void ticketsByName() {
        TicketsByNameParamModel request = new TicketsByNameParamModel();
        request.venueId = 12;
        request.eventIdList = CONCERT;
        request.name = "kov";
        Answer<TicketsByNameResultModel> answer = new Answer<>();
        loggedIn().getTicketsByName(request, answer);
        assertEquals(1, answer.payload.ticketGroups.size());
        assertEquals("jan.kovacs@example.com", answer.payload.ticketGroups.get(0).email);
        assertEquals(2, answer.payload.ticketGroups.get(0).tickets.size());
    }

    @Test
    public void statisticsCountTheChecks() {
        AdmissionApiNetworkItas api = loggedIn();
        check(api, "BC1001", Direction.IN);
        StatisticsParamModel request = new StatisticsParamModel();
        request.venueId = 12;
        request.eventIdList = CONCERT;
        request.statisticsNames = Arrays.asList("evtc", "eatc", "euatc");
        Answer<StatisticsResultModel> answer = new Answer<>();
        api.getStatistics(request, answer);
        // Values follow the requested names: the first reads 5, and the third reads 1 after the
        // single check above.
        assertEquals("5", answer.payload.statisticsEvents.get(0).statisticsData.get(0).statValue);
        assertEquals("1", answer.payload.statisticsEvents.get(0).statisticsData.get(2).statValue);
    }

    @Test
    public void sectorsOfTheAudit() {
        Answer<SectorsResultModel> answer = new Answer<>();
        loggedIn().getSectors(new SectorsParamModel(12, 1), answer);
        assertEquals(2, answer.payload.sectors.size());
    }

    @Test
    public void ticketsForOfflineUse() {
        TicketsForEventParamModel request = new TicketsForEventParamModel();
        request.venueId = 12;
        request.eventId = 101;
        Answer<TicketsForEventResultModel> answer = new Answer<>();
        loggedIn().getTicketsForEvent(request, answer);
        // All seven tickets of event 101 come back for storing on the device.
        assertEquals(7, answer.payload.tickets.size());
        assertEquals("Concert", answer.payload.tickets.get(0).getProgramname());
    }

    @Test
    public void clientAppVersion() {
        Answer<ClientAppVersionResultModel> answer = new Answer<>();
        loggedIn().getClientAppVersion(new ClientAppVersionParamModel(), answer);
        assertEquals("1.0", answer.payload.clientAppVersion);
    }

    @Test
    public void anUploadedOfflineMovementCountsAsTheEntry() {
        AdmissionApiNetworkItas api = loggedIn();
        Movements movement = new Movements();
        movement.setBarcode("BC1003");
        movement.setEventId(101);
        movement.setDirection("I");
        movement.setCdate(new Date());
        Answer<String> answer = new Answer<>();
        api.uploadOfflineMovement(movement, answer);
        assertNull(answer.failure);
        // A live IN check on the same barcode after the upload is REENTER, so the server counted
        // the uploaded movement as an entry.
        assertEquals(CheckBarcodeResultType.REENTER, check(api, "BC1003", Direction.IN).getResult());
    }
}
