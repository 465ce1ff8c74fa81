package com.obrevik.client.admission.database;

import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.core.admission.common.Constants;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.Direction;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameResultModel;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Base for the local tickets table used to check barcodes at entry; T is the connection type, and
 * subclasses run the SQL built here.
 */
public abstract class TicketTableHandlerBase<T> {
    protected static final String ASTICKET_ID = "asticket_id";
    protected static final String REGION_ID = "region_id";
    protected static final String VENUE_ID = "venue_id";
    protected static final String EVENT_ID = "event_id";
    protected static final String AUDIT_ID = "audit_id";
    protected static final String SECTOR_EXTERNAL_ID = "sector_external_id";
    protected static final String SECTOR_ID = "sector_id";
    protected static final String EVENT_DATE = "event_date";
    protected static final String BEGININGOING = "beginingoing";
    protected static final String ENDGOING = "endgoing";
    protected static final String COLOR = "color";
    protected static final String WAVFILE = "wavfile";
    protected static final String VENUE_NAME = "venue_name";
    protected static final String PROGRAM_NAME = "program_name";
    protected static final String SECTOR_NAME = "sector_name";
    protected static final String AUDIT_NAME = "audit_name";
    protected static final String ROW_NAME = "row_name";
    protected static final String DIRECTION = "direction";
    protected static final String SEAT_NAME = "seat_name";
    protected static final String PRICE = "price";
    protected static final String RATEPRICE = "rateprice";
    protected static final String STATUS_ID = "status_id";
    protected static final String TICKET_TYPE_ID = "ticket_type_id";
    protected static final String CUST_NAME = "cust_name";
    protected static final String CUST_CITY = "cust_city";
    protected static final String CUST_ADDRESS = "cust_address";
    protected static final String CUST_COUNTRY = "cust_country";
    protected static final String CUST_ZIP = "cust_zip";
    protected static final String CUST_EMAIL = "cust_email";
    protected static final String CUST_PHONE = "cust_phone";
    protected static final String ACCEPTABLE = "acceptable";
    protected static final String MOVE_TIME = "move_time";
    protected static final String MOVE_DIRECTION = "move_direction";
    protected static final String MOVE_CNT = "move_cnt";
    protected static final String BARCODE = "barcode";
    protected static final String TICKET_TYPE_NAME = "ticket_type_name";
    protected static final String EXT_EVENT_GUID = "ext_event_guid";
    protected static final String EXTRA_FIELD = "extra_field";
    protected static final String TABLE_TICKETS = "tickets";
    protected static final String TICKET_ISSUER_ID = "ticket_issuer_id";

    /**
     * Tickets are keyed by asticket_id alone; saveTicket relies on this for its insert-or-update
     * choice.
     */
    private static final String SQL_TICKET_EXISTS =
            "SELECT * FROM " + TABLE_TICKETS + " WHERE " +
                    ASTICKET_ID + "  = ?";

    private static final String SQL_CREATE_TICKETS = "CREATE TABLE IF NOT EXISTS tickets (" +
            "asticket_id INTEGER_TYPE," +
            "region_id INTEGER_TYPE," +
            "venue_id INTEGER_TYPE," +
            "event_id INTEGER_TYPE," +
            "audit_id INTEGER_TYPE," +
            "sector_external_id INTEGER_TYPE," +
            "sector_id INTEGER_TYPE," +
            "event_date INTEGER_TYPE," +
            "beginingoing INTEGER_TYPE," +
            "endgoing INTEGER_TYPE," +
            "color INTEGER_TYPE," +
            "wavfile TEXT," +
            "venue_name TEXT," +
            "program_name TEXT," +
            "sector_name TEXT," +
            "audit_name TEXT," +
            "row_name TEXT," +
            "direction INTEGER_TYPE," +
            "seat_name TEXT," +
            "price INTEGER_TYPE," +
            "rateprice INTEGER_TYPE," +
            "status_id INTEGER_TYPE," +
            "ticket_type_id INTEGER_TYPE," +
            "cust_name TEXT," +
            "cust_city TEXT," +
            "cust_address TEXT," +
            "cust_country TEXT," +
            "cust_zip TEXT," +
            "cust_email TEXT," +
            "cust_phone TEXT," +
            "acceptable TEXT," +
            "move_time INTEGER_TYPE," +
            "move_direction TEXT," +
            "move_cnt INTEGER_TYPE," +
            "barcode TEXT," +
            "ticket_type_name TEXT," +
            "ext_event_guid TEXT," +
            "extra_field TEXT," +
            "ticket_issuer_id INTEGER_TYPE" +
            " )";

    /**
     * 39 columns and 39 placeholders; a column added here needs a matching "?" and a matching bind
     * in insertTicketImpl.
     */
    private static final String SQL_TICKETS_INSERT =
            "INSERT INTO " + TABLE_TICKETS + "(" +
                    ASTICKET_ID + ", " +
                    REGION_ID + ", " +
                    VENUE_ID + ", " +
                    EVENT_ID + ", " +
                    AUDIT_ID + ", " +
                    SECTOR_EXTERNAL_ID + ", " +
                    SECTOR_ID + ", " +
                    EVENT_DATE + ", " +
                    BEGININGOING + ", " +
                    ENDGOING + ", " +
                    COLOR + ", " +
                    WAVFILE + ", " +
                    VENUE_NAME + ", " +
                    PROGRAM_NAME + ", " +
                    SECTOR_NAME + ", " +
                    AUDIT_NAME + ", " +
                    ROW_NAME + ", " +
                    DIRECTION + ", " +
                    SEAT_NAME + ", " +
                    PRICE + ", " +
                    RATEPRICE + ", " +
                    STATUS_ID + ", " +
                    TICKET_TYPE_ID + ", " +
                    CUST_NAME + ", " +
                    CUST_CITY + ", " +
                    CUST_ADDRESS + ", " +
                    CUST_COUNTRY + ", " +
                    CUST_ZIP + ", " +
                    CUST_EMAIL + ", " +
                    CUST_PHONE + ", " +
                    ACCEPTABLE + ", " +
                    MOVE_TIME + ", " +
                    MOVE_DIRECTION + ", " +
                    MOVE_CNT + ", " +
                    BARCODE + ", " +
                    TICKET_TYPE_NAME + ", " +
                    EXT_EVENT_GUID + ", " +
                    EXTRA_FIELD + ", " +
                    TICKET_ISSUER_ID + ") " +
                    "VALUES(" +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?," +
                    " ?)";

    /**
     * 40 parameters: the 39 columns in insert order, then asticket_id again for the WHERE clause.
     */
    private static final String SQL_TICKETS_UPDATE =
            "UPDATE " + TABLE_TICKETS + " SET " +
                    ASTICKET_ID + " " + " = ?," +
                    REGION_ID + " = ?," +
                    VENUE_ID + " = ?," +
                    EVENT_ID + " = ?," +
                    AUDIT_ID + " = ?," +
                    SECTOR_EXTERNAL_ID + " = ?," +
                    SECTOR_ID + " = ?," +
                    EVENT_DATE + " = ?," +
                    BEGININGOING + " = ?," +
                    ENDGOING + " = ?," +
                    COLOR + " = ?," +
                    WAVFILE + " = ?," +
                    VENUE_NAME + " = ?," +
                    PROGRAM_NAME + " = ?," +
                    SECTOR_NAME + " " + " = ?," +
                    AUDIT_NAME + " " + " = ?," +
                    ROW_NAME + " = ?," +
                    DIRECTION + " = ?," +
                    SEAT_NAME + " = ?," +
                    PRICE + " = ?," +
                    RATEPRICE + " = ?," +
                    STATUS_ID + " = ?," +
                    TICKET_TYPE_ID + " = ?," +
                    CUST_NAME + " = ?," +
                    CUST_CITY + " = ?," +
                    CUST_ADDRESS + " = ?," +
                    CUST_COUNTRY + " = ?," +
                    CUST_ZIP + " = ?," +
                    CUST_EMAIL + " = ?," +
                    CUST_PHONE + " = ?," +
                    ACCEPTABLE + " = ?," +
                    MOVE_TIME + " = ?," +
                    MOVE_DIRECTION + " = ?," +
                    MOVE_CNT + " = ?," +
                    BARCODE + " = ?," +
                    TICKET_TYPE_NAME + " = ?," +
                    EXT_EVENT_GUID + " = ?," +
                    EXTRA_FIELD + " = ?," +
                    TICKET_ISSUER_ID + " = ?" +
                    " WHERE " + ASTICKET_ID + " " + " = ?";

    /**
     * %1$s is a format placeholder for the event id list and must be substituted before the
     * statement is prepared; the barcode is the only bound parameter.
     */
    private static final String SQL_TICKETS_FOR_BARCODE =
            "SELECT * FROM " + TABLE_TICKETS + " WHERE " +
                    EVENT_ID + " " + "IN (%1$s) AND " +
                    BARCODE + " " + " = ?";

    /**
     * The name parameter is used with LIKE, so the caller supplies any wildcards.
     */
    private static final String SQL_TICKETS_FOR_NAME =
            "SELECT * FROM " + TABLE_TICKETS + " WHERE " +
                    EVENT_ID + " " + " = ? AND " +
                    CUST_NAME + " LIKE ?";

    /**
     * Drops the whole table rather than deleting rows; dropTable uses it.
     */
    private static final String SQL_DELETE_TICKETS = "DROP TABLE IF EXISTS tickets";

    /**
     * Deletes tickets whose end of entry is strictly earlier than the bound value.
     */
    private static final String SQL_TICKET_DELETE_OLD = "DELETE FROM " + TABLE_TICKETS + " WHERE " + ENDGOING + " <  ?";

    protected IDatabaseManager<T> databaseManager;

    public TicketTableHandlerBase(IDatabaseManager<T> databaseManager) {
        this.databaseManager = databaseManager;
    }

    public void createTable(T connection) {
        createTableImpl(connection, TicketTableHandlerBase.SQL_CREATE_TICKETS);
    }

    public void dropTable(T connection) {
        dropTableImpl(connection, TicketTableHandlerBase.SQL_DELETE_TICKETS);
    }

    /**
     * All tickets are saved over one connection, which is closed even if a save throws part way
     * through the list.
     */
    public void addTickets(List<Ticketsforbarcode> tickets) {
        T connection = databaseManager.getConnection();
        try {
            for (Ticketsforbarcode ticket : tickets) {
                saveTicket(connection, ticket);
            }
        } finally {
            databaseManager.close(connection);
        }
    }

    /**
     * Reads the matching tickets and checks them on the same connection, so accepted moves are
     * stored before it closes.
     */
    public CheckBarcodeResultModel checkTicket(BarcodeParamModel paramModel, int ticketIssuerId) throws Exception {
        T connection = databaseManager.getConnection();
        try {
            List<Ticketsforbarcode> ticketList = getTicketsForBarcodeImpl(connection,
                    TicketTableHandlerBase.SQL_TICKETS_FOR_BARCODE, paramModel);
            return checkTicketImpl(connection, paramModel, ticketList, ticketIssuerId);
        } finally {
            databaseManager.close(connection);
        }
    }

    public TicketsByNameResultModel getTicketsForName(TicketsByNameParamModel paramModel) {
        T connection = databaseManager.getConnection();
        try {
            return getTicketsForNameImpl(connection, TicketTableHandlerBase.SQL_TICKETS_FOR_NAME, paramModel);
        } finally {
            databaseManager.close(connection);
        }
    }

    public void deleteExpiredTickets() {
        T connection = databaseManager.getConnection();
        try {
            deleteOldTicketsImpl(connection, TicketTableHandlerBase.SQL_TICKET_DELETE_OLD);
        } finally {
            databaseManager.close(connection);
        }
    }

    /**
     * An upsert keyed on asticket_id: existing rows are overwritten with every column of the
     * ticket.
     */
    private void saveTicket(T connection, Ticketsforbarcode ticket) {
        if (existTicketInDatabaseImpl(connection,
                TicketTableHandlerBase.SQL_TICKET_EXISTS, ticket.getAsticketId())) {
            updateTicketImpl(connection,
                    TicketTableHandlerBase.SQL_TICKETS_UPDATE, ticket);
        } else {
            insertTicketImpl(connection,
                    TicketTableHandlerBase.SQL_TICKETS_INSERT, ticket);
        }
    }

    private boolean checkNewTickets(List<Integer> eventIds) {
        databaseManager.getConnection();
        return true;
    }

    /**
     * Several tickets can share a barcode; each is checked in turn, and the model returned is the
     * one built for the last ticket.
     */
    protected CheckBarcodeResultModel checkTicketImpl(T connection,
                                                      BarcodeParamModel paramModel,
                                                      List<Ticketsforbarcode> tickets,
                                                      int ticketIssuerId) throws Exception {

        // One timestamp is stamped on every result and on every accepted ticket in this call.
        Date admissionTime = new Date();
        CheckBarcodeResultModel barcodeResultModel = null;
        // A null or empty list gives TICKET_NOT_FOUND, with only the barcode filled in.
        if (tickets != null && tickets.size() > 0) {
            for (Ticketsforbarcode ticket : tickets) {
                barcodeResultModel = new CheckBarcodeResultModel(ticket, ticketIssuerId);
                barcodeResultModel.setMoveTime(admissionTime);

                // The checks run in a fixed order and the first failure decides the result, so a
                // ticket both re-entering and disabled reports REENTER.
                if (!ticketMovementAllowed(paramModel, ticket)) {
                    barcodeResultModel.setResult(CheckBarcodeResultType.REENTER);
                    continue;
                }

                if (!isAdmissionPeriod(ticket, barcodeResultModel)) {
                    barcodeResultModel.setResult(CheckBarcodeResultType.NO_ADMISSION_PERIOD);
                    continue;
                }

                // Only the exact value "Y" counts as acceptable; null or lower case is rejected.
                if (!"Y".equals(ticket.getAcceptable())) {
                    barcodeResultModel.setResult(CheckBarcodeResultType.DISABLED);
                    continue;
                }

                if (!Constants.SOLD_TICKET_STATES.contains(ticket.getStatusId())) {
                    barcodeResultModel.setResult(CheckBarcodeResultType.UNSOLD_TICKET);
                    continue;
                }

                if (isSectorError(paramModel, ticket.getSectorId())) {
                    barcodeResultModel.setResult(CheckBarcodeResultType.INVALID_SECTOR);
                    continue;
                }

                // Only a ticket that passes every check has its direction flipped and its new
                // state written back.
                barcodeResultModel.setResult(CheckBarcodeResultType.OK);

                changeMoveDirection(ticket);
                ticket.setMoveTime(admissionTime);

                saveTicket(connection, ticket);
            }
        } else {

            barcodeResultModel = new CheckBarcodeResultModel();
            barcodeResultModel.setBarcode(paramModel.getBarcode());
            barcodeResultModel.setResult(CheckBarcodeResultType.TICKET_NOT_FOUND);
        }

        // The reported direction is always the requested one, not the ticket's stored direction.
        barcodeResultModel.setMoveDirection(paramModel.getDirection());
        return barcodeResultModel;
    }

    /**
     * A null or empty sector list, or a ticket without a sector, allows any sector.
     */
    private boolean isSectorError(BarcodeParamModel paramModel, Integer sectorID) {
        return paramModel.getSectorIdList() != null && sectorID != null && !paramModel.getSectorIdList().isEmpty() &&
                !paramModel.getSectorIdList().contains(sectorID);
    }

    /**
     * Example: a ticket stored as "I" may go OUT but not IN; a null direction counts as never
     * entered and may only go IN.
     */
    private boolean ticketMovementAllowed(BarcodeParamModel barcodeParamModel,
                                          Ticketsforbarcode barcodeResultModel) {

        // "A" allows any movement; otherwise a ticket must alternate between in ("I") and out ("O")
        return ("A".equalsIgnoreCase(barcodeResultModel.getMoveDirection())) ||
                (barcodeParamModel.getDirection() == Direction.IN &&
                        (barcodeResultModel.getMoveDirection() == null || ("O".equalsIgnoreCase(
                                barcodeResultModel.getMoveDirection())))) ||
                (barcodeParamModel.getDirection() == Direction.OUT &&
                        ("I".equalsIgnoreCase(barcodeResultModel.getMoveDirection())));

    }

    /**
     * "A" and any other value are left unchanged, so such tickets keep allowing any movement.
     */
    private void changeMoveDirection(Ticketsforbarcode resultTicket) {
        if (resultTicket.getMoveDirection() != null) {
            switch (resultTicket.getMoveDirection()) {
                case "I":
                    resultTicket.setMoveDirection("O");
                    break;
                case "O":
                    resultTicket.setMoveDirection("I");
                    break;
            }
        } else {
            resultTicket.setMoveDirection("I");
        }
    }

    /**
     * Ticket types other than 0 are always in period; getTickettypeId is unboxed by the switch, so
     * a null type throws.
     */
    private boolean isAdmissionPeriod(Ticketsforbarcode ticket, CheckBarcodeResultModel barcodeResultModel) {
        boolean inPeriod = true;

        Date now = new Date();

        switch (ticket.getTickettypeId()) {
            // ticket type 0 is only valid between its begin and end of entry
            case 0:
                if (ticket.getBeginingoing() != null && ticket.getEndingoing() != null) {

                    // Both bounds are exclusive: a scan exactly at the begin or end time is
                    // rejected.
                    if (!(now.after(ticket.getBeginingoing()) && now.before(ticket.getEndingoing())))
                        inPeriod = false;

                    break;
                }

                // Reached only when a bound is missing, so a type 0 ticket without both times is
                // never admitted.
                inPeriod = false;
        }

        return inPeriod;
    }

    protected abstract void createTableImpl(T connection, String sql);
    protected abstract void dropTableImpl(T connection, String sql);
    protected abstract void insertTicketImpl(T connection, String sql, Ticketsforbarcode ticket);
    /**
     * Gets only the asticket id, bound against SQL_TICKET_EXISTS.
     */
    protected abstract boolean existTicketInDatabaseImpl(T connection, String sql, BigInteger asticketId);
    protected abstract void updateTicketImpl(T connection, String sql, Ticketsforbarcode ticket);
    /**
     * Must fill the event id list into the SQL's %1$s placeholder and bind the barcode.
     */
    protected abstract List<Ticketsforbarcode> getTicketsForBarcodeImpl(T connection, String sql, BarcodeParamModel paramModel);
    protected abstract TicketsByNameResultModel getTicketsForNameImpl(T connection, String sql, TicketsByNameParamModel paramModel);
    protected abstract void deleteOldTicketsImpl(T connection, String sql);
}
