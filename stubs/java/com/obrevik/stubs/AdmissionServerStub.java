/*
 * Stand-in for the servers the app talks to, which can't be had here: the ITAS admission server
 * (JSON over form POST at /itas/admission), the STEM4 and STEM5 admission servers (XML over
 * form POST, on any other path) and the login server (JSON over form POST at /loginserver). One
 * small HTTP server on one port answers the calls the app's own API classes make, from users,
 * venues, events, sectors and tickets loaded from stubs/data.json; checks change the tickets'
 * state as a real server would.
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=com.obrevik.stubs.AdmissionServerStub -Dexec.args=PORT
 */
package com.obrevik.stubs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obrevik.client.common.network.JsonHelper;
import com.obrevik.core.admission.common.Constants;
import com.obrevik.core.admission.model.admission.CheckBarcodeParamModel;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultModel;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.EventParamModel;
import com.obrevik.core.admission.model.admission.EventResultModel;
import com.obrevik.core.admission.model.admission.LoginParamModel;
import com.obrevik.core.admission.model.admission.LoginResultModel;
import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.SectorsResultModel;
import com.obrevik.core.admission.model.admission.StatisticsParamModel;
import com.obrevik.core.admission.model.admission.StatisticsResultEventItem;
import com.obrevik.core.admission.model.admission.StatisticsResultItem;
import com.obrevik.core.admission.model.admission.StatisticsResultModel;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameResultItem;
import com.obrevik.core.admission.model.admission.TicketsByNameResultModel;
import com.obrevik.core.admission.model.admission.TicketsForEventParamModel;
import com.obrevik.core.admission.model.admission.TicketsForEventResultModel;
import com.obrevik.core.admission.model.admission.VenueParamModel;
import com.obrevik.core.admission.model.admission.VenueResultModel;
import com.obrevik.core.admission.model.admission.ClientAppVersionResultModel;
import com.obrevik.core.admission.model.db.Movements;
import com.obrevik.core.admission.model.db.Sectors;
import com.obrevik.core.admission.model.db.Ticketissuers;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;
import com.obrevik.core.admission.model.db.Venueevents;
import com.obrevik.core.admission.model.db.Venues;
import com.obrevik.core.common.constant.ITPConstants;
import com.obrevik.core.common.model.ApiCallResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public class AdmissionServerStub {

    public static final String ITAS_PATH = "/itas/admission";
    public static final String LOGIN_SERVER_PATH = "/loginserver";
    private static final String STEM4_DATE = "yyyy. MM. dd. HH:mm:ss";
    private static final String STEM5_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private final HttpServer server;
    /** The client's mapper, except that answers keep their empty lists and values, as a server's do. */
    private final ObjectMapper json = JsonHelper.getObjectMapper().copy().setSerializationInclusion(JsonInclude.Include.NON_ABSENT);
    private final long started = System.currentTimeMillis();
    private final List<JsonNode> users = new ArrayList<>();
    private final Map<String, JsonNode> endpoints = new HashMap<>();
    private final List<Venues> venues = new ArrayList<>();
    private final List<Venueevents> events = new ArrayList<>();
    private final List<Sectors> sectors = new ArrayList<>();
    private final List<Ticketsforbarcode> tickets = new ArrayList<>();
    private final List<Movements> movements = new ArrayList<>();
    private final List<String> requestUris = new ArrayList<>();
    /** Open sessions by token (ITAS) or session guid (STEM5). */
    private final Map<String, Session> sessions = new HashMap<>();
    private ClientAppVersionResultModel clientApp;

    private static class Session {
        JsonNode user;
        Ticketissuers ticketIssuer;
    }

    /** A call the server refuses, answered with its error code. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) throws Exception {
        AdmissionServerStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/data.json");
        System.out.println("Admission server stub listening on http://localhost:" + stub.getPort());
    }

    /** Starts the stub on 127.0.0.1; port 0 takes a free one. */
    public static AdmissionServerStub start(int port, String dataFile) throws IOException {
        AdmissionServerStub stub = new AdmissionServerStub(port, dataFile);
        stub.server.start();
        return stub;
    }

    private AdmissionServerStub(int port, String dataFile) throws IOException {
        load(json.readTree(new File(dataFile)));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The request URIs answered so far, as an access log has them. */
    public synchronized List<String> getRequestUris() {
        return new ArrayList<>(requestUris);
    }

    /** The movements recorded so far, by checks and uploads alike. */
    public synchronized List<Movements> getMovements() {
        return new ArrayList<>(movements);
    }

    // ---- data ----

    private void load(JsonNode data) throws IOException {
        clientApp = json.treeToValue(data.get("clientapp"), ClientAppVersionResultModel.class);
        data.get("users").forEach(users::add);
        data.get("endpoints").forEach(e -> endpoints.put(e.get("endpoint").asText(), e));
        Map<Integer, JsonNode> eventNodes = new HashMap<>();
        for (JsonNode v : data.get("venues")) {
            venues.add(json.treeToValue(v, Venues.class));
        }
        for (JsonNode e : data.get("events")) {
            eventNodes.put(e.get("eventid").asInt(), atTimes((ObjectNode) e));
            events.add(json.treeToValue(e, Venueevents.class));
        }
        for (JsonNode s : data.get("sectors")) {
            sectors.add(json.treeToValue(s, Sectors.class));
        }
        for (JsonNode t : data.get("tickets")) {
            // what a ticket shares with its event, venue and sector is taken from them
            ObjectNode ticket = atTimes((ObjectNode) t);
            JsonNode event = eventNodes.get(ticket.get("eventid").asInt());
            for (String field : new String[]{"regionid", "venueid", "auditid", "auditname", "programname", "eventdate", "beginingoing", "endingoing"}) {
                if (!ticket.has(field)) {
                    ticket.set(field, event.get(field));
                }
            }
            ticket.put("venuename", venue(event.get("venueid").asInt()).getVenueName());
            for (Sectors s : sectors) {
                if (ticket.has("sectorid") && s.getSectorId() == ticket.get("sectorid").asInt()) {
                    ticket.put("sectorname", s.getSectorName());
                }
            }
            tickets.add(json.treeToValue(ticket, Ticketsforbarcode.class));
        }
    }

    /** Turns the hours from the stub's start into times, so the data stays current. */
    private ObjectNode atTimes(ObjectNode node) {
        for (String field : new String[]{"eventdate", "beginingoing", "endingoing"}) {
            if (node.has(field) && node.get(field).isNumber()) {
                node.put(field, started + (long) (node.get(field).asDouble() * 3600000));
            }
        }
        return node;
    }

    private Venues venue(int venueId) {
        for (Venues v : venues) {
            if (v.getVenueId() == venueId) {
                return v;
            }
        }
        return null;
    }

    private Venueevents event(int eventId) {
        for (Venueevents e : events) {
            if (e.getEventId() == eventId) {
                return e;
            }
        }
        return null;
    }

    private JsonNode user(String name, String password) throws Refusal {
        for (JsonNode u : users) {
            if (u.get("loginname").asText().equals(name) && u.get("password").asText().equals(password)) {
                return u;
            }
        }
        throw new Refusal(ITPConstants.LOGIN_FAILED, "Wrong user name or password");
    }

    private List<Ticketissuers> ticketIssuers(JsonNode user) throws IOException {
        List<Ticketissuers> list = new ArrayList<>();
        for (JsonNode ti : user.get("ticketissuers")) {
            list.add(json.treeToValue(ti, Ticketissuers.class));
        }
        return list;
    }

    private String openSession(JsonNode user, Ticketissuers ticketIssuer) {
        Session session = new Session();
        session.user = user;
        session.ticketIssuer = ticketIssuer;
        String token = UUID.randomUUID().toString();
        sessions.put(token, session);
        return token;
    }

    // ---- the admission rules, shared by the three kinds of server ----

    /** The outcome of a check, with the ticket it found and its move time before the check. */
    private static class Check {
        CheckBarcodeResultType result;
        Ticketsforbarcode ticket;
        Date lastMoveTime;
    }

    private Check check(String barcode, boolean in, List<Integer> eventIds, List<Integer> sectorIds, JsonNode user) {
        Check check = new Check();
        for (Ticketsforbarcode t : tickets) {
            if (t.getBarcode().equals(barcode) && (check.ticket == null || eventIds.contains(t.getEventId()))) {
                check.ticket = t;
            }
        }
        Ticketsforbarcode t = check.ticket;
        long now = System.currentTimeMillis();
        if (t == null) {
            check.result = CheckBarcodeResultType.TICKET_NOT_FOUND;
            return check;
        }
        check.lastMoveTime = t.getMoveTime();
        if (!eventIds.contains(t.getEventId())) {
            check.result = CheckBarcodeResultType.EVENT_NOT_FOUND;
        } else if (!Constants.SOLD_TICKET_STATES.contains(t.getStatusId())) {
            check.result = CheckBarcodeResultType.UNSOLD_TICKET;
        } else if (!Constants.TICKET_ACCEPTABLE.equals(t.getAcceptable())) {
            check.result = CheckBarcodeResultType.DISABLED;
        } else if (sectorIds != null && !sectorIds.isEmpty() && t.getSectorId() != null && !sectorIds.contains(t.getSectorId())) {
            check.result = CheckBarcodeResultType.INVALID_SECTOR;
        } else if (t.getBeginingoing() != null && t.getBeginingoing().getTime() > now
                || t.getEndingoing() != null && t.getEndingoing().getTime() < now) {
            check.result = CheckBarcodeResultType.NO_ADMISSION_PERIOD;
        } else if (in == "I".equals(t.getMoveDirection())) {
            // in while inside, or out while not inside
            check.result = CheckBarcodeResultType.REENTER;
        } else {
            move(t, in, new Date(now), user);
            check.result = CheckBarcodeResultType.OK;
        }
        return check;
    }

    private long move(Ticketsforbarcode t, boolean in, Date time, JsonNode user) {
        t.setMoveDirection(in ? "I" : "O");
        t.setMoveTime(time);
        t.setMoveCnt(t.getMoveCnt() == null ? 1 : t.getMoveCnt() + 1);
        Movements m = new Movements((long) movements.size() + 1);
        m.setBarcode(t.getBarcode());
        m.setEventId(t.getEventId());
        m.setVenueId(t.getVenueId());
        m.setRegionId(t.getRegionId());
        m.setAsticketId(t.getAsticketId());
        m.setDirection(t.getMoveDirection());
        m.setUserId(user == null ? null : user.get("userid").asInt());
        m.setCdate(time);
        movements.add(m);
        return m.getMovementId();
    }

    /** An offline movement: applied to the first ticket of the barcode in one of the events. */
    private Long upload(String barcode, boolean in, List<Integer> eventIds, Date time, JsonNode user) {
        for (Ticketsforbarcode t : tickets) {
            if (t.getBarcode().equals(barcode) && eventIds.contains(t.getEventId())) {
                return move(t, in, time, user);
            }
        }
        return null;
    }

    /**
     * evtc: valid tickets, eatc: tickets that entered, euatc: tickets this user let in, eitc:
     * tickets inside now.
     */
    private List<StatisticsResultItem> statistics(int eventId, List<String> names, JsonNode user) {
        List<StatisticsResultItem> items = new ArrayList<>();
        if (names == null) {
            return items;
        }
        for (String name : names) {
            long count = 0;
            switch (name) {
                case "evtc":
                    count = tickets.stream().filter(t -> t.getEventId() == eventId && Constants.SOLD_TICKET_STATES.contains(t.getStatusId())
                            && Constants.TICKET_ACCEPTABLE.equals(t.getAcceptable())).count();
                    break;
                case "eatc":
                case "euatc":
                    count = movements.stream().filter(m -> m.getEventId() == eventId && "I".equals(m.getDirection())
                            && ("eatc".equals(name) || user != null && Integer.valueOf(user.get("userid").asInt()).equals(m.getUserId())))
                            .map(Movements::getBarcode).distinct().count();
                    break;
                case "eitc":
                    count = tickets.stream().filter(t -> t.getEventId() == eventId && "I".equals(t.getMoveDirection())).count();
                    break;
            }
            items.add(new StatisticsResultItem(name, String.valueOf(count)));
        }
        return items;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = form("POST".equals(exchange.getRequestMethod()) ? body : exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String answer;
        boolean xml = false;
        try {
            synchronized (this) {
                requestUris.add(exchange.getRequestURI().toString());
                if (ITAS_PATH.equals(path)) {
                    answer = envelope(() -> itas(params));
                } else if (LOGIN_SERVER_PATH.equals(path)) {
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    answer = envelope(() -> loginServer(params, host.split(":")[0]));
                } else if (params.containsKey("xmlrequest")) {
                    xml = true;
                    answer = stem4(xml(params.get("xmlrequest")));
                } else if (params.containsKey("object_name")) {
                    xml = true;
                    answer = stem5(params.get("object_name"), xml(params.get("request_string")), params.get("session_guid"));
                } else {
                    answer = null;
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (xml ? "text/xml" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private interface Payload {
        Object get() throws Exception;
    }

    /** The JSON envelope of ITAS and the login server: payload, or error_code and error. */
    private String envelope(Payload payload) throws Exception {
        ApiCallResult<Object> result;
        try {
            result = new ApiCallResult<>(payload.get());
        } catch (Refusal r) {
            result = new ApiCallResult<>(r.code, r.getMessage());
        }
        return json.writeValueAsString(result);
    }

    private <T> T request(Map<String, String> params, Class<T> type) throws IOException {
        return json.readValue(params.get("_request"), type);
    }

    // ---- ITAS ----

    private Object itas(Map<String, String> params) throws Exception {
        String function = params.get("_function_name");
        if (Constants.ADMISSION_LOGIN.equals(function)) {
            return itasLogin(request(params, LoginParamModel.class));
        }
        Session session = sessions.get(params.get("_token"));
        if (session == null) {
            throw new Refusal(ITPConstants.RESPONSE_NOT_AUTHENTICATED, "Not authenticated");
        }
        switch (function) {
            case Constants.ADMISSION_GET_VENUES: {
                VenueParamModel request = request(params, VenueParamModel.class);
                VenueResultModel result = new VenueResultModel();
                result.venues = new ArrayList<>();
                for (Venues v : venues) {
                    if (request.ticketissuerId == null || v.getTicketissuerId() == request.ticketissuerId) {
                        result.venues.add(v);
                    }
                }
                return result;
            }
            case Constants.ADMISSION_GET_EVENTS: {
                EventParamModel request = request(params, EventParamModel.class);
                EventResultModel result = new EventResultModel();
                result.events = new ArrayList<>();
                for (Venueevents e : events) {
                    if (e.getVenueId() == request.venueId) {
                        result.events.add(e);
                    }
                }
                return result;
            }
            case Constants.ADMISSION_CHECK_BARCODE:
                return itasCheck(request(params, CheckBarcodeParamModel.class), session.user);
            case Constants.ADMISSION_GET_TICKETS_BY_NAME:
                return ticketsByName(request(params, TicketsByNameParamModel.class));
            case Constants.ADMISSION_STATISTICS: {
                StatisticsParamModel request = request(params, StatisticsParamModel.class);
                StatisticsResultModel result = new StatisticsResultModel();
                result.statisticsEvents = new ArrayList<>();
                for (int eventId : request.eventIdList) {
                    StatisticsResultEventItem item = new StatisticsResultEventItem();
                    item.eventId = eventId;
                    item.statisticsData = statistics(eventId, request.statisticsNames, session.user);
                    result.statisticsEvents.add(item);
                }
                return result;
            }
            case Constants.ADMISSION_GET_SECTORS: {
                SectorsParamModel request = request(params, SectorsParamModel.class);
                SectorsResultModel result = new SectorsResultModel();
                result.sectors = new ArrayList<>();
                for (Sectors s : sectors) {
                    if (s.getVenueId() == request.venueId && (request.auditId == null || request.auditId.equals(s.getAuditId()))) {
                        result.sectors.add(s);
                    }
                }
                return result;
            }
            case Constants.ADMISSION_GET_TICKETS_FOR_EVENT: {
                TicketsForEventParamModel request = request(params, TicketsForEventParamModel.class);
                TicketsForEventResultModel result = new TicketsForEventResultModel();
                result.tickets = new ArrayList<>();
                for (Ticketsforbarcode t : tickets) {
                    if (t.getEventId() == request.eventId && t.getVenueId() == request.venueId) {
                        result.tickets.add(t);
                    }
                }
                return result;
            }
            case Constants.ADMISSION_GET_CLIENT_APP_VERSION:
                return clientApp;
            case Constants.ADMISSION_UPLOAD_OFFLINE_MOVEMENT: {
                Movements m = request(params, Movements.class);
                Long id = upload(m.getBarcode(), "I".equals(m.getDirection()), Collections.singletonList(m.getEventId()), m.getCdate(), session.user);
                if (id == null) {
                    throw new Refusal(ITPConstants.RESPONSE_INVALID_REQUEST_PARAMETER, "Unknown ticket " + m.getBarcode());
                }
                return String.valueOf(id);
            }
            default:
                throw new Refusal(ITPConstants.RESPONSE_INVALID_FUNCTION, "Invalid function " + function);
        }
    }

    private LoginResultModel itasLogin(LoginParamModel request) throws Exception {
        JsonNode user = user(request.loginName, request.password);
        LoginResultModel result = new LoginResultModel();
        result.fullName = user.get("fullname").asText();
        result.ticketIssuers = ticketIssuers(user);
        Ticketissuers chosen = result.ticketIssuers.size() == 1 ? result.ticketIssuers.get(0) : null;
        // 0 is what the client sends for "not given"
        if (request.ticketissuerId != null && request.ticketissuerId != 0) {
            chosen = null;
            for (Ticketissuers ti : result.ticketIssuers) {
                if (ti.getTicketissuerId() == request.ticketissuerId) {
                    chosen = ti;
                }
            }
            if (chosen == null) {
                throw new Refusal(ITPConstants.LOGIN_FAILED, "Ticket issuer not available");
            }
        }
        if (chosen != null) {
            // several ticket issuers come back without a token until one is chosen
            result.token = openSession(user, chosen);
            result.ticketissuerId = chosen.getTicketissuerId();
            result.regionId = chosen.getRegionId();
            result.ticketIssuers = Collections.singletonList(chosen);
        }
        return result;
    }

    private CheckBarcodeResultModel itasCheck(CheckBarcodeParamModel request, JsonNode user) {
        Check check = check(request.barcode, request.direction == com.obrevik.core.admission.model.admission.Direction.IN,
                request.eventIdList, request.sectorIds, user);
        CheckBarcodeResultModel result = new CheckBarcodeResultModel();
        result.result = check.result;
        result.barcode = request.barcode;
        result.moveDirection = request.direction;
        result.lastMoveTime = check.lastMoveTime;
        Ticketsforbarcode t = check.ticket;
        if (t != null) {
            result.asticketId = t.getAsticketId();
            result.moveTime = t.getMoveTime();
            result.moveCount = t.getMoveCnt() == null ? 0 : t.getMoveCnt();
            result.eventId = t.getEventId();
            result.venueId = t.getVenueId();
            result.eventDate = t.getEventdate();
            result.programName = t.getProgramname();
            result.venueName = t.getVenuename();
            result.auditName = t.getAuditname();
            result.sectorName = t.getSectorname();
            result.rowName = t.getRowname();
            result.seatName = t.getSeatname();
            result.direction = t.getDirection();
            result.price = t.getPrice();
            result.ratePrice = t.getRateprice();
            result.statusId = t.getStatusId();
            result.ticketTypeId = t.getTickettypeId();
            result.customerName = t.getCustName();
            result.city = t.getCustCity();
            result.zip = t.getCustZip();
            result.address = t.getCustAddress();
            result.country = t.getCustCountry();
            result.disabled = !Constants.TICKET_ACCEPTABLE.equals(t.getAcceptable());
            result.color = t.getColor() == null ? 0 : t.getColor();
            result.wavFileName = t.getWavfile();
            result.startIngoing = t.getBeginingoing();
            result.endIngoing = t.getEndingoing();
            result.ticketCount = 1;
            result.statisticsData = statistics(t.getEventId(), request.statisticsNames, user);
        }
        return result;
    }

    private TicketsByNameResultModel ticketsByName(TicketsByNameParamModel request) {
        Map<TicketsByNameResultItem, TicketsByNameResultItem> groups = new LinkedHashMap<>();
        String name = request.name.toLowerCase();
        for (Ticketsforbarcode t : tickets) {
            String customer = t.getCustName() == null ? "" : t.getCustName().toLowerCase();
            if (request.eventIdList.contains(t.getEventId())
                    && (request.searchOnlyAtBeginning ? customer.startsWith(name) : customer.contains(name))) {
                TicketsByNameResultItem item = new TicketsByNameResultItem(t);
                if (groups.containsKey(item)) {
                    groups.get(item).AddItem(item);
                } else {
                    groups.put(item, item);
                }
            }
        }
        TicketsByNameResultModel result = new TicketsByNameResultModel();
        result.ticketGroups = new ArrayList<>(groups.keySet());
        Collections.sort(result.ticketGroups);
        return result;
    }

    // ---- login server ----

    private Object loginServer(Map<String, String> params, String host) throws Exception {
        if ("check_new_version".equals(params.get("_function_name"))) {
            return clientApp;
        }
        if (!"login".equals(params.get("_function_name"))) {
            throw new Refusal(ITPConstants.RESPONSE_INVALID_FUNCTION, "Invalid function " + params.get("_function_name"));
        }
        JsonNode request = json.readTree(params.get("_request"));
        JsonNode user = user(request.path("username").asText(), request.path("password").asText());
        List<String> names = new ArrayList<>();
        user.get("endpoints").forEach(e -> names.add(e.asText()));
        String chosen = request.path("endpointName").asText(names.size() == 1 ? names.get(0) : "");
        ObjectNode result = json.createObjectNode();
        if (chosen.isEmpty()) {
            result.put("resultCode", 10);
            ArrayNode list = result.putArray("endpoints");
            for (String name : names) {
                list.addObject().put("endpoint", name).put("endpointDisplayName", endpoints.get(name).get("endpointDisplayName").asText());
            }
            return result;
        }
        if (!names.contains(chosen)) {
            throw new Refusal(ITPConstants.LOGIN_FAILED, "Endpoint not available: " + chosen);
        }
        JsonNode endpoint = endpoints.get(chosen);
        result.put("resultCode", 0);
        result.put("serverAddress", "http://" + host + endpoint.get("serverPath").asText());
        result.put("serverPort", String.valueOf(getPort()));
        result.put("serverType", endpoint.get("serverType").asText());
        result.put("serverName", endpoint.get("serverName").asText());
        result.put("venueId", endpoint.get("venueId").asInt());
        result.put("asUserId", user.get("userid").asText());
        return result;
    }

    // ---- STEM4 and STEM5 ----

    private static Element xml(String text) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    /** The text of the first child element of that name, or null. */
    private static String text(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(name)) {
                return n.getTextContent().trim();
            }
        }
        return null;
    }

    /** The child elements of the wrapper element of that name. */
    private static List<Element> items(Element parent, String wrapper) {
        List<Element> items = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(wrapper)) {
                for (Node i = n.getFirstChild(); i != null; i = i.getNextSibling()) {
                    if (i instanceof Element) {
                        items.add((Element) i);
                    }
                }
            }
        }
        return items;
    }

    private static List<Integer> ints(List<Element> items) {
        List<Integer> ints = new ArrayList<>();
        for (Element e : items) {
            ints.add(Integer.parseInt(e.getTextContent().trim()));
        }
        return ints;
    }

    /** An XML element writer; a null value leaves its element out, which the clients read as unset. */
    private static class Xml {
        private final String name;
        private final StringBuilder content = new StringBuilder();

        Xml(String name) {
            this.name = name;
        }

        Xml add(String child, Object value) {
            if (value != null) {
                String text = value instanceof Xml ? ((Xml) value).content.toString() : String.valueOf(value)
                        .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                content.append('<').append(child).append('>').append(text).append("</").append(child).append('>');
            }
            return this;
        }

        Xml add(Xml child) {
            return add(child.name, child);
        }

        @Override
        public String toString() {
            return "<" + name + ">" + content + "</" + name + ">";
        }
    }

    private static String date(Date date, String format) {
        return date == null ? null : new SimpleDateFormat(format).format(date);
    }

    private static String price(java.math.BigDecimal price) {
        return price == null ? null : price.toPlainString();
    }

    private String stem4(Element request) throws Exception {
        switch (request.getTagName()) {
            case "ASGetEvents": {
                Xml result = new Xml("ASGetEventsResponse");
                for (Venueevents e : events) {
                    if (String.valueOf(e.getVenueId()).equals(text(request, "VenueExtID"))) {
                        result.add(new Xml("Event").add("EventExtID", e.getEventId()).add("ProgramName", e.getProgramName())
                                .add("EventDate", date(e.getEventdate(), STEM4_DATE)));
                    }
                }
                return result.toString();
            }
            case "ASCheckBarcode": {
                List<Integer> eventIds = new ArrayList<>();
                for (String id : text(request, "EventExtID").split(",")) {
                    eventIds.add(Integer.parseInt(id));
                }
                Check check = check(text(request, "BarCode"), "0".equals(text(request, "Direction")), eventIds, null, null);
                Ticketsforbarcode t = check.ticket == null ? new Ticketsforbarcode() : check.ticket;
                return new Xml("ASCheckBarcodeResponse").add("Result", stem4Code(check.result)).add("Rebat_Id", 0).add("Rebat_Str", 0)
                        .add("TicketCnt", check.ticket == null ? 0 : 1).add("LastMoveTime", date(check.lastMoveTime, STEM4_DATE))
                        .add("EventDate", date(t.getEventdate(), STEM4_DATE)).add("ProgramName", t.getProgramname())
                        .add("Color", t.getColor()).add("WavFileName", t.getWavfile()).add("SectorName", t.getSectorname())
                        .add("Price", price(t.getPrice())).add("RatePrice", price(t.getRateprice()))
                        .add("ResultText", check.result.name()).toString();
            }
            case "ASGetVenues": {
                Xml result = new Xml("ASGetVenuesResponse");
                for (Venues v : venues) {
                    result.add(new Xml("Venue").add("VenueExtID", v.getVenueId()).add("VenueName", v.getVenueName()));
                }
                return result.toString();
            }
            default:
                return stemsOffline(request, null);
        }
    }

    /** STEM4 result codes: 0 OK, 6 re-enter, 9 out of date, 10 invalid ticket, 12 unsold, 20 other event. */
    private static int stem4Code(CheckBarcodeResultType result) {
        switch (result) {
            case OK:
                return 0;
            case REENTER:
                return 6;
            case NO_ADMISSION_PERIOD:
                return 9;
            case UNSOLD_TICKET:
                return 12;
            case EVENT_NOT_FOUND:
                return 20;
            default:
                return 10;
        }
    }

    /** STEM5 status codes: 0 OK, 2 re-enter, 3 not found, 4 disabled, 6 no admission period. */
    private static int stem5Code(CheckBarcodeResultType result) {
        switch (result) {
            case OK:
                return 0;
            case REENTER:
                return 2;
            case TICKET_NOT_FOUND:
            case EVENT_NOT_FOUND:
                return 3;
            case NO_ADMISSION_PERIOD:
                return 6;
            default:
                return 4;
        }
    }

    /** The offline barcode list and the offline upload, alike in STEM4 and STEM5. */
    private String stemsOffline(Element request, JsonNode user) throws Exception {
        List<Integer> eventIds = ints(items(request, "EventExtIDs"));
        switch (request.getTagName()) {
            case "ACLGetOfflineBarcodeList": {
                Xml list = new Xml("Events");
                for (int eventId : eventIds) {
                    Xml barcodes = new Xml("BarCodes");
                    for (Ticketsforbarcode t : tickets) {
                        if (t.getEventId() == eventId && Constants.SOLD_TICKET_STATES.contains(t.getStatusId())
                                && Constants.TICKET_ACCEPTABLE.equals(t.getAcceptable())) {
                            barcodes.add("BarCode", t.getBarcode());
                        }
                    }
                    list.add(new Xml("Event").add("EventExtID", eventId).add(barcodes));
                }
                return new Xml("ACLGetOfflineBarcodeListResponse").add(new Xml("Payload").add(list))
                        .add("ResultCode", 0).add("ResultText", "OK").toString();
            }
            case "MACLSzrtUploadOfflineFile": {
                int applied = 0;
                for (Element entry : items(request, "Entries")) {
                    if ("0".equals(text(entry, "ResultCode"))) {
                        Date time;
                        try {
                            time = new SimpleDateFormat(STEM4_DATE).parse(text(entry, "DateTime"));
                        } catch (ParseException e) {
                            time = new Date();
                        }
                        if (upload(text(entry, "BarCode"), "0".equals(text(entry, "Direction")), eventIds, time, user) != null) {
                            applied++;
                        }
                    }
                }
                return new Xml("MACLSzrtUploadOfflineFileResponse").add(new Xml("Payload").add("Result", applied + " entries applied"))
                        .add("ResultCode", 0).add("ResultText", "OK").toString();
            }
            default:
                return new Xml("error").add("_resultcode_", 1).add("_result_", "Unknown request " + request.getTagName()).toString();
        }
    }

    private String stem5(String objectName, Element request, String sessionGuid) throws Exception {
        if ("Login".equals(objectName)) {
            try {
                JsonNode user = user(text(request, "username"), text(request, "passwordhash"));
                Ticketissuers ti = ticketIssuers(user).get(0);
                return new Xml("tloginres").add("_resultcode_", 0).add("_result_", "OK").add("loginresult", 0)
                        .add("sessionid", openSession(user, ti)).add("fullname", user.get("fullname").asText())
                        .add("userid", user.get("userid").asInt()).add("regionid", ti.getRegionId())
                        .add("ticketissuerid", ti.getTicketissuerId()).toString();
            } catch (Refusal r) {
                return new Xml("tloginres").add("_resultcode_", 1).add("_result_", r.getMessage()).add("loginresult", 1).toString();
            }
        }
        Session session = sessions.get(sessionGuid);
        if (session == null) {
            return new Xml("error").add("_resultcode_", 5000).add("_result_", "Session expired").toString();
        }
        switch (objectName) {
            case "ASGetEvents": {
                SimpleDateFormat format = new SimpleDateFormat(STEM5_DATE);
                format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                Date from = format.parse(text(request, "eventdatefrom"));
                Date to = format.parse(text(request, "eventdateto"));
                Xml list = new Xml("dto_as_getevents_list");
                int count = 0;
                for (Venueevents e : events) {
                    if (!e.getEventdate().before(from) && !e.getEventdate().after(to)
                            && venue(e.getVenueId()).getTicketissuerId() == session.ticketIssuer.getTicketissuerId()) {
                        count++;
                        list.add(new Xml("dto_as_getevents_res_item").add("event_id", e.getEventId())
                                .add("starteventdate", date(e.getEventdate(), STEM5_DATE)).add("endeventdate", date(e.getEndingoing(), STEM5_DATE))
                                .add("eventguid", e.getEventguid()).add("programname", e.getProgramName())
                                .add("venuename", venue(e.getVenueId()).getVenueName()).add("version", 1));
                    }
                }
                // an empty list is left out: the client reads an empty wrapper as null
                return new Xml("dto_as_getevents_res").add("_resultcode_", 0).add("_result_", 0)
                        .add("dto_as_getevents_list_length", count).add("dto_as_getevents_list", count == 0 ? null : list).toString();
            }
            case "ASCheckBarcode": {
                boolean in = "1".equals(text(request, "movedirection"));
                Check check = check(text(request, "barcode"), in, ints(items(request, "eventidlist")), null, session.user);
                Ticketsforbarcode t = check.ticket == null ? new Ticketsforbarcode() : check.ticket;
                int code = stem5Code(check.result);
                String[] name = t.getCustName() == null ? new String[]{null, null} : t.getCustName().split(" ", 2);
                return new Xml("dto_as_checkbarcode_res").add("event_id", t.getEventId()).add("venue_id", t.getVenueId())
                        .add("status_id", t.getStatusId()).add("status", code).add("barcode", text(request, "barcode"))
                        .add("lastname", name[0]).add("firstname", name.length > 1 ? name[1] : null)
                        .add("country", t.getCustCountry()).add("city", t.getCustCity()).add("zip", t.getCustZip())
                        .add("address", t.getCustAddress()).add("discount", false)
                        .add("disabled", check.ticket != null && !Constants.TICKET_ACCEPTABLE.equals(t.getAcceptable()))
                        .add("starteventdate", date(t.getEventdate(), STEM5_DATE)).add("endeventdate", date(t.getEndingoing(), STEM5_DATE))
                        .add("programname", t.getProgramname()).add("venuename", t.getVenuename())
                        .add("movetime", date(t.getMoveTime(), STEM5_DATE)).add("movedirection", in ? 1 : 2)
                        .add("_resultcode_", code).add("_result_", check.result.name()).add("sectorname", t.getSectorname())
                        .add("price", price(t.getPrice())).add("rateprice", price(t.getRateprice())).toString();
            }
            case "MACLSzrtCreateOfflineBarcodeList":
            case "upload_tickets":
                return stemsOffline(request, session.user);
            default:
                return new Xml("error").add("_resultcode_", 1).add("_result_", "Unknown object " + objectName).toString();
        }
    }
}
