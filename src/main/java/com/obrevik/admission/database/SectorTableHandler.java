/*
 * Maps sector records between the Sectors model and a SQLite table named sectors by filling in the
 * database-specific hooks that SectorTableHandlerBase declares. Each hook receives a
 * SQLiteDatabase connection and a SQL script. Create, drop, the existence check and the event
 * query run that script, while insert and update build their statements from the table name and
 * sectorToContentValues instead. A row is identified by region_id, venue_id and sector_id
 * together, and createModelFromRow reads back the same seven columns that sectorToContentValues
 * writes.
 */
package com.obrevik.admission.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obrevik.client.admission.database.IDatabaseManager;
import com.obrevik.client.admission.database.SectorTableHandlerBase;
import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.SectorsResultModel;
import com.obrevik.core.admission.model.db.Sectors;

import java.util.ArrayList;
import java.util.List;

public class SectorTableHandler extends SectorTableHandlerBase<SQLiteDatabase>
{
    public SectorTableHandler(final IDatabaseManager<SQLiteDatabase> _databaseManager) {super(_databaseManager);}

    @Override protected void createTableImpl(final SQLiteDatabase _connection, final String _script) { _connection.execSQL(_script); }
    @Override protected void dropTableImpl(final SQLiteDatabase _connection, final String _script) { _connection.execSQL(_script); }

    /**
     * Binds the region, venue and sector ids as strings in that order, so the script must hold
     * three placeholders in the same order. Any returned row counts as a match, and the cursor is
     * closed before the answer is returned.
     */
    @Override
    protected boolean existSectorInDatabaseImpl(final SQLiteDatabase _connection, final String _script, final Sectors _sector)
    {
        final Cursor _resultset = _connection.rawQuery(_script, new String[] { String.valueOf(_sector.getRegionId()), String.valueOf(_sector.getVenueId()), String.valueOf(_sector.getSectorId()) });
        final boolean _exists = _resultset != null && _resultset.moveToFirst();
        if (_resultset != null) _resultset.close();
        return _exists;
    }

    /**
     * Finds the row by the three-part key and rewrites every mapped column from the model, the key
     * columns included with their unchanged values; the script argument is not used.
     */
    @Override protected void updateSectorImpl(final SQLiteDatabase _connection, final String _script, final Sectors _sector){ _connection.update("sectors", sectorToContentValues(_sector), "region_id = ? AND venue_id = ? AND sector_id = ?", new String[] { String.valueOf(_sector.getRegionId()), String.valueOf(_sector.getVenueId()), String.valueOf(_sector.getSectorId()) }); }

    /**
     * Adds a row built by sectorToContentValues, ignoring the script argument; the row id that
     * insert returns is discarded.
     */
    @Override protected void insertSectorImpl(SQLiteDatabase _connection, String _script, Sectors _sector){ _connection.insert("sectors", null, sectorToContentValues(_sector)); }

    /**
     * Binds the venue id and the audit id to the script's two placeholders; auditId must be
     * non-null because toString is called on it. Each row becomes a Sectors through
     * createModelFromRow, and when no rows come back the model still gets an empty list rather
     * than null.
     */
    @Override
    protected SectorsResultModel getSectorsForEventImpl(final SQLiteDatabase _connection, final String _script, final SectorsParamModel _paramModel)
    {
        final Cursor _resultset = _connection.rawQuery(_script, new String[] { String.valueOf(_paramModel.venueId), _paramModel.auditId.toString() });
        final SectorsResultModel _model = new SectorsResultModel();

        final List<Sectors> _sectors = new ArrayList<>();
        if (_resultset !=null && _resultset.moveToFirst())
        {
            do
            {
                final Sectors _sector = createModelFromRow(_resultset);
                _sectors.add(_sector);
            } while (_resultset.moveToNext());
        }
        if (_resultset != null) _resultset.close();
        _model.sectors = _sectors;

        return _model;
    }

    /**
     * Writes the seven sector columns under the same names createModelFromRow reads, so a stored
     * sector reads back with the same field values.
     */
    private ContentValues sectorToContentValues(final Sectors _sector)
    {
        final ContentValues initialValue = new ContentValues();


        initialValue.put("region_id", _sector.getRegionId());
        initialValue.put("venue_id", _sector.getVenueId());
        initialValue.put("sector_id", _sector.getSectorId());
        initialValue.put("sector_name", _sector.getSectorName());
        initialValue.put("external_id", _sector.getExternalId());
        initialValue.put("audit_id", _sector.getAuditId());
        initialValue.put("exteventguid", _sector.getExtEventGuid());

        return initialValue;
    }

    /**
     * Reads the cursor's current row by column name, so the query must select all seven columns;
     * the ids and the audit id are read as ints, the rest as strings.
     */
    private Sectors createModelFromRow(Cursor _resultset)
    {
        final Sectors _sector = new Sectors();

        _sector.setRegionId(_resultset.getInt(_resultset.getColumnIndex("region_id")));
        _sector.setVenueId(_resultset.getInt(_resultset.getColumnIndex("venue_id")));
        _sector.setSectorId(_resultset.getInt(_resultset.getColumnIndex("sector_id")));
        _sector.setSectorName(_resultset.getString(_resultset.getColumnIndex("sector_name")));
        _sector.setExternalId(_resultset.getString(_resultset.getColumnIndex("external_id")));
        _sector.setAuditId(_resultset.getInt(_resultset.getColumnIndex("audit_id")));
        _sector.setExtEventGuid(_resultset.getString(_resultset.getColumnIndex("exteventguid")));

        return _sector;
    }


}
