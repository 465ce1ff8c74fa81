package com.obrevik.client.admission.database;

import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.SectorsResultModel;
import com.obrevik.core.admission.model.db.Sectors;

/**
 * Base for the sectors table; T is the connection type of the backing database, and subclasses run
 * the SQL built here.
 */
public abstract class SectorTableHandlerBase<T> {

    protected static final String SECTOR_ID = "sector_id";
    protected static final String REGION_ID = "region_id";
    protected static final String VENUE_ID = "venue_id";
    protected static final String SECTOR_NAME = "sector_name";
    protected static final String EXTERNAL_ID = "external_id";
    protected static final String AUDIT_ID = "audit_id";
    protected static final String EXTEVENTGUID = "exteventguid";
    protected static final String TABLE_SECTORS = "sectors";

    /**
     * Binds region, venue, then sector id, the same order as the key columns in
     * SQL_SECTOR_UPDATE's WHERE clause but reversed there.
     */
    private static final String SQL_SECTOR_EXISTS =
            "SELECT * FROM " + TABLE_SECTORS + " WHERE " + REGION_ID + " = ? AND " +
                    VENUE_ID + " = ?" + " AND " + SECTOR_ID + " = ?";

    private static final String SQL_SECTOR_INSERT =
            "INSERT INTO " + TABLE_SECTORS + "( " +
                    REGION_ID + ", " +
                    VENUE_ID + ", " +
                    SECTOR_ID + ", " +
                    SECTOR_NAME + ", " +
                    EXTERNAL_ID + ", " +
                    AUDIT_ID + ", " +
                    EXTEVENTGUID + " " + ") " +
                    "VALUES (?,?,?,?,?,?,?)";

    /**
     * Parameters bind as name, external id, audit id, event guid, then sector id, venue id and
     * region id last; implementations must follow this order.
     */
    private static final String SQL_SECTOR_UPDATE = "UPDATE " + TABLE_SECTORS + " SET " +
            SECTOR_NAME + "=?, " +
            EXTERNAL_ID + "=?, " +
            AUDIT_ID + "=?, " +
            EXTEVENTGUID + " = ?" +
            " WHERE " + SECTOR_ID + " = ? AND " +
            VENUE_ID + " = ? AND " + REGION_ID + " = ?";

    /**
     * Binds venue id first, then audit id.
     */
    private static final String SQL_GET_SECTOR_FOR_EVENT =
            "SELECT * FROM " + TABLE_SECTORS + " WHERE " +
                    VENUE_ID + " = ? AND " + AUDIT_ID + " = ?";
    private static final String SQL_DELETE_TABLE = "DELETE FROM " + TABLE_SECTORS;

    private static final String SQL_CREATE_SECTORS = "CREATE TABLE IF NOT EXISTS sectors (" +
            "region_id INTEGER_TYPE," +
            "venue_id INTEGER_TYPE," +
            "sector_id INTEGER_TYPE," +
            "sector_name TEXT," +
            "external_id TEXT," +
            "audit_id INTEGER_TYPE," +
            "exteventguid TEXT" +
            " )";

    private static final String SQL_DROP_SECTORS = "DROP TABLE IF EXISTS sectors";

    protected IDatabaseManager<T> databaseManager;

    public SectorTableHandlerBase(IDatabaseManager<T> databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Uses the caller's connection and does not close it.
     */
    public void createTable(T connection) {
        createTableImpl(connection, SectorTableHandlerBase.SQL_CREATE_SECTORS);
    }

    public void dropTable(T connection) {
        dropTableImpl(connection, SectorTableHandlerBase.SQL_DROP_SECTORS);
    }

    /**
     * Opens its own connection and always closes it, even when the save throws.
     */
    public void insertOrUpdateSector(Sectors sector) {
        T connection = databaseManager.getConnection();
        try {
            saveSector(connection, sector);
        } finally {
            databaseManager.close(connection);
        }
    }

    /**
     * The connection is closed after the result model is built, so the implementation must read
     * all rows before returning.
     */
    public SectorsResultModel getSectorsForEvent(SectorsParamModel paramModel) {
        T connection = databaseManager.getConnection();
        try {
            return getSectorsForEventImpl(connection, SectorTableHandlerBase.SQL_GET_SECTOR_FOR_EVENT, paramModel);
        } finally {
            databaseManager.close(connection);
        }

    }

    /**
     * An upsert by lookup: the row is updated when the exists query finds one, otherwise inserted.
     */
    private void saveSector(T connection, Sectors sector) {
        if (existSectorInDatabaseImpl(connection,
                SectorTableHandlerBase.SQL_SECTOR_EXISTS, sector)) {
            updateSectorImpl(connection,
                    SectorTableHandlerBase.SQL_SECTOR_UPDATE, sector);
        } else {
            insertSectorImpl(connection,
                    SectorTableHandlerBase.SQL_SECTOR_INSERT, sector);
        }
    }

    protected abstract void createTableImpl(T connection, String sql);
    protected abstract void dropTableImpl(T connection, String sql);
    protected abstract void insertSectorImpl(T connection, String sql, Sectors sector);
    protected abstract void updateSectorImpl(T connection, String sql, Sectors sector);
    protected abstract boolean existSectorInDatabaseImpl(T connection, String sql, Sectors sector);
    protected abstract SectorsResultModel getSectorsForEventImpl(T connection, String sql, SectorsParamModel paramModel);

}
