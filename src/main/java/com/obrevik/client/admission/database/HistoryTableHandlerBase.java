/*
 * Keeps a "history" table of barcode check results over any connection type T by building SQL once
 * as constants and passing it to abstract Impl methods that a subclass implements. Each public
 * data method borrows a connection from IDatabaseManager, makes one Impl call and closes the
 * connection in finally. getOfflineMovements collects rows flagged offline that have an OK result,
 * and changeHistoryRowToOnline clears that flag by barcode. deleteOldHistoryRows prunes rows older
 * than 30 days that match a bound offline value. createTable and dropTable run on a
 * caller-supplied connection and leave it open.
 */
package com.obrevik.client.admission.database;

import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.db.Movements;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class HistoryTableHandlerBase<T> {

   /**
    * Database Tables constants.
    */
   protected static final String TABLE_HISTORY        = "history";

   /**
    * Database fields constants
    */
   protected static final String RATE_PRICE           = "rate_price";
   /**
    * Column names are protected so subclass Impl methods can bind and read values by the same
    * names the statements below use. The order of these declarations is not the table's column
    * order; SQL_CREATE_ENTRIES fixes that order.
    */
   protected static final String PRICE                = "price";
   protected static final String START_EVENT_DATE     = "start_event_date";
   protected static final String LAST_MOVE_TIME       = "last_move_time";
   protected static final String END_EVENT_DATE       = "end_event_date";
   protected static final String EVENT_DATE           = "event_date";
   protected static final String MOVE_TIME            = "move_time";
   protected static final String CUSTOMER_NAME        = "customer_name";
   protected static final String PROGRAM_NAME         = "program_name";
   protected static final String WAV_FILE_NAME        = "wav_file_name";
   protected static final String SECTOR_NAME          = "sector_name";
   protected static final String RESULT               = "result";
   protected static final String RESULT_TEXT          = "result_text";
   protected static final String VENUE_NAME           = "venue_name";
   protected static final String AUDIT_NAME           = "audit_name";
   protected static final String SEAT_NAME            = "seat_name";
   protected static final String COUNTRY              = "country";
   protected static final String ADDRESS              = "address";
   protected static final String BARCODE              = "barcode";
   protected static final String ROW_NAME             = "row_name";
   protected static final String CITY                 = "city";
   protected static final String ZIP                  = "zip";
   protected static final String DISABLED             = "disabled";
   protected static final String DISCOUNT             = "discount";
   protected static final String STATUS               = "status";
   protected static final String COLOR                = "color";
   protected static final String TICKET_TYPE_ID       = "ticket_type_id";
   protected static final String TICKET_COUNT         = "ticket_count";
   protected static final String DIRECTION            = "direction";
   protected static final String STATUS_ID            = "status_id";
   protected static final String VENUE_ID             = "venue_id";
   protected static final String EVENT_ID             = "event_id";
   protected static final String REBAT_ID             = "rebat_id";
   protected static final String TICKET_ISSUER_ID     = "ticket_issuer_id";
   protected static final String REGION_ID            = "region_id";
   protected static final String EXTRA_DATA           = "extra_data";
   protected static final String MOVE_DIRECTION       = "move_direction";
   protected static final String IS_OFFLINE           = "is_offline";
   protected static final String AS_TICKET_ID         = "as_ticket_id";

   /**
    * SQLite Database creation and deletion.
    */
   private static final String SQL_CREATE_ENTRIES = "CREATE TABLE IF NOT EXISTS " + TABLE_HISTORY + " ("
                                                  + RATE_PRICE           + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + PRICE                + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + START_EVENT_DATE     + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + LAST_MOVE_TIME       + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + END_EVENT_DATE       + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + EVENT_DATE           + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + MOVE_TIME            + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + CUSTOMER_NAME        + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + PROGRAM_NAME         + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + WAV_FILE_NAME        + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + SECTOR_NAME          + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + RESULT               + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + RESULT_TEXT          + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + VENUE_NAME           + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + AUDIT_NAME           + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + SEAT_NAME            + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + COUNTRY              + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + ADDRESS              + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + BARCODE              + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + ROW_NAME             + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + CITY                 + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + ZIP                  + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + DISABLED             + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + DISCOUNT             + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + TICKET_TYPE_ID       + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + TICKET_COUNT         + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + DIRECTION            + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + STATUS_ID            + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + VENUE_ID             + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + EVENT_ID             + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + REBAT_ID             + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + TICKET_ISSUER_ID     + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + REGION_ID            + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + STATUS               + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + COLOR                + DbConstants.INTEGER_TYPE + DbConstants.COMMA_SEP
                                                  + EXTRA_DATA           + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + MOVE_DIRECTION       + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + IS_OFFLINE           + DbConstants.TEXT_TYPE    + DbConstants.COMMA_SEP
                                                  + AS_TICKET_ID         + DbConstants.INTEGER_TYPE + " )";

   /**
    * Removes the whole table, not just its rows; dropTable passes it.
    * deleteHistoryTableContentImpl receives no query string from this class.
    */
   private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_HISTORY;
   /**
    * Sorts newest first by move_time, and serves as the base of SQL_SELECT_LAST_HISTORY_ELEMENT,
    * which inherits this ordering.
    */
   private static final String SQL_SELECT_ALL_HISTORY = "SELECT * FROM " + TABLE_HISTORY + " ORDER BY " + MOVE_TIME + " DESC";
   /**
    * Has two ? parameters, the cutoff time and an is_offline value, so a row is removed only when
    * it is older than the cutoff and also matches the bound flag. The value the Impl binds for the
    * flag decides whether offline rows are kept.
    */
   private static final String SQL_DELETE_OLD_HISTORY_ROWS = "DELETE FROM " + TABLE_HISTORY + " WHERE " + MOVE_TIME + " < ? AND " + IS_OFFLINE + " = ?;";
   /**
    * LIMIT 1 on the descending sort yields the single row with the largest move_time. On an empty
    * table there is no row, and what the Impl returns then is its own choice.
    */
   private static final String SQL_SELECT_LAST_HISTORY_ELEMENT = SQL_SELECT_ALL_HISTORY + " LIMIT 1";
   /**
    * %1$s is a java.util.Formatter positional slot, not a ? bind parameter. The public method
    * passes no ids, so the Impl must format its own comma-separated event id list into the text
    * before running it.
    */
   private static final String SQL_SELECT_HISTORY_FOR_EVENTS = "SELECT * FROM " + TABLE_HISTORY + " WHERE " + EVENT_ID + " IN (%1$s)" + " ORDER BY " + MOVE_TIME + " DESC";
   /**
    * RESULT is compared with the ordinal of CheckBarcodeResultType.OK, read once when this class
    * initialises. Rows must therefore store the enum ordinal, and reordering the enum's constants
    * changes which stored rows count as OK.
    */
   private static final String SQL_SELECT_OFFLINE = "SELECT * FROM " + TABLE_HISTORY + " WHERE " + IS_OFFLINE + " = 1 AND " + RESULT + " = " + CheckBarcodeResultType.OK.ordinal();
   /**
    * Matches by barcode alone, so every row with that barcode gets is_offline = 0, not just the
    * newest one.
    */
   private static final String SQL_UPDATE_HISTORY_OFFLINE_MODE = "UPDATE " + TABLE_HISTORY + " SET " + IS_OFFLINE + " = 0" + " WHERE " + BARCODE + " = ?";

   private static final String SQL_UPDATE_HISTORY = "UPDATE " + TABLE_HISTORY
           + " SET "
           + RATE_PRICE + " = ?, "
           + PRICE + " = ?, "
           + START_EVENT_DATE + " = ?, "
           + LAST_MOVE_TIME + " = ?, "
           + END_EVENT_DATE + " = ?, "
           + EVENT_DATE + " = ?, "
           + MOVE_TIME + " = ?, "
           + CUSTOMER_NAME + " = ?, "
           + PROGRAM_NAME + " = ?, "
           + WAV_FILE_NAME + " = ?, "
           + SECTOR_NAME + " = ?, "
           + RESULT + " = ?, "
           + RESULT_TEXT + ", "
           + VENUE_NAME + " = ?, "
           + AUDIT_NAME + " = ?, "
           + SEAT_NAME + " = ?, "
           + COUNTRY + " = ?, "
           + ADDRESS + " = ?, "
           + BARCODE + " = ?, "
           + ROW_NAME + " = ?, "
           + CITY + " = ?, "
           + ZIP + " = ?, "
           + DISABLED + " = ?, "
           + DISCOUNT + " = ?, "
           + TICKET_TYPE_ID + " = ?, "
           + TICKET_COUNT + " = ?, "
           + DIRECTION + " = ?, "
           + REGION_ID + " = ?, "
           + AS_TICKET_ID + " = ?, "
           + TICKET_ISSUER_ID + " = ?, "
           + STATUS_ID + " = ?, "
           + VENUE_ID + " = ?, "
           + EVENT_ID + " = ?, "
           + REBAT_ID + " = ?, "
           + STATUS + " = ?, "
           + COLOR + " = ?, "
           + MOVE_DIRECTION + " = ?, "
           + IS_OFFLINE + ", "
           + EXTRA_DATA;

   /**
    * Names its 39 columns explicitly, so values are bound in this list's order. From DIRECTION
    * onward that order differs from the table's column order, while SELECT * results come back in
    * table order.
    */
   private static final String SQL_INSERT_HISTORY = "INSERT INTO " + TABLE_HISTORY + "("
           + RATE_PRICE + ", "
           + PRICE + ", "
           + START_EVENT_DATE + ", "
           + LAST_MOVE_TIME + ", "
           + END_EVENT_DATE + ", "
           + EVENT_DATE + ", "
           + MOVE_TIME + ", "
           + CUSTOMER_NAME + ", "
           + PROGRAM_NAME + ", "
           + WAV_FILE_NAME + ", "
           + SECTOR_NAME + ", "
           + RESULT + ", "
           + RESULT_TEXT + ", "
           + VENUE_NAME + ", "
           + AUDIT_NAME + ", "
           + SEAT_NAME + ", "
           + COUNTRY + ", "
           + ADDRESS + ", "
           + BARCODE + ", "
           + ROW_NAME + ", "
           + CITY + ", "
           + ZIP + ", "
           + DISABLED + ", "
           + DISCOUNT + ", "
           + TICKET_TYPE_ID + ", "
           + TICKET_COUNT + ", "
           + DIRECTION + ", "
           + REGION_ID + ", "
           + AS_TICKET_ID + ", "
           + TICKET_ISSUER_ID + ", "
           + STATUS_ID + ", "
           + VENUE_ID + ", "
           + EVENT_ID + ", "
           + REBAT_ID + ", "
           + STATUS + ", "
           + COLOR + ", "
           + MOVE_DIRECTION + ", "
           + IS_OFFLINE + ", "
           + EXTRA_DATA + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

   /**
    * Supplies and takes back the connection for each public data method. Because it is protected,
    * subclasses can reach it too.
    */
   protected IDatabaseManager<T> databaseManager;

   public HistoryTableHandlerBase(IDatabaseManager<T> databaseManager) {
      this.databaseManager = databaseManager;
   }

   /**
    * Each Impl receives the statement text from this class and only has to run it on the given
    * connection.
    */
   protected abstract void createTableImpl(T connection, String query);
   protected abstract void dropTableImpl(T connection, String query);

   /**
    * Runs on the caller's connection and never closes it; ownership stays with the caller.
    */
   public void createTable(T connection) {
      createTableImpl(connection, SQL_CREATE_ENTRIES);
   }

   public void dropTable(T connection) {
      dropTableImpl(connection, SQL_DELETE_ENTRIES);
   }

   protected abstract void insertHistoryElementImpl(final T connection, String query, CheckBarcodeResultModel entryModel);

   /**
    * Borrows a connection for a single insert and closes it in finally, even if the Impl throws.
    */
   public void insertHistoryElement(CheckBarcodeResultModel entryModel) {
      T connection = databaseManager.getConnection();
      try {
         insertHistoryElementImpl(connection, SQL_INSERT_HISTORY , entryModel);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract List<CheckBarcodeResultModel> getAllHistoryElementsImpl(T connection, String query);

   /**
    * The list is built before finally closes the connection, so the Impl must finish reading all
    * rows inside getAllHistoryElementsImpl.
    */
   public List<CheckBarcodeResultModel> getAllHistoryElements() {
      T connection = databaseManager.getConnection();
      try {
         return getAllHistoryElementsImpl(connection, SQL_SELECT_ALL_HISTORY);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract List<CheckBarcodeResultModel> getSelectedEventsHistoryElementsImpl(T connection, String query );

   /**
    * Takes no event ids, so which events are selected is decided entirely by the Impl when it
    * fills the %1$s slot.
    */
   public List<CheckBarcodeResultModel> getSelectedEventsHistoryElements() {
      T connection = databaseManager.getConnection();
      try {
         return getSelectedEventsHistoryElementsImpl(connection, SQL_SELECT_HISTORY_FOR_EVENTS);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract void deleteHistoryTableContentImpl(T connection);

   /**
    * No statement is passed here, so how the rows are cleared is left wholly to the Impl.
    */
   public void deleteHistoryTableContent() {
      T connection = databaseManager.getConnection();
      try {
         deleteHistoryTableContentImpl(connection);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract void deleteOldHistoryRowsImpl(T connection, String query, final long time);

   /**
    * The cutoff is now minus TimeUnit.DAYS.toMillis(30) = 2,592,000,000 ms, in epoch milliseconds
    * as Date.getTime() returns. Example: if now is 3,000,000,000, the cutoff is 408,000,000, and
    * only rows with a smaller move_time are candidates for deletion. The cutoff is computed inside
    * try, after the connection is obtained.
    */
   public void deleteOldHistoryRows() {
      T connection = databaseManager.getConnection();
      try {
         long time = new Date().getTime() - TimeUnit.DAYS.toMillis(30);
         deleteOldHistoryRowsImpl(connection, SQL_DELETE_OLD_HISTORY_ROWS, time);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract CheckBarcodeResultModel getLastHistoryElementImpl(T connection, String query );

   /**
    * Returns the Impl's model for the newest row; the connection is closed after that model is
    * built.
    */
   public CheckBarcodeResultModel getLastHistoryElement() {
      T connection = databaseManager.getConnection();
      try {
         return getLastHistoryElementImpl(connection, SQL_SELECT_LAST_HISTORY_ELEMENT);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract List<Movements> getOfflineMovementsImpl(T connection, String sql);

   /**
    * The Impl converts the offline, OK-result rows into Movements objects; this method adds only
    * connection handling.
    */
   public List<Movements> getOfflineMovements() {
      T connection = databaseManager.getConnection();
      try {
         return getOfflineMovementsImpl(connection, SQL_SELECT_OFFLINE);
      } finally {
         databaseManager.close(connection);
      }
   }

   protected abstract void changeHistoryRowToOnlineImpl(T connection, String barcode, String query);

   /**
    * The Impl takes the barcode before the query, unlike the other Impl methods, which take the
    * query second.
    */
   public void changeHistoryRowToOnline(String barcode) {
      T connection = databaseManager.getConnection();
      try {
         changeHistoryRowToOnlineImpl(connection, barcode, SQL_UPDATE_HISTORY_OFFLINE_MODE);
      } finally {
         databaseManager.close(connection);
      }
   }

}
