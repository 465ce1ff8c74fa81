/*
 * Holds the region, venue and event ids that together form the key of a REDIRECTEVENTS row, and is
 * embedded in Redirectevents. equals and hashCode compare all three ints, as ProgramsPK does for
 * programs.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class RedirecteventsPK implements Serializable {
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "REGION_ID")
    private int regionId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "VENUE_ID")
    private int venueId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "EVENT_ID")
    private int eventId;

    /**
     * Leaves every id at 0 until the setters fill it; Redirectevents() starts from this empty key.
     */
    public RedirecteventsPK() {
    }

    public RedirecteventsPK(int regionId, int venueId, int eventId) {
        this.regionId = regionId;
        this.venueId = venueId;
        this.eventId = eventId;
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

    @Override
    public int hashCode() {
        int hash = 0;
        // Adds the ids, so keys (5, 1, 1) and (1, 1, 5) both hash to 7. That is allowed, because
        // equals still checks each field, and a sum past the int range wraps around.
        hash += regionId;
        hash += venueId;
        hash += eventId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof RedirecteventsPK)) {
            return false;
        }
        RedirecteventsPK other = (RedirecteventsPK) object;
        // Checks region, then venue, then event, and returns false at the first mismatch.
        if (this.regionId != other.regionId) {
            return false;
        }
        if (this.venueId != other.venueId) {
            return false;
        }
        if (this.eventId != other.eventId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.obrevik.core.admission.model.db.RedirecteventsPK[ regionId=" + regionId + ", venueId=" + venueId + ", eventId=" + eventId + " ]";
    }
    
}
