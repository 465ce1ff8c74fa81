/*
 * Embeddable two-integer key (region, venue) used as the id of Venues; equals, hashCode and
 * toString read both fields.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class VenuesPK implements Serializable {
    @Basic(optional = false)
    @NotNull
    @Column(name = "REGION_ID")
    private int regionId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "VENUE_ID")
    private int venueId;

    /**
     * Leaves both ids at 0 until the setters run.
     */
    public VenuesPK() {
    }

    public VenuesPK(int regionId, int venueId) {
        this.regionId = regionId;
        this.venueId = venueId;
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

    @Override
    public int hashCode() {
        // Sum of the two ids. For example, region 2 and venue 7 give 9, the same as region 7 and
        // venue 2, and equals separates them. Overflow wraps silently, which only affects the
        // hash.
        int hash = 0;
        hash += regionId;
        hash += venueId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Null or another type gives false before any cast.
        if (!(object instanceof VenuesPK)) {
            return false;
        }
        VenuesPK other = (VenuesPK) object;
        if (this.regionId != other.regionId) {
            return false;
        }
        if (this.venueId != other.venueId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.VenuesPK[ regionId=" + regionId + ", venueId=" + venueId + " ]";
    }
    
}
