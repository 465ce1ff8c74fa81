/*
 * Holds the two-part composite key of a ticket issuer (region id and issuer id), embedded into
 * Ticketissuers and compared by value for JPA identity. Both parts are primitive ints, so a key
 * from the no-argument constructor holds 0 and 0.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class TicketissuersPK implements Serializable {

    // <editor-fold defaultstate="collapsed" desc="variables">
    @Basic(optional = false)
    @NotNull
    @Column(name = "REGION_ID")
    private int regionId;
    @Basic(optional = false)
    @NotNull
    @Column(name = "TICKETISSUER_ID")
    private int ticketissuerId;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="constructs">
    public TicketissuersPK() {
    }

    /**
     * Sets both parts at once; the setters below can change them later, which alters the hash of a
     * key already stored in a hash-based collection.
     */
    public TicketissuersPK(int regionId, int ticketissuerId) {
        this.regionId = regionId;
        this.ticketissuerId = ticketissuerId;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getters, setters">
    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getTicketissuerId() {
        return ticketissuerId;
    }

    public void setTicketissuerId(int ticketissuerId) {
        this.ticketissuerId = ticketissuerId;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="eq, hash, toString">
    @Override
    public int hashCode() {
        // Adds the two ids, so swapped pairs collide: region 5 with issuer 7 and region 7 with
        // issuer 5 both hash to 12 yet are unequal.
        int hash = 0;
        hash += regionId;
        hash += ticketissuerId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TicketissuersPK)) {
            return false;
        }
        TicketissuersPK other = (TicketissuersPK) object;
        // Both parts must match; two keys left at their defaults are equal, since each holds 0 and
        // 0.
        if (this.regionId != other.regionId) {
            return false;
        }
        if (this.ticketissuerId != other.ticketissuerId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.TicketissuersPK[ regionId=" + regionId + ", ticketissuerId=" + ticketissuerId + " ]";
    }
    // </editor-fold>
}
