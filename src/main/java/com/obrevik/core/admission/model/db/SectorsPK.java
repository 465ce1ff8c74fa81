/*
 * Holds the three-part composite key of a sector (region, venue and sector id), embedded into
 * Sectors and compared by value so JPA can identify rows. All three are primitive ints, so a key
 * built with the no-argument constructor holds 0, 0, 0 rather than nulls.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class SectorsPK implements Serializable {

    // <editor-fold defaultstate="collapsed" desc="variables">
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
    @Column(name = "SECTOR_ID")
    private int sectorId;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="constructs">
    public SectorsPK() {
    }

    public SectorsPK(int regionId, int venueId, int sectorId) {
        this.regionId = regionId;
        this.venueId = venueId;
        this.sectorId = sectorId;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getters, setters">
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

    public int getSectorId() {
        return sectorId;
    }

    public void setSectorId(int sectorId) {
        this.sectorId = sectorId;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="eq, hash, toString">
    @Override
    public int hashCode() {
        // Sums the three ids, so keys with the same parts in another order collide: 1, 2, 3 and 3,
        // 2, 1 both give 6 yet are unequal by equals. Large ids wrap around under int overflow,
        // which still yields a consistent hash.
        int hash = 0;
        hash += regionId;
        hash += venueId;
        hash += sectorId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SectorsPK)) {
            return false;
        }
        SectorsPK other = (SectorsPK) object;
        // Every part must match; a key with unset parts equals another unset key, since both hold
        // 0.
        if (this.regionId != other.regionId) {
            return false;
        }
        if (this.venueId != other.venueId) {
            return false;
        }
        if (this.sectorId != other.sectorId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.SectorsPK[ regionId=" + regionId + ", venueId=" + venueId + ", sectorId=" + sectorId + " ]";
    }
    // </editor-fold>

}
