/*
 * Embeddable composite key of region, venue and event ids, mapped to REGION_ID, VENUE_ID and
 * EVENT_ID and used as the embedded id of the venue events entity in this package. The ids are
 * plain ints that default to 0 and can be changed through setters, and equality compares all
 * three.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class VwvenueeventswithticketcountPK implements Serializable
{
    @JsonProperty("regionid")
    @Basic(optional = false)
    @Column(name = "REGION_ID")
    @NotNull
    private int regionId;
    @JsonProperty("venueid")    
    @Basic(optional = false)
    @Column(name = "VENUE_ID")
    @NotNull
    private int venueId;
    @JsonProperty("eventid")    
    @Basic(optional = false)
    @Column(name = "EVENT_ID")
    @NotNull
    private int eventId;

    public VwvenueeventswithticketcountPK(int regionId, int venueId, int eventId)
    {
        this.regionId = regionId;
        this.venueId = venueId;
        this.eventId = eventId;
    }

    /**
     * No-argument constructor for JPA and for binding, where every id starts at 0 until set.
     */
    public VwvenueeventswithticketcountPK()
    {
    }

    public int getRegionId()
    {
        return regionId;
    }

    public void setRegionId(int regionId)
    {
        this.regionId = regionId;
    }

    public int getVenueId()
    {
        return venueId;
    }

    public void setVenueId(int venueId)
    {
        this.venueId = venueId;
    }

    public int getEventId()
    {
        return eventId;
    }

    public void setEventId(int eventId)
    {
        this.eventId = eventId;
    }

    @Override
    public int hashCode()
    {
        // Adds the three ids with int wraparound, so keys (1, 2, 3) and (3, 2, 1) both hash to 6;
        // equals still tells them apart by comparing each field in its own position.
        int hash = 0;
        hash += regionId;
        hash += venueId;
        hash += eventId;

        return hash;
    }

    @Override
    public boolean equals(Object object)
    {
        // instanceof is false for null, so no separate null check is needed; it also lets a
        // subclass instance equal a base instance with the same ids.
        if (!(object instanceof VwvenueeventswithticketcountPK))
        {
            return false;
        }
        VwvenueeventswithticketcountPK other = (VwvenueeventswithticketcountPK) object;
        if (this.regionId != other.regionId)
        {
            return false;
        }
        if (this.venueId != other.venueId)
        {
            return false;
        }
        if (this.eventId != other.eventId)
        {
            return false;
        }
        return true;
    }

}
