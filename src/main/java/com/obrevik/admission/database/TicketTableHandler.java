/*
 * Stores tickets for barcode and name lookups in a SQLite table named tickets and turns rows back
 * into Ticketsforbarcode objects, implementing the hooks of TicketTableHandlerBase for
 * SQLiteDatabase. initContentValues and createModelFromRow are the two halves of one mapping:
 * dates travel as long values, the ticket id and the prices as strings, and the customer extra
 * fields as a JSON array written and read with Jackson. The barcode lookup filters by the events
 * currently selected in AdmissionApplication. The name search instead takes its event ids from the
 * parameter model and groups its hits by TicketsByNameResultItem equality.
 */
package com.obrevik.admission.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.Utils;
import com.obrevik.client.admission.database.DbHelper;
import com.obrevik.client.admission.database.IDatabaseManager;
import com.obrevik.client.admission.database.TicketTableHandlerBase;
import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameResultItem;
import com.obrevik.core.admission.model.admission.TicketsByNameResultModel;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;
import com.obrevik.core.admission.model.db.Transactioncustomerextfields;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TicketTableHandler extends TicketTableHandlerBase<SQLiteDatabase>
{
    public TicketTableHandler(final IDatabaseManager<SQLiteDatabase> _databaseManager) { super(_databaseManager); }

    @Override protected void createTableImpl(final SQLiteDatabase _connection, final String _script) { _connection.execSQL(_script); }
    @Override protected void dropTableImpl(final SQLiteDatabase _connection, final String _script) { _connection.execSQL(_script); }

    /**
     * Inserts the mapped row directly into tickets, ignoring the script argument; the row id
     * returned by insert is discarded.
     */
    @Override protected void insertTicketImpl(final SQLiteDatabase _connection, final String _script, final Ticketsforbarcode _ticket) { _connection.insert("tickets", null, initContentValues(_ticket)); }
    /**
     * Removes tickets whose endgoing falls before the current time. Both sides are epoch
     * milliseconds, the same form createModelFromRow turns back into a Date; 0 is a ticket without
     * an end of entry, which stays.
     */
    @Override protected void deleteOldTicketsImpl(final SQLiteDatabase _connection, final String _script) {_connection.delete("tickets", "endgoing > 0 AND endgoing < ?", new String[]{ String.valueOf(new Date().getTime()) }); }

    /**
     * The script takes the ticket id, passed as its decimal string, as its only placeholder; the
     * ticket exists if any row comes back.
     */
    @Override
    protected boolean existTicketInDatabaseImpl(final SQLiteDatabase _connection, final String _script, final BigInteger _id)
    {
        final Cursor _resultset = _connection.rawQuery(_script, new String[]{_id.toString()});
        final boolean _exists = _resultset != null && _resultset.moveToFirst();
        if (_resultset != null) _resultset.close();
        return _exists;

    }

    /**
     * Overwrites every mapped column of the row whose asticket_id equals the ticket's id. The id's
     * decimal digits are written straight into the where clause, so no bind arguments are given
     * and the script is not used.
     */
    @Override protected void updateTicketImpl(final SQLiteDatabase _connection, final String _script, final Ticketsforbarcode _ticket) { _connection.update("tickets", initContentValues(_ticket), "asticket_id = " + _ticket.getAsticketId(), null); }

    /**
     * The script is a format string whose %s receives one placeholder per selected event from
     * DbHelper.makePlaceholders. getArgs puts the event ids first and the barcode last, so the
     * script's barcode placeholder must come after the event list. Returns null, not an empty
     * list, when no ticket matches, so callers must check for null.
     */
    @Override
    protected List<Ticketsforbarcode> getTicketsForBarcodeImpl(final SQLiteDatabase _connection, final String _script, final BarcodeParamModel _paramModel)
    {
        // The placeholder count comes from getSelectedEventIdList, while getArgs sizes its array
        // from getSelectedEventIdStringList. Both lists must have the same length for placeholders
        // and arguments to line up.
        final String _currentQuery = String.format(_script, DbHelper.makePlaceholders(AdmissionApplication.getSelectedEventIdList().size()));
        final Cursor _resultset = _connection.rawQuery(_currentQuery, getArgs(_paramModel.getBarcode()));

        List<Ticketsforbarcode> _tickets = null;
        if (_resultset.moveToFirst())
        {
            _tickets = new ArrayList<Ticketsforbarcode>();
            do
            {
                _tickets.add(createModelFromRow(_resultset));
            } while (_resultset.moveToNext());
        }
        _resultset.close();
        return _tickets;
    }

    /**
     * Builds the bind arguments as every selected event id followed by lastArgument. Because args
     * is one slot longer than the list, toArray copies the ids into the front and sets the slot
     * after them to null, which the next step overwrites. For ids 12 and 15 and barcode ABC the
     * result is 12, 15, ABC.
     */
    private String[] getArgs(final String lastArgument)
    {
        final int eventCount = AdmissionApplication.getSelectedEventIdStringList().size();
        final String[] args = new String[eventCount + 1];

        AdmissionApplication.getSelectedEventIdStringList().toArray(args);
        args[args.length - 1] = lastArgument;

        return args;

    }

    /**
     * Runs the script once per event id in the parameter model, binding the event id and a LIKE
     * pattern, so an empty event list yields an empty, non-null group list. Tickets missing a
     * customer name or email are skipped. Each remaining ticket is merged into the existing group
     * its item equals, or else starts a new group. The groups are finally sorted by their natural
     * order.
     */
    @Override
    protected TicketsByNameResultModel getTicketsForNameImpl(final SQLiteDatabase _connection, final String _script, final TicketsByNameParamModel _paramModel)
    {
        final TicketsByNameResultModel _resultModel = new TicketsByNameResultModel();
        _resultModel.ticketGroups = new ArrayList<>();
        // lekerdezes
        final String wildcard = "%";
        // With searchOnlyAtBeginning the pattern matches names that start with the text; otherwise
        // it matches the text anywhere. For the text Kov that gives Kov% versus %Kov%.
        final String nameWithWildcard = (_paramModel.searchOnlyAtBeginning ? "" : wildcard) + _paramModel.name + wildcard;
        for (Integer eventId : _paramModel.eventIdList) {
            Cursor cursor = _connection.rawQuery(_script, new String[]
                    {
                            eventId.toString(), nameWithWildcard
                    });
            final List<Ticketsforbarcode> _foundTickets = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    _foundTickets.add(createModelFromRow(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
            for (final Ticketsforbarcode _ticket : _foundTickets) {
                if (_ticket.getCustName() == null || _ticket.getCustEmail() == null) continue;
                final TicketsByNameResultItem _item = new TicketsByNameResultItem(_ticket);
                // Grouping follows how TicketsByNameResultItem defines equals; an equal item
                // already in the list receives this ticket through AddItem, and the ticket's own
                // item object is not added.
                final int _insertedItemIndex = _resultModel.ticketGroups.indexOf(_item);
                if (_insertedItemIndex > -1) {
                    _resultModel.ticketGroups.get(_insertedItemIndex).AddItem(_item);
                } else {
                    _resultModel.ticketGroups.add(_item);
                }
            }
        }
        Collections.sort(_resultModel.ticketGroups);
        return _resultModel;
    }

    /**
     * Reads the cursor's current row into a new ticket by column name; every column that
     * initContentValues writes is read back except ticket_issuer_id.
     */
    private static Ticketsforbarcode createModelFromRow(Cursor _resultset)
    {
        final Ticketsforbarcode _resultTicket = new Ticketsforbarcode();

        // The id and both prices are stored as strings and parsed here. If one fails to parse, the
        // exception is printed and the fields after it in this block stay unset, while the
        // remaining columns are still read.
        try
        {
            _resultTicket.setAsticketId(new BigInteger(_resultset.getString(_resultset.getColumnIndex("asticket_id"))));
            _resultTicket.setPrice(new BigDecimal(_resultset.getString(_resultset.getColumnIndex("price"))));
            _resultTicket.setRateprice(new BigDecimal(_resultset.getString(_resultset.getColumnIndex("rateprice"))));
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }


        _resultTicket.setRegionId(_resultset.getInt(_resultset.getColumnIndex("region_id")));
        _resultTicket.setVenueId(_resultset.getInt(_resultset.getColumnIndex("venue_id")));
        _resultTicket.setEventId(_resultset.getInt(_resultset.getColumnIndex("event_id")));
        _resultTicket.setAuditId(_resultset.getInt(_resultset.getColumnIndex("audit_id")));
        // a ticket without a sector stays without one
        _resultTicket.setSectorId(_resultset.isNull(_resultset.getColumnIndex("sector_id")) ? null : _resultset.getInt(_resultset.getColumnIndex("sector_id")));
        // Like sector_id, a NULL external sector id stays null instead of being read as a number.
        _resultTicket.setSectorExternalId(_resultset.isNull(_resultset.getColumnIndex("sector_external_id")) ? null : _resultset.getInt(_resultset.getColumnIndex("sector_external_id")));
        // Dates are stored as long values and rebuilt with new Date(long), the inverse of the
        // Utils.DateToLong conversion in initContentValues.
        _resultTicket.setEventdate(new Date(_resultset.getLong(_resultset.getColumnIndex("event_date"))));
        _resultTicket.setBeginingoing(new Date(_resultset.getLong(_resultset.getColumnIndex("beginingoing"))));
        _resultTicket.setEndingoing(new Date(_resultset.getLong(_resultset.getColumnIndex("endgoing"))));
        _resultTicket.setColor(_resultset.getInt(_resultset.getColumnIndex("color")));
        _resultTicket.setWavfile(_resultset.getString(_resultset.getColumnIndex("wavfile")));
        _resultTicket.setVenuename(_resultset.getString(_resultset.getColumnIndex("venue_name")));
        _resultTicket.setProgramname(_resultset.getString(_resultset.getColumnIndex("program_name")));
        _resultTicket.setSectorname(_resultset.getString(_resultset.getColumnIndex("sector_name")));
        _resultTicket.setAuditname(_resultset.getString(_resultset.getColumnIndex("audit_name")));
        _resultTicket.setRowname(_resultset.getString(_resultset.getColumnIndex("row_name")));
        _resultTicket.setDirection(_resultset.getInt(_resultset.getColumnIndex("direction")));
        _resultTicket.setSeatname(_resultset.getString(_resultset.getColumnIndex("seat_name")));
        _resultTicket.setStatusId(_resultset.getInt(_resultset.getColumnIndex("status_id")));
        _resultTicket.setTickettypeId(_resultset.getInt(_resultset.getColumnIndex("ticket_type_id")));
        _resultTicket.setCustName(_resultset.getString(_resultset.getColumnIndex("cust_name")));
        _resultTicket.setCustCity(_resultset.getString(_resultset.getColumnIndex("cust_city")));
        _resultTicket.setCustAddress(_resultset.getString(_resultset.getColumnIndex("cust_address")));
        _resultTicket.setCustCountry(_resultset.getString(_resultset.getColumnIndex("cust_country")));
        _resultTicket.setCustZip(_resultset.getString(_resultset.getColumnIndex("cust_zip")));
        _resultTicket.setCustEmail(_resultset.getString(_resultset.getColumnIndex("cust_email")));
        _resultTicket.setCustPhone(_resultset.getString(_resultset.getColumnIndex("cust_phone")));
        _resultTicket.setAcceptable(_resultset.getString(_resultset.getColumnIndex("acceptable")));
        // move_time uses the same long-to-Date conversion as the other dates.
        _resultTicket.setMoveTime(new Date(_resultset.getLong(_resultset.getColumnIndex("move_time"))));
        _resultTicket.setMoveDirection(_resultset.getString(_resultset.getColumnIndex("move_direction")));
        _resultTicket.setMoveCnt(_resultset.getInt(_resultset.getColumnIndex("move_cnt")));
        _resultTicket.setBarcode(_resultset.getString(_resultset.getColumnIndex("barcode")));
        _resultTicket.setTicketTypeName(_resultset.getString(_resultset.getColumnIndex("ticket_type_name")));
        _resultTicket.setExtEventGuid(_resultset.getString(_resultset.getColumnIndex("ext_event_guid")));

        // extra_field holds a JSON array of Transactioncustomerextfields. If it cannot be read,
        // the error is printed and no extra fields are set on the ticket here.
        try
        {
            ObjectMapper mapper = new ObjectMapper();
            ArrayList<Transactioncustomerextfields> someClassList = mapper.readValue( _resultset.getString(_resultset.getColumnIndex("extra_field")),
                    mapper.getTypeFactory().constructCollectionType(List.class, Transactioncustomerextfields.class));

            _resultTicket.setExtraFields(someClassList);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        return _resultTicket;
    }

    /**
     * Builds the column values for both insert and update, mirroring createModelFromRow.
     * getAsticketId must be non-null because toString is called on it, and dates and prices go
     * through Utils helpers to become longs and strings.
     */
    private static ContentValues initContentValues(final Ticketsforbarcode _ticket)
    {
        final ContentValues initialValue = new ContentValues();

        initialValue.put("asticket_id", _ticket.getAsticketId().toString());
        initialValue.put("region_id", _ticket.getRegionId());
        initialValue.put("venue_id", _ticket.getVenueId());
        initialValue.put("event_id", _ticket.getEventId());
        initialValue.put("audit_id", _ticket.getAuditId());
        initialValue.put("sector_id", _ticket.getSectorId());
        initialValue.put("sector_external_id", _ticket.getSectorExternalId());
        initialValue.put("event_date", Utils.DateToLong(_ticket.getEventdate()));
        initialValue.put("beginingoing", Utils.DateToLong(_ticket.getBeginingoing()));
        initialValue.put("endgoing", Utils.DateToLong(_ticket.getEndingoing()));
        initialValue.put("color", _ticket.getColor());
        initialValue.put("wavfile", _ticket.getWavfile());
        initialValue.put("venue_name", _ticket.getVenuename());
        initialValue.put("program_name", _ticket.getProgramname());
        initialValue.put("sector_name", _ticket.getSectorname());
        initialValue.put("audit_name", _ticket.getAuditname());
        initialValue.put("row_name", _ticket.getRowname());
        initialValue.put("direction", _ticket.getDirection());
        initialValue.put("seat_name", _ticket.getSeatname());
        initialValue.put("price", Utils.BigDecimalToString(_ticket.getPrice()));
        initialValue.put("rateprice", Utils.BigDecimalToString(_ticket.getRateprice()));
        initialValue.put("status_id", _ticket.getStatusId());
        initialValue.put("ticket_type_id", _ticket.getTickettypeId());
        initialValue.put("cust_name", _ticket.getCustName());
        initialValue.put("cust_city", _ticket.getCustCity());
        initialValue.put("cust_address", _ticket.getCustAddress());
        initialValue.put("cust_country", _ticket.getCustCountry());
        initialValue.put("cust_zip", _ticket.getCustZip());
        initialValue.put("cust_email", _ticket.getCustEmail());
        initialValue.put("cust_phone", _ticket.getCustPhone());
        initialValue.put("acceptable", _ticket.getAcceptable());
        initialValue.put("move_time", Utils.DateToLong(_ticket.getMoveTime()));
        initialValue.put("move_direction", _ticket.getMoveDirection());
        initialValue.put("move_cnt", _ticket.getMoveCnt());
        initialValue.put("barcode", _ticket.getBarcode());
        initialValue.put("ticket_type_name", _ticket.getTicketTypeName());
        initialValue.put("ext_event_guid", _ticket.getExtEventGuid());
        // ticket_issuer_id comes from the current API configuration rather than from the ticket,
        // so each written row records the issuer configured at write time; createModelFromRow
        // never reads it.
        initialValue.put("ticket_issuer_id", ApiManager.getApiConfiguration().getTicketIssuerId());

        // If the extra fields cannot be serialized, the error is printed and extra_field is left
        // out of the values, so an insert gets the column's default and an update keeps the stored
        // value.
        try
        {
            ObjectMapper mapper = new ObjectMapper();
            initialValue.put("extra_field", mapper.writeValueAsString(_ticket.getExtraFields()));
        }
        catch (JsonProcessingException e)
        {
            e.printStackTrace();
        }



        return initialValue;
    }
}
