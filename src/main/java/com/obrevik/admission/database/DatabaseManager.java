package com.obrevik.admission.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.client.admission.api.IAdmissionApiOfflineDataProvider;
import com.obrevik.client.admission.database.EventsTableHandlerBase;
import com.obrevik.client.admission.database.HistoryTableHandlerBase;
import com.obrevik.client.admission.database.IDatabaseManager;
import com.obrevik.client.admission.database.SectorTableHandlerBase;
import com.obrevik.client.admission.database.TicketTableHandlerBase;
import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.SectorsResultModel;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameResultModel;

/**
 * Single process-wide SQLite helper that also serves as the offline data provider; the static
 * getters assume init() has already run, otherwise they dereference a null instance.
 */
public class DatabaseManager extends SQLiteOpenHelper implements IAdmissionApiOfflineDataProvider, IDatabaseManager<SQLiteDatabase> {
    public static final String TAG = "DATABASE";

    private static DatabaseManager instance = null;
    private EventsTableHandlerBase eventsTableHandler;
    private HistoryTableHandlerBase historyTableHandler;
    private TicketTableHandlerBase ticketTableHandler;
    private SectorTableHandlerBase sectorTableHandler;

    private DatabaseManager(Context context) {
        // Database file "admission" at schema version 4; raising this number triggers onUpgrade,
        // which wipes every table.
        super(context, "admission", null, 4);
        this.eventsTableHandler = new EventsTableHandler(this);
        this.historyTableHandler = new HistoryTableHandler(this);
        this.ticketTableHandler = new TicketTableHandler(this);
        this.sectorTableHandler = new SectorTableHandler(this);
    }

    /**
     * Must be called exactly once; a second call throws instead of replacing the instance, so the
     * handlers keep pointing at one helper.
     */
    public static void init(Context context) throws Exception {
        if (instance == null) {
            instance = new DatabaseManager(context);
            // The order matters: the instance must be assigned before these static calls, since
            // each one goes through instance.
            checkEventIdsInDatabase(); // event ids to list
            getHistory().deleteOldHistoryRows(); // delete old history rows
            getTickets().deleteExpiredTickets(); // delete expired tickets
        } else {
            throw new Exception("Database Manager already initialized!");
        }
    }

    public static EventsTableHandlerBase getEvents() {
        return instance.eventsTableHandler;
    }

    public static HistoryTableHandlerBase getHistory() {
        return instance.historyTableHandler;
    }

    public static TicketTableHandlerBase getTickets() {
        return instance.ticketTableHandler;
    }

    public static SectorTableHandlerBase getSectorHandler() {
        return instance.sectorTableHandler;
    }

    /**
     * Singleton pattern
     * Return: instance
     */
    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * Event ids to list
     */
    public static void checkEventIdsInDatabase() {
        // Caches the event ids currently stored so the application can look them up without
        // querying the table again.
        AdmissionApplication.setEventIdListInDatabase(instance.eventsTableHandler.getEventIdsInDb());
    }

    /** overrided method from IAdmissionApiOfflineDataProvider interface **/

    /**
     * Get All event from current db
     */
    @Override
    public EventContainerModel getAllEvents() throws Exception {
        return eventsTableHandler.getAllEvents();
    }

    /**
     *  Check Ticket from current db with protocol parameters
     * @param ticketModel barcode parameters
     */
    @Override
    public CheckBarcodeResultModel checkTicket(BarcodeParamModel ticketModel) throws Exception {
        // The ticket issuer id comes from the API configuration, so that configuration must be
        // loaded before an offline check.
        return ticketTableHandler.checkTicket(ticketModel, ApiManager.getApiConfiguration().getTicketIssuerId());
    }

    /**
     * get Tickets by name from current db with protocol prerameters
     * @param ticketModel tickets by name parameters
     */
    @Override
    public TicketsByNameResultModel getTicketsByName(TicketsByNameParamModel ticketModel) throws Exception {
        return ticketTableHandler.getTicketsForName(ticketModel);
    }

    /**
     * get Sector from current db
     * @param sectorParamModel sector parameters
     */
    @Override
    public SectorsResultModel getSectors(SectorsParamModel sectorParamModel) throws Exception {
        return sectorTableHandler.getSectorsForEvent(sectorParamModel);
    }

    /** end of overrided methods **/

    /**
     * This is called when the database is created for the first time.
     * @param db db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        eventsTableHandler.createTable(db);
        ticketTableHandler.createTable(db);
        historyTableHandler.createTable(db);
        sectorTableHandler.createTable(db);
    }

    /**
     * This is called when the database needs to be upgraded
     * @param db db
     * @param oldVersion oldVersion
     * @param newVersion newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades do not migrate data; all four tables are dropped and recreated, so stored
        // events, tickets, sectors and history are lost.
        eventsTableHandler.dropTable(db);
        ticketTableHandler.dropTable(db);
        historyTableHandler.dropTable(db);
        sectorTableHandler.dropTable(db);
        // Recreates the tables in the same order as a first install.
        onCreate(db);
    }

    /**
     * Opens database connection
     */
    @Override
    public SQLiteDatabase getConnection() {
        // Goes through the static instance rather than this, so it only works after init(); each
        // call returns the helper's writable database.
        return instance.getWritableDatabase();
    }

    /**
     * Leaves the connection open: it is the helper's one shared database, which other threads may
     * be using, and it lives as long as the process.
     * @param connection database connection
     */
    @Override
    public void close(SQLiteDatabase connection) {
    }
}
