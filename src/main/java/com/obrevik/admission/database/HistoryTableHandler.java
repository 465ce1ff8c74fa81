/*
 * Keeps a log of barcode check results in an SQLite history table and turns its rows back into
 * CheckBarcodeResultModel or Movements objects. Each insert writes one row per result and records
 * in is_offline whether the current admission API is the offline one; changeHistoryRowToOnlineImpl
 * later resets that flag to 0 for every row with a given barcode. The result is stored as an enum
 * ordinal, the move direction as an enum name and the extra data as a JSON array of strings. For
 * that reason the insert and the two row readers must change together. Deletes either clear the
 * table or remove rows by a cutoff time.
 */
package com.obrevik.admission.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.client.admission.database.DbHelper;
import com.obrevik.client.admission.database.HistoryTableHandlerBase;
import com.obrevik.client.admission.database.IDatabaseManager;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.client.admission.api.AdmissionApiOffline;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.Direction;
import com.obrevik.core.admission.model.db.Movements;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryTableHandler extends HistoryTableHandlerBase<SQLiteDatabase> {
    public HistoryTableHandler(IDatabaseManager<SQLiteDatabase> databaseManager) {
        super(databaseManager);
    }

    /**
     * Inserts a single history element to the history table
     * @param connection Database connection
     * @param query Query
     * @param entryModel {@link CheckBarcodeResultModel}
     */
    @Override
    protected void insertHistoryElementImpl(SQLiteDatabase connection, String query, CheckBarcodeResultModel entryModel) {
        ContentValues values = new ContentValues();
        values.put("rate_price", entryModel.getRatePrice());
        values.put("price", entryModel.getPrice());
        values.put("start_event_date", entryModel.getStartEventDateLong());
        values.put("last_move_time", entryModel.getLastMoveTimeLong());
        values.put("end_event_date", entryModel.getEndEventDateLong());
        values.put("event_date", entryModel.getEventDateLong());
        values.put("move_time", entryModel.getMoveTimeLong());
        values.put("customer_name", entryModel.getCustomerName());
        values.put("program_name", entryModel.getProgramName());
        values.put("wav_file_name", entryModel.getWavFileName());
        values.put("sector_name", entryModel.getSectorName());
        // The result is stored as its enum ordinal and read back by indexing
        // CheckBarcodeResultType.values(), so reordering or inserting constants changes the
        // meaning of rows already stored; a stored 2 always reads back as whichever constant is
        // third.
        values.put("result", entryModel.getResult().ordinal());
        values.put("result_text", entryModel.getResultText());
        values.put("venue_name", entryModel.getVenueName());
        values.put("audit_name", entryModel.getAuditName());
        values.put("seat_name", entryModel.getSeatName());
        values.put("country", entryModel.getCountry());
        values.put("address", entryModel.getAddress());
        values.put("barcode", entryModel.getBarcode());
        values.put("row_name", entryModel.getRowName());
        values.put("city", entryModel.getCity());
        values.put("zip", entryModel.getZip());
        values.put("disabled", entryModel.isDisabled());
        values.put("discount", entryModel.isDiscount());
        values.put("ticket_type_id", entryModel.getTicketTypeId());
        values.put("ticket_count", entryModel.getTicketCount());
        values.put("direction", entryModel.getDirection());
        values.put("region_id", entryModel.getRegionId());
        // A null ticket id stays null; otherwise the BigInteger is narrowed with longValue, which
        // keeps only the low 64 bits of a larger value.
        values.put("as_ticket_id", entryModel.getAsticketId() != null ? Long.valueOf(entryModel.getAsticketId().longValue()) : null);
        values.put("ticket_issuer_id", entryModel.getTicketIssuerId());
        values.put("status_id", entryModel.getStatusId());
        values.put("venue_id", entryModel.getVenueId());
        values.put("event_id", entryModel.getEventId());
        values.put("rebat_id", entryModel.getRebatId());
        values.put("status", entryModel.getStatus());
        values.put("color", entryModel.getColor());
        // A missing direction is written as an empty string, which the row reader turns back into
        // null.
        values.put("move_direction", entryModel.getMoveDirection() != null ? entryModel.getMoveDirection().name() : "");

        // offline when the offline API checked it, whatever the network flag says now
        values.put("is_offline", ApiManager.getAdmissionApi() instanceof AdmissionApiOffline ? 1 : 0);
        
        // If serialization throws, the stack trace is printed and the row is still inserted
        // without extra_data.
        try {
            ObjectMapper mapper = new ObjectMapper();
            values.put("extra_data", mapper.writeValueAsString(entryModel.getExtraData()));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing, so a
        // failed write does not surface from this method.
        connection.insert("history", null, values);
    }

    /**
     * Returns all elements put in the history table
     * @param connection Database connection
     * @param query Query
     * @return List of {@link CheckBarcodeResultModel}
     */
    @Override
    protected List<CheckBarcodeResultModel> getAllHistoryElementsImpl(SQLiteDatabase connection, String query) {
        // Every row the query returns is mapped in cursor order; an empty result gives an empty
        // list.
        Cursor cur = connection.rawQuery(query, null);
        List<CheckBarcodeResultModel> historyElementsList = new ArrayList<CheckBarcodeResultModel>();
        if (cur.moveToFirst()) {
            do {
                CheckBarcodeResultModel entryModel = createCheckBarcodeResultModelFromRow(cur);
                historyElementsList.add(entryModel);
            } while (cur.moveToNext());
        }
        cur.close();
        return historyElementsList;
    }

    /**
     * Returns all history rows for selected events
     * @param connection Database Connection
     * @param query Query with a placeholder for the selected event ids
     * @return List of {@link CheckBarcodeResultModel}
     */
    @Override
    protected List<CheckBarcodeResultModel> getSelectedEventsHistoryElementsImpl(SQLiteDatabase connection, String query) {
        // The query carries a format slot, filled from DbHelper.makePlaceholders with the count of
        // selected event ids. The string forms of the selected ids are then bound as arguments, so
        // both lists must hold the same ids in the same order.
        query = String.format(query, DbHelper.makePlaceholders(AdmissionApplication.getSelectedEventIdList().size()));
        // Sized from the id list so toArray can fill it in place; with ids 5 and 9 selected it has
        // length 2.
        String[] stockArr = new String[AdmissionApplication.getSelectedEventIdList().size()];
        Cursor cur = connection.rawQuery(query, AdmissionApplication.getSelectedEventIdStringList().toArray(stockArr));
        List<CheckBarcodeResultModel> historyElementsList = new ArrayList<CheckBarcodeResultModel>();
        if (cur.moveToFirst()) {
            do {
                CheckBarcodeResultModel entryModel = createCheckBarcodeResultModelFromRow(cur);
                historyElementsList.add(entryModel);
            } while (cur.moveToNext());
        }
        cur.close();
        return historyElementsList;
    }

    /**
     * Deletes all rows from the history table
     * @param connection Database connection
     */
    @Override
    protected void deleteHistoryTableContentImpl(SQLiteDatabase connection) {
        // With no where clause every row is removed, while the table itself stays.
        connection.delete("history", null, null);
    }

    /**
     * Deletes history rows older than the cut off time
     *
     * @param connection Database connection
     * @param query Query
     * @param cutoff_time Long value cut off time
     */
    @Override
    protected void deleteOldHistoryRowsImpl(SQLiteDatabase connection, String query, long cutoff_time) {
        // Two arguments are bound: the cutoff time and 0.
        connection.execSQL(query, new Object[]{cutoff_time, 0});
    }

    @Override
    protected CheckBarcodeResultModel getLastHistoryElementImpl(SQLiteDatabase connection, String query) {
        Cursor cursor = connection.rawQuery(query, null);
        CheckBarcodeResultModel result = null;
        // The last row in the query's order is taken; an empty result yields null.
        if (cursor.moveToLast()) {
            result = createCheckBarcodeResultModelFromRow(cursor);
        }
        cursor.close();
        return result;
    }

    @Override
    protected List<Movements> getOfflineMovementsImpl(SQLiteDatabase connection, String query) {
        Cursor cur = connection.rawQuery(query, null);
        List<Movements> offlineMovementsList = new ArrayList<Movements>();
        if (cur.moveToFirst()) {
            do {
                Movements model = createMovementFromRow(cur);
                offlineMovementsList.add(model);
            } while (cur.moveToNext());
        }
        cur.close();
        return offlineMovementsList;
    }

    @Override
    protected void changeHistoryRowToOnlineImpl(SQLiteDatabase connection, String barcode, String query) {
        // Every row with this barcode is reset to online, not only the newest one; the barcode is
        // bound as an argument rather than concatenated.
        connection.update("history", initContentValues(), "barcode = ?",
                new String[]{barcode});
    }

    @Override
    protected void createTableImpl(SQLiteDatabase connection, String query) {
        connection.execSQL(query);
    }

    @Override
    protected void dropTableImpl(SQLiteDatabase connection, String query) {
        connection.execSQL(query);
    }

    /**
     * Holds the one change made when rows turn online: is_offline set to 0.
     */
    private static ContentValues initContentValues() {
        ContentValues values = new ContentValues();
        values.put("is_offline", 0);
        return values;
    }

    private static Movements createMovementFromRow(Cursor cur) {
        Movements model = new Movements();
        model.setRegionId(cur.getInt(cur.getColumnIndex("region_id")));
        model.setVenueId(cur.getInt(cur.getColumnIndex("venue_id")));
        model.setTicketissuerId(cur.getInt(cur.getColumnIndex("ticket_issuer_id")));
        model.setEventId(cur.getInt(cur.getColumnIndex("event_id")));
        // as_ticket_id is read back as a long and widened to a BigInteger.
        model.setAsticketId(BigInteger.valueOf(cur.getLong(cur.getColumnIndex("as_ticket_id"))));
        model.setBarcode(cur.getString(cur.getColumnIndex("barcode")));
        // The movement's date is the stored move time in epoch milliseconds.
        model.setCdate(new Date(cur.getLong(cur.getColumnIndex("move_time"))));
        // The stored result ordinal is passed on unchanged as the accept value.
        model.setAccept(cur.getInt(cur.getColumnIndex("result")));
        String moveDirection = cur.getString(cur.getColumnIndex("move_direction"));
        // Only a stored name equal to IN maps to "I"; OUT, an empty string or any other value
        // becomes "O".
        final String direction = Direction.IN.name().equals(moveDirection) ? "I" : "O";
        model.setDirection(direction);
        return model;
    }

    private static CheckBarcodeResultModel createCheckBarcodeResultModelFromRow(Cursor cur) {
        CheckBarcodeResultModel entry = new CheckBarcodeResultModel();
        try {
            // Both prices are read as text and parsed; if the rate price fails after the price has
            // parsed, the price stays set.
            entry.setPrice(new BigDecimal(cur.getString(cur.getColumnIndex("price"))));
            entry.setRatePrice(new BigDecimal(cur.getString(cur.getColumnIndex("rate_price"))));
        } catch (NumberFormatException e) {
            // unparsable price is left unset
        }

        entry.setEventDate(cur.getLong(cur.getColumnIndex("event_date")));
        entry.setEndEventDate(cur.getLong(cur.getColumnIndex("end_event_date")));
        entry.setLastMoveTime(cur.getLong(cur.getColumnIndex("last_move_time")));
        entry.setStartEventDate(cur.getLong(cur.getColumnIndex("start_event_date")));
        entry.setMoveTime(cur.getLong(cur.getColumnIndex("move_time")));
        entry.setCustomerName(cur.getString(cur.getColumnIndex("customer_name")));
        entry.setProgramName(cur.getString(cur.getColumnIndex("program_name")));
        entry.setWavFileName(cur.getString(cur.getColumnIndex("wav_file_name")));
        entry.setSectorName(cur.getString(cur.getColumnIndex("sector_name")));
        // An ordinal past the last current constant throws ArrayIndexOutOfBoundsException here,
        // and nothing in this class catches it, so the whole read fails.
        entry.setResult(CheckBarcodeResultType.values()[cur.getInt(cur.getColumnIndex("result"))]);
        entry.setResultText(cur.getString(cur.getColumnIndex("result_text")));
        entry.setSeatName(cur.getString(cur.getColumnIndex("seat_name")));
        entry.setCountry(cur.getString(cur.getColumnIndex("country")));
        entry.setAddress(cur.getString(cur.getColumnIndex("address")));
        entry.setBarcode(cur.getString(cur.getColumnIndex("barcode")));
        entry.setRowName(cur.getString(cur.getColumnIndex("row_name")));
        entry.setAuditName(cur.getString(cur.getColumnIndex("audit_name")));
        entry.setVenueName(cur.getString(cur.getColumnIndex("venue_name")));
        entry.setCity(cur.getString(cur.getColumnIndex("city")));
        entry.setZip(cur.getString(cur.getColumnIndex("zip")));
        // Booleans put through ContentValues are stored as 1 or 0, so any positive value reads
        // back as true.
        entry.setDiscount(cur.getInt(cur.getColumnIndex("discount")) > 0);
        entry.setDisabled(cur.getInt(cur.getColumnIndex("disabled")) > 0);
        entry.setTicketTypeId(cur.getInt(cur.getColumnIndex("ticket_type_id")));
        entry.setTicketCount(cur.getInt(cur.getColumnIndex("ticket_count")));
        entry.setDirection(cur.getInt(cur.getColumnIndex("direction")));
        entry.setStatusId(cur.getInt(cur.getColumnIndex("status_id")));
        entry.setVenueId(cur.getInt(cur.getColumnIndex("venue_id")));
        entry.setEventId(cur.getInt(cur.getColumnIndex("event_id")));
        entry.setRebatId(cur.getInt(cur.getColumnIndex("rebat_id")));
        entry.setStatus(cur.getInt(cur.getColumnIndex("status")));
        entry.setColor(cur.getInt(cur.getColumnIndex("color")));
        String direction = cur.getString(cur.getColumnIndex("move_direction"));
        // valueOf needs the exact constant name, as name() wrote it on insert.
        entry.setMoveDirection(!"".equals(direction) ? Direction.valueOf(direction) : null);
        try {
            ObjectMapper mapper = new ObjectMapper();
            // The JSON array is parsed into a list of strings; a parse failure prints the trace
            // and leaves the extra data unset, while the rest of the entry is still returned.
            ArrayList<String> someClassList = mapper.readValue(cur.getString(cur.getColumnIndex("extra_data")), mapper.getTypeFactory().constructCollectionType(List.class, String.class));
            entry.setExtraData(someClassList);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return entry;
    }
}
