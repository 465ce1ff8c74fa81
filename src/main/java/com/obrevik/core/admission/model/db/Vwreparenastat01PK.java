/*
 * Embeddable JPA composite key built from region, venue, audit, sector and event ids plus a price,
 * mapped to the columns REGION_ID, VENUE_ID, AUDIT_ID, SECTOR_ID, EVENT_ID and PRICE. Every field
 * can be changed through plain setters, and the full constructor stores its arguments as given.
 * Equality and hashing both use all six fields, so two keys match only when every id and the price
 * agree. A key should not be changed while it sits in a hash-based collection, because its hash
 * would no longer match the bucket it was stored in.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class Vwreparenastat01PK implements Serializable
{
    @Basic(optional = false)
    @Column(name = "REGION_ID")
    @NotNull
    private int regionId;
    @Basic(optional = false)
    @Column(name = "VENUE_ID")
    @NotNull
    private int venueId;
    @Column(name = "AUDIT_ID")
    private Integer auditId;
    @Basic(optional = false)
    @Column(name = "SECTOR_ID")
    @NotNull
    private int sectorId;
    @Basic(optional = false)
    @Column(name = "EVENT_ID")
    @NotNull
    private int eventId;
    /**
     * Compared with BigDecimal.equals, which also checks scale, so 5.0 and 5.00 make different
     * keys; BigDecimal.hashCode follows the same rule, which keeps equals and hashCode consistent.
     */
    @Basic(optional = false)
    @Column(name = "PRICE")
    @NotNull
    private BigDecimal price;

    /**
     * JPA needs this no-argument constructor to create the embeddable before it fills the fields;
     * the int fields start at 0, and auditId and price start at null.
     */
    public Vwreparenastat01PK()
    {
    }

    public Vwreparenastat01PK(int regionId, int venueId, Integer auditId, int sectorId, int eventId, BigDecimal price)
    {
        this.regionId = regionId;
        this.venueId = venueId;
        this.auditId = auditId;
        this.sectorId = sectorId;
        this.eventId = eventId;
        this.price = price;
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

    public Integer getAuditId()
    {
        return auditId;
    }

    public void setAuditId(Integer auditId)
    {
        this.auditId = auditId;
    }

    public int getSectorId()
    {
        return sectorId;
    }

    public void setSectorId(int sectorId)
    {
        this.sectorId = sectorId;
    }

    public int getEventId()
    {
        return eventId;
    }

    public void setEventId(int eventId)
    {
        this.eventId = eventId;
    }

    public BigDecimal getPrice()
    {
        return price;
    }

    public void setPrice(BigDecimal price)
    {
        this.price = price;
    }

    @Override
    public int hashCode()
    {
        // Folds in each field in turn with the multiplier 97, letting int arithmetic wrap on
        // overflow; for regionId 1 and venueId 2 the running value goes 7, 680, 65962 before the
        // later fields are mixed in. A null auditId or price adds 0 through Objects.hashCode.
        int hash = 7;
        hash = 97 * hash + this.regionId;
        hash = 97 * hash + this.venueId;
        hash = 97 * hash + Objects.hashCode(this.auditId);
        hash = 97 * hash + this.sectorId;
        hash = 97 * hash + this.eventId;
        hash = 97 * hash + Objects.hashCode(this.price);
        return hash;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals an instance of
        // this class, even when every field matches.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final Vwreparenastat01PK other = (Vwreparenastat01PK) obj;
        if (this.regionId != other.regionId)
        {
            return false;
        }
        if (this.venueId != other.venueId)
        {
            return false;
        }
        if (this.sectorId != other.sectorId)
        {
            return false;
        }
        if (this.eventId != other.eventId)
        {
            return false;
        }
        if (!Objects.equals(this.auditId, other.auditId))
        {
            return false;
        }
        if (!Objects.equals(this.price, other.price))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        // Prints every key field, showing null for a missing audit id or price.
        return "Vwreparenastat01PK{" 
                + "regionId=" + regionId 
                + ", venueId=" + venueId 
                + ", auditId=" + auditId
                + ", sectorId=" + sectorId 
                + ", eventId=" + eventId 
                + ", price=" + price + '}';
    }
}
