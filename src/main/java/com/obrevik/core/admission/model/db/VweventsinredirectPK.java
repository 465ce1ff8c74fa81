/*
 * Holds the five int columns REGION_ID, VENUE_ID, EVENT_ID, AUDIT_ID and PROGRAM_ID that together
 * identify one Vweventsinredirect row, which embeds this type as its key. Both equals and hashCode
 * use all five ids, so keys with the same values count as the same row for JPA and for hash-based
 * collections.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class VweventsinredirectPK implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, so an unset id is 0 and never null; the same applies to the other four ids.
     */
    @Basic(optional = false)
    @Column(name = "REGION_ID")
    @NotNull
    private int regionId;
    @Basic(optional = false)
    @Column(name = "VENUE_ID")
    @NotNull
    private int venueId;
    @Basic(optional = false)
    @Column(name = "EVENT_ID")
    @NotNull
    private int eventId;
    @Basic(optional = false)
    @Column(name = "AUDIT_ID")
    @NotNull
    private int auditId;
    @Basic(optional = false)
    @Column(name = "PROGRAM_ID")
    @NotNull
    private int programId;

    /**
     * JPA requires this constructor; it leaves every id at 0 until set.
     */
    public VweventsinredirectPK() {
    }

    public VweventsinredirectPK(int regionId, int venueId, int eventId, int auditId, int programId) {
        this.regionId = regionId;
        this.venueId = venueId;
        this.eventId = eventId;
        this.auditId = auditId;
        this.programId = programId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    /**
     * Starts at 203, then for each id in turn adds it and multiplies by 29 before the next one,
     * and int overflow wraps silently. For ids (1,2,3,4,5) the steps give 204, 5916, 5918, 171622,
     * 171625, 4977125, 4977129 and 144336741, and adding 5 gives 144336746.
     */
    @Override
    public int hashCode() {
        int hash = 203;
        hash += regionId;
        hash *= 29;
        hash += venueId;
        hash *= 29;
        hash += eventId;
        hash *= 29;
        hash += auditId;
        hash *= 29;
        hash += programId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (getClass() != object.getClass()) {
            return false;
        }
        final VweventsinredirectPK other = (VweventsinredirectPK) object;

        // Checks the same five ids that hashCode combines, so equal keys always hash the same.
        if (this.regionId != other.regionId) {
            return false;
        }
        if (this.venueId != other.venueId) {
            return false;
        }
        if (this.eventId != other.eventId) {
            return false;
        }
        if (this.auditId != other.auditId) {
            return false;
        }
        if (this.programId != other.programId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Lists all five ids, for example VweventsinredirectPK{regionId=1, venueId=2, eventId=3,
        // auditId=4, programId=5}.
        return "VweventsinredirectPK{" + "regionId=" + regionId + ", venueId=" + venueId + ", eventId=" + eventId + ", auditId=" + auditId + ", programId=" + programId + '}';
    }

}
