/*
 * Holds the three-part composite key of a PROGRAMS row, made of the region, venue and program ids,
 * and is embedded into Programs as its @EmbeddedId. Value equality and hashing over all three ints
 * let JPA compare and look up entities by key.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class ProgramsPK implements Serializable {
    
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
    @Column(name = "PROGRAM_ID")
    private int programId;

    /**
     * Leaves all three ids at 0 until the setters run; Programs() relies on this to start out with
     * an empty key.
     */
    public ProgramsPK() {
    }

    public ProgramsPK(int regionId, int venueId, int programId) {
        this.regionId = regionId;
        this.venueId = venueId;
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

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Sums the three ids, so (1, 2, 3) and (3, 2, 1) both hash to 6 while equals still tells
        // them apart; a sum past the int range wraps around.
        hash += regionId;
        hash += venueId;
        hash += programId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ProgramsPK)) {
            return false;
        }
        ProgramsPK other = (ProgramsPK) object;
        // All three ids must match; the first difference returns false.
        if (this.regionId != other.regionId) {
            return false;
        }
        if (this.venueId != other.venueId) {
            return false;
        }
        if (this.programId != other.programId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.ProgramsPK[ regionId=" + regionId + ", venueId=" + venueId + ", programId=" + programId + " ]";
    }
    
}
