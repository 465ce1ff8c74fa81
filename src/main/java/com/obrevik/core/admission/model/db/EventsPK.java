/*
 * Embeddable three-part key of region, venue and event ids. The ids are held as plain ints and
 * mapped to the REGION_ID, VENUE_ID and EVENT_ID columns. The no-argument constructor leaves all
 * three at 0, for the persistence provider to fill through the setters; the other constructor sets
 * them at once.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

/**
 * Composite key of region, venue and event; all three must match for two keys to be equal.
 */
@Embeddable
public class EventsPK implements Serializable {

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

    public EventsPK() {
    }

    public EventsPK(int regionId, int venueId, int eventId) {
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
        // The hash is the plain sum, so keys with the same ids in another order collide: (1, 2, 3)
        // and (3, 2, 1) both hash to 6, and equals still tells them apart.
        return regionId + venueId + eventId;
    }

    @Override
    public boolean equals(Object object) {
        // Also rejects null, since instanceof is false for it.
        if (!(object instanceof EventsPK)) {
            return false;
        }
        EventsPK other = (EventsPK) object;
        return regionId == other.regionId && venueId == other.venueId && eventId == other.eventId;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.EventsPK[ regionId=" + regionId + ", venueId=" + venueId + ", eventId=" + eventId + " ]";
    }
}
