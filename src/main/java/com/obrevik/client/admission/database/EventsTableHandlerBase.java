/*
 * Stores event rows in an "events" table over any connection type T by building every SQL
 * statement once as constants and handing it to abstract Impl methods that a subclass implements
 * for its own driver. The public data methods borrow a connection from the IDatabaseManager, run
 * one Impl call and release the connection in finally, so it is closed even when the Impl throws.
 * createTable and dropTable instead work on a connection the caller passes in. saveEvent decides
 * between update and insert, and can empty the table before an insert.
 */
package com.obrevik.client.admission.database;

import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.client.admission.datamodels.event.EventModel;

import java.util.List;

public abstract class EventsTableHandlerBase<T> {

   /**
    * Database Tables constants.
    */
   protected static final String TABLE_EVENTS        = "events";

   /**
    * Database fields constants
    */
   protected static final String ID                  = "id";
   /**
    * Column names are protected so subclass Impl methods can bind and read values by the same
    * names the statements below use.
    */
   protected static final String PROGRAM_NAME        = "program_name";
   protected static final String START_DATE          = "start_date";
   protected static final String END_DATE            = "end_date";
   protected static final String EVENT_GUID          = "event_guid";
   protected static final String VENUE_NAME          = "venue_name";
   protected static final String VENUE_ID            = "venue_id";
   protected static final String REGION_ID           = "region_id";
   protected static final String AUDIT_ID            = "audit_id";
   protected static final String AUDIT_NAME          = "audit_name";
   protected static final String CREATION_DATE       = "creation_date";
   protected static final String NFC_ENABLED         = "nfc_enabled";
   protected static final String OFFLINE_ENABLED     = "offline_enabled";
   protected static final String BY_NAME_ENABLED     = "by_name_enabled";
   protected static final String MODIFICATION_DATE   = "modification_date";

   /**
    * SQLite Database creation and deletion.
    */
   private static final String SQL_CREATE_EVENTS     = "CREATE TABLE IF NOT EXISTS " + TABLE_EVENTS + " ("
                                                  + ID                + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + PROGRAM_NAME      + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + START_DATE        + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + END_DATE          + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + EVENT_GUID        + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + VENUE_NAME        + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + VENUE_ID          + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + REGION_ID         + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + AUDIT_ID          + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + AUDIT_NAME        + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + CREATION_DATE     + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + NFC_ENABLED       + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + OFFLINE_ENABLED   + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + BY_NAME_ENABLED   + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + MODIFICATION_DATE + DbConstants.INTEGER_TYPE + " )";

   /**
    * IF EXISTS makes dropTable a no-op when the table is absent instead of an error.
    */
   private static final String SQL_DROP_EVENTS       = "DROP TABLE IF EXISTS " + TABLE_EVENTS;
   private static final String SQL_SELECT_ALL_EVENTS = "SELECT * FROM " + TABLE_EVENTS;
   /**
    * The single ? is bound by isEventInDatabaseImpl to the event id, so rows are matched by the id
    * column, not by the guid.
    */
   private static final String SQL_SELECT_EVENT_FOR_ID = SQL_SELECT_ALL_EVENTS + " WHERE " + ID + " = ?";
   private static final String SQL_SELECT_ALL_EVENTIDS = "SELECT " + ID + " FROM " + TABLE_EVENTS;
   /**
    * The ? is bound to the venueId passed to isDifferentVenueInDb; the Impl turns the returned ids
    * into its boolean answer.
    */
   private static final String SQL_SELECT_ALL_EVENTIDS_FOR_VENUEID = SQL_SELECT_ALL_EVENTIDS + " WHERE " + VENUE_ID + " = ?";
   /**
    * Has no WHERE clause, so it removes every row but keeps the table, unlike SQL_DROP_EVENTS.
    */
   private static final String SQL_DELETE_TABLE   = "DELETE FROM " + TABLE_EVENTS;

   /**
    * Takes 16 parameters: positions 1 to 15 are the new values in the same column order as the
    * INSERT, and position 16 is the id that selects the row to change. Because id is also set at
    * position 1, a different value there would renumber the row.
    */
   private static final String SQL_EVENT_UPDATE = "UPDATE " + TABLE_EVENTS
   + " SET "
   + ID + " = ?, "
   + PROGRAM_NAME + " = ?, "
   + START_DATE + " = ?, "
   + END_DATE + " = ?, "
   + EVENT_GUID + " = ?, "
   + VENUE_NAME + " = ?, "
   + VENUE_ID + " = ?, "
   + REGION_ID + " = ?, "
   + AUDIT_ID + " = ?, "
   + AUDIT_NAME + " = ?, "
   + CREATION_DATE + " = ?, "
   + NFC_ENABLED + " = ?, "
   + OFFLINE_ENABLED + " = ?, "
   + BY_NAME_ENABLED + " = ?, "
   + MODIFICATION_DATE + " = ? "
   + "WHERE " + ID + " = ?";

   /**
    * Names its 15 columns explicitly with 15 placeholders, in the same order as the CREATE
    * statement, so one binding order serves the insert and positions 1 to 15 of the update.
    */
   private static final String SQL_EVENT_INSERT = "INSERT INTO " + TABLE_EVENTS
   + " (" + ID + DbConstants.COMMA_SEP
   + PROGRAM_NAME + DbConstants.COMMA_SEP
   + START_DATE + DbConstants.COMMA_SEP
   + END_DATE + DbConstants.COMMA_SEP
   + EVENT_GUID + DbConstants.COMMA_SEP
   + VENUE_NAME + DbConstants.COMMA_SEP
   + VENUE_ID + DbConstants.COMMA_SEP
   + REGION_ID + DbConstants.COMMA_SEP
   + AUDIT_ID + DbConstants.COMMA_SEP
   + AUDIT_NAME + DbConstants.COMMA_SEP
   + CREATION_DATE + DbConstants.COMMA_SEP
   + NFC_ENABLED + DbConstants.COMMA_SEP
   + OFFLINE_ENABLED + DbConstants.COMMA_SEP
   + BY_NAME_ENABLED + DbConstants.COMMA_SEP
   + MODIFICATION_DATE
   + ")  VALUES( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";



   /**
    * Supplies and takes back the connection for each public data method. Because it is protected,
    * subclasses can reach it too.
    */
   protected IDatabaseManager<T> databaseManager;

   public EventsTableHandlerBase(IDatabaseManager<T> databaseManager) {
      this.databaseManager = databaseManager;
   }

   /**
    * Each Impl receives the statement text from this class and only has to run it on the given
    * connection.
    */
   protected abstract void createTableImpl(T connection, String query);
   protected abstract void dropTableImpl(T connection, String query);
   protected abstract void deleteTableImpl(final T connection, String query);

   /**
    * Runs on the caller's connection and never closes it; ownership stays with the caller, unlike
    * the methods that borrow from databaseManager.
    */
   public void createTable(T connection) {
      createTableImpl(connection, SQL_CREATE_EVENTS);
   }

   public void dropTable(T connection) {
      dropTableImpl(connection, SQL_DROP_EVENTS);
   }

   /**
    * One borrowed connection serves both the existence lookup and the write inside saveEvent, then
    * it is closed even if either step throws.
    */
   public void insertOrUpdateEvent(final EventModel eventModel) {
      T connection = databaseManager.getConnection();
      try {
         saveEvent(connection, eventModel);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract EventContainerModel getAllEventsImpl(T connection, String selectQuery);

   /**
    * The return value is computed before the finally block closes the connection, so the Impl must
    * finish reading its results inside getAllEventsImpl.
    */
   public EventContainerModel getAllEvents() {
      T connection = databaseManager.getConnection();
      try {
         return getAllEventsImpl(connection, SQL_SELECT_ALL_EVENTS);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract List<Integer> getEventIdsInDbImpl(final T connection, String getAllIdsSql);

   /**
    * Returns whatever list the Impl builds from the id-only query; what it returns for an empty
    * table is up to the Impl.
    */
   public List<Integer> getEventIdsInDb() {
      T connection = databaseManager.getConnection();
      try {
         return getEventIdsInDbImpl(connection, SQL_SELECT_ALL_EVENTIDS);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract boolean isDifferentVenueInDbImpl(final T connection, String query, final int venueId);

   /**
    * Protected and connection-taking, so it runs inside saveEvent's borrowed connection rather
    * than opening its own.
    */
   protected boolean isDifferentVenueInDb(final T connection, int venueId) {
      return isDifferentVenueInDbImpl(connection, SQL_SELECT_ALL_EVENTIDS_FOR_VENUEID, venueId);
   }

   protected abstract boolean isEventInDatabaseImpl(final T connection, String query, final int eventId);

   protected boolean isEventInDatabase(final T connection, final int eventId) {
      return isEventInDatabaseImpl(connection, SQL_SELECT_EVENT_FOR_ID, eventId);
   }

   protected abstract void insertEventImpl(final T connection, final String query, final EventModel eventModel);
   protected abstract void updateEventImpl(final T connection, final String query, final EventModel eventModel);

   /**
    * An id already in the table is updated in place and the venue check is skipped. A new id
    * triggers the venue check first, and a true answer empties the whole table before the insert.
    * Example: rows for events 1 and 2 exist; saving new event 3 with a venue the Impl reports as
    * different deletes rows 1 and 2, then inserts 3, leaving one row. Saving event 1 with a new
    * venue only updates it.
    */
   protected void saveEvent(final T connection, final EventModel eventModel) {
      if(isEventInDatabase(connection, eventModel.getId())) {
         updateEventImpl(connection, SQL_EVENT_UPDATE, eventModel); //UPDATE
      } else {
         // The delete must come before the insert; in the reverse order the new row would be wiped
         // along with the old ones.
         if (isDifferentVenueInDb(connection, eventModel.getVenueId())) {
            deleteTableImpl(connection, SQL_DELETE_TABLE);
         }

         insertEventImpl(connection, SQL_EVENT_INSERT, eventModel); //INSERT
      }
   }
}
