/*
 * A client-side event record that EventContainerModel builds from three backends. Each source
 * constructor copies only the fields its source provides, and everything else keeps the Java
 * default (0, null or false). The Venueevents source fills venue, region, audit and feature-flag
 * data. The Stem5 source fills the date range, GUID and venue name, and the Stem4 source gives
 * only the id, name and start date. The creation and modification dates and the selected flag are
 * set only through setters.
 */
package com.obrevik.client.admission.datamodels.event;

import com.obrevik.client.admission.datamodels.event.stem4.Stem4EventModel;
import com.obrevik.client.admission.datamodels.event.stem5.Stem5EventModel;
import com.obrevik.core.admission.model.db.Venueevents;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EventModel implements Serializable {

    private int id;
    private String programName;
    private Date startDate;
    private Date endDate;
    private String eventGuid;
    private String venueName;
    /**
     * Stays 0 for events built from the Stem4 or Stem5 models, since neither constructor sets it.
     */
    private int venueId;
    private int regionId;
    private String auditName;
    private Date creationDate;
    private Date modificationDate;
    /**
     * The three feature flags are kept as the strings the Venueevents source returns, not as
     * booleans.
     */
    private String nfcEnabled;
    private String byNameEnabled;
    private String offlineEnabled;
    /**
     * Integer rather than int, so it can be null; it is null for every constructor except the
     * Venueevents one.
     */
    private Integer auditId;

    /**
     * No constructor sets this, so it is false until setSelected is called.
     */
    private boolean selected;

    /**
     * Each instance makes its own formatter; setDateFormat replaces it.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd. HH:mm:ss");

    /**
     * Leaves every field at its default, for callers that fill the record through setters.
     */
    public EventModel() {
    }

    public EventModel(int id, String programName, Date startDate) {
        this.id = id;
        this.programName = programName;
        this.startDate = startDate;
    }

    /**
     * Fills the same fields as the Stem5 constructor, but from plain values.
     */
    public EventModel(int id, String programName,
                      Date startDate, Date endDate, String eventGuid, String venueName) {
        this.id = id;
        this.programName = programName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.eventGuid = eventGuid;
        this.venueName = venueName;
    }

    /**
     * Stem4 gives only id, name and one date, so endDate, eventGuid and venueName stay null.
     */
    public EventModel(Stem4EventModel event) {
        this.id = event.getId();
        this.programName = event.getProgramName();
        this.startDate = event.getDate();
    }

    /**
     * The id comes from getEventId of the Stem5 event; venueId and regionId stay 0.
     */
    public EventModel(Stem5EventModel event) {
        this.id = event.getEventId();
        this.startDate = event.getStartDate();
        this.endDate = event.getEndDate();
        this.eventGuid = event.getEventGuid();
        this.programName = event.getProgramName();
        this.venueName = event.getVenueName();
    }

    /**
     * The start date comes from getEventdate; no end date, GUID or venue name is set, so those
     * stay null.
     */
    public EventModel(Venueevents event) {
        this.id = event.getEventId();
        this.venueId = event.getVenueId();
        this.regionId = event.getRegionId();
        this.programName = event.getProgramName();
        this.startDate = event.getEventdate();
        this.auditName = event.getAuditname();
        this.auditId = event.getAuditId();
        this.nfcEnabled = event.getNfcEnabled();
        this.byNameEnabled = event.getByNameEnabled();
        this.offlineEnabled = event.getOfflineEnabled();
    }

    public int getId() {
        return id;
    }

    public String getProgramName() {
        return programName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getEventGuid() {
        return eventGuid;
    }

    public String getVenueName() {
        return venueName;
    }

    public int getVenueId() {
        return venueId;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getAuditName() {
        return auditName;
    }

    /**
     * Null unless setCreationDate was called, since no constructor sets it.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * Null unless setModificationDate was called, since no constructor sets it.
     */
    public Date getModificationDate() {
        return modificationDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEventGuid(String eventGuid) {
        this.eventGuid = eventGuid;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    /**
     * Only a setter exists; the class has no getter for the formatter.
     */
    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public String getNfcEnabled() {
        return nfcEnabled;
    }

    public void setNfcEnabled(String nfcEnabled) {
        this.nfcEnabled = nfcEnabled;
    }

    public String getByNameEnabled() {
        return byNameEnabled;
    }

    public void setByNameEnabled(String byNameEnabled) {
        this.byNameEnabled = byNameEnabled;
    }

    public String getOfflineEnabled() {
        return offlineEnabled;
    }

    public void setOfflineEnabled(String offlineEnabled) {
        this.offlineEnabled = offlineEnabled;
    }

    /**
     * May return null, because only the Venueevents constructor and setAuditId assign this field.
     */
    public Integer getAuditId() {
        return auditId;
    }

    public void setAuditId(Integer auditId) {
        this.auditId = auditId;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
