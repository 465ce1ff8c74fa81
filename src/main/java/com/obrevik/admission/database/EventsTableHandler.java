/*
 * Maps rows of an SQLite events table to and from EventModel objects for the events handler base
 * type. Each hook receives an open connection and a query string: reads run that query and walk
 * the cursor, while writes build a ContentValues map with eventToContentValues and name the
 * "events" table directly. Dates are kept as epoch milliseconds. createModelFromRow is the inverse
 * of eventToContentValues, so a column added to one needs the same name in the other.
 */
package com.obrevik.admission.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obrevik.admission.util.Utils;
import com.obrevik.client.admission.database.EventsTableHandlerBase;
import com.obrevik.client.admission.database.IDatabaseManager;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.client.admission.datamodels.event.EventModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventsTableHandler extends EventsTableHandlerBase<SQLiteDatabase> {
    public EventsTableHandler(IDatabaseManager<SQLiteDatabase> databaseManager) {
        super(databaseManager);
    }

    @Override
    protected void createTableImpl(SQLiteDatabase connection, String query) {
        connection.execSQL(query);
    }

    @Override
    protected void dropTableImpl(SQLiteDatabase connection, String query) {
        connection.execSQL(query);
    }

    @Override
    protected void deleteTableImpl(SQLiteDatabase connection, String query) {
        // Passing no where clause removes every row of the events table but keeps the table
        // itself.
        connection.delete("events", null, null);
    }

    @Override
    protected void insertEventImpl(SQLiteDatabase connection, String query, EventModel event) {
        // The row comes from eventToContentValues, so a newly inserted event gets the current time
        // as both its creation and modification date.
        connection.insert("events", null, eventToContentValues(event));
    }

    @Override
    protected void updateEventImpl(SQLiteDatabase connection, String query, EventModel event) {
        // The id is concatenated into the where clause; it is an int from the model, so no
        // argument binding is used. The stored creation date stays.
        ContentValues values = eventToContentValues(event);
        values.remove("creation_date");
        connection.update("events", values, "id = " + event.getId(), null);
    }

    @Override
    protected EventContainerModel getAllEventsImpl(SQLiteDatabase connection, String query) {
        // On an empty result moveToFirst is false and an empty container is returned; the cursor
        // is closed on both paths before returning.
        Cursor cur = connection.rawQuery(query, null);
        List<EventModel> eventsList = new ArrayList<EventModel>();
        if (cur != null && cur.moveToFirst()) {
            do {
                eventsList.add(createModelFromRow(cur));
            } while (cur.moveToNext());
        }
        if (cur != null) cur.close();
        return new EventContainerModel(eventsList);
    }

    @Override
    protected List<Integer> getEventIdsInDbImpl(SQLiteDatabase connection, String query) {
        Cursor cursor = connection.rawQuery(query, null);
        List<Integer> eventsIdsList = new ArrayList<Integer>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The query must select a column named id; each row adds one integer, so three
                // stored events give a list of three ids in cursor order.
                eventsIdsList.add(cursor.getInt(cursor.getColumnIndex("id")));
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return eventsIdsList;
    }

    @Override
    protected boolean isDifferentVenueInDbImpl(SQLiteDatabase connection, String query, int venueId) {
        // The venue id is bound as a string to the query's one argument, and the result is true
        // when no row comes back, so a matching row for venue 12 gives false.
        Cursor cursor = connection.rawQuery(query, new String[]{Integer.toString(venueId)});
        boolean different = (cursor == null || !cursor.moveToFirst());
        if (cursor != null) cursor.close();
        return different;
    }

    @Override
    protected boolean isEventInDatabaseImpl(SQLiteDatabase connection, String query, int eventId) {
        // The opposite test: true only when the query, bound with the event id, returns at least
        // one row.
        Cursor cursor = connection.rawQuery(query, new String[]{Integer.toString(eventId)});
        boolean stored = (cursor != null && cursor.moveToFirst());
        if (cursor != null) cursor.close();
        return stored;
    }

    private ContentValues eventToContentValues(EventModel event) {
        ContentValues values = new ContentValues();
        values.put("id", event.getId());
        values.put("program_name", event.getProgramName());
        // The start date must be set, since getTime is called on it directly; it is stored as
        // milliseconds since the epoch.
        values.put("start_date", event.getStartDate().getTime());
        values.put("venue_id", event.getVenueId());
        values.put("region_id", event.getRegionId());
        values.put("audit_id", event.getAuditId());
        values.put("audit_name", event.getAuditName());
        // Both creation and modification time are set to now; an update leaves creation_date out.
        values.put("creation_date", new Date().getTime());
        values.put("modification_date", new Date().getTime());
        values.put("end_date", Utils.DateToLong(event.getEndDate()));
        values.put("event_guid", event.getEventGuid());
        values.put("venue_name", event.getVenueName());
        values.put("nfc_enabled", event.getNfcEnabled());
        values.put("offline_enabled", event.getOfflineEnabled());
        values.put("by_name_enabled", event.getByNameEnabled());
        return values;
    }

    private EventModel createModelFromRow(Cursor cur) {
        EventModel event = new EventModel();
        // Columns are looked up by name, so any query whose rows reach this method must select
        // every column read here.
        event.setId(cur.getInt(cur.getColumnIndex("id")));
        event.setRegionId(cur.getInt(cur.getColumnIndex("region_id")));
        event.setVenueId(cur.getInt(cur.getColumnIndex("venue_id")));
        event.setProgramName(cur.getString(cur.getColumnIndex("program_name")));
        event.setStartDate(new Date(cur.getLong(cur.getColumnIndex("start_date"))));
        // A missing end date is stored as 0 and reads back as null.
        long endDate = cur.getLong(cur.getColumnIndex("end_date"));
        event.setEndDate(endDate == 0 ? null : new Date(endDate));
        event.setEventGuid(cur.getString(cur.getColumnIndex("event_guid")));
        event.setVenueName(cur.getString(cur.getColumnIndex("venue_name")));
        event.setAuditId(cur.getInt(cur.getColumnIndex("audit_id")));
        event.setAuditName(cur.getString(cur.getColumnIndex("audit_name")));
        event.setCreationDate(new Date(cur.getLong(cur.getColumnIndex("creation_date"))));
        event.setModificationDate(new Date(cur.getLong(cur.getColumnIndex("modification_date"))));
        // The three flags are read back as strings, whatever type they were written with.
        event.setOfflineEnabled(cur.getString(cur.getColumnIndex("offline_enabled")));
        event.setByNameEnabled(cur.getString(cur.getColumnIndex("by_name_enabled")));
        event.setNfcEnabled(cur.getString(cur.getColumnIndex("nfc_enabled")));
        return event;
    }
}
