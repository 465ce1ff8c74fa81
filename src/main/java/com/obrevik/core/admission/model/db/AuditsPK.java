/*
 * Holds the composite primary key of an audit row, made of the region, venue and audit ids, which
 * is embedded into Audits and compared field by field. Its equals and hashCode decide when two
 * Audits count as the same entity.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

/**
 * Audit modell összetettkulcsos primary key-e
 */
@Embeddable
public class AuditsPK implements Serializable {
	
    @Basic(optional = false)
    @Column(name = "REGION_ID")
    @NotNull
    private int regionId;
	
    @Basic(optional = false)
    @Column(name = "VENUE_ID")
    @NotNull
    private int venueId;
	
    @Basic(optional = false)
    @Column(name = "AUDIT_ID")
    @NotNull
    private int auditId;

    /**
     * Leaves all three ids at 0 until the setters or the persistence provider fill them.
     */
    public AuditsPK() {
    }

    public AuditsPK(int regionId, int venueId, int auditId) {
        this.regionId = regionId;
        this.venueId = venueId;
        this.auditId = auditId;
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

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the plain sum of the three ids, so (1,2,3) gives 6, as does (3,2,1); int
        // addition wraps on overflow and still yields the same value for equal keys.
        hash += regionId;
        hash += venueId;
        hash += auditId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
    	boolean result = false;
        if (object instanceof AuditsPK) {
            AuditsPK other = (AuditsPK) object;
            // Ids are compared in region, venue, audit order; the first mismatch gives false, and
            // only a match on all three gives true.
            if (this.regionId != other.regionId) {
                result = false;
            }else if (this.venueId != other.venueId) {
                result = false;
            }else if (this.auditId != other.auditId) {
                result = false;
            }
            else
            	result = true;
        }
        return result;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.AuditsPK[ regionId=" + regionId + ", venueId=" + venueId + ", auditId=" + auditId + " ]";
    }
    
}
