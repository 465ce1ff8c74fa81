/*
 * Embeddable three-integer key (region, venue, event) used as the id of Venueevents. equals and
 * hashCode read all three fields, so keys with the same numbers are interchangeable in collections
 * and in the persistence context.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class VenueeventsPK implements Serializable {
    /**
     * These field-level JSON names apply only where the key is serialized by itself; Venueevents
     * ignores its key property and exposes the same names through its own accessors.
     */
    @JsonProperty("regionid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "REGION_ID")
    private int regionId;
    
    @JsonProperty("venueid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "VENUE_ID")
    private int venueId;
    
    @JsonProperty("eventid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "EVENT_ID")
    private int eventId;

    public VenueeventsPK(int regionId, int venueId, int eventId) {
        this.regionId = regionId;
        this.venueId = venueId;
        this.eventId = eventId;
    }

    public VenueeventsPK() {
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
        // Adds the three ids. For example, (1, 5, 9) gives 15, as does (9, 5, 1), so an equal hash
        // needs equals to confirm a match.
        int hash = 0;
        hash += regionId;
        hash += venueId;
        hash += eventId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VenueeventsPK)) {
            return false;
        }
        VenueeventsPK other = (VenueeventsPK) object;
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
    
}
