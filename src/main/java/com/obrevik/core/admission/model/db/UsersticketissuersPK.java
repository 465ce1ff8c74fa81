/*
 * Holds the four-integer composite key that JPA embeds in an entity, pairing a user (region and
 * user id) with a ticket issuer (region and issuer id). Equality, hashing and toString all read
 * the same four fields, so two instances built from the same numbers act as one key in maps, sets
 * and the persistence context.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class UsersticketissuersPK implements Serializable {
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "U_REGION_ID")
    private int uRegionId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "U_USER_ID")
    private int uUserId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "T_REGION_ID")
    private int tRegionId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "T_TICKETISSUER_ID")
    private int tTicketissuerId;

    /**
     * No-argument constructor lets JPA create the key before filling its fields; all four read 0
     * until set.
     */
    public UsersticketissuersPK() {
    }

    public UsersticketissuersPK(int uRegionId, int uUserId, int tRegionId, int tTicketissuerId) {
        this.uRegionId = uRegionId;
        this.uUserId = uUserId;
        this.tRegionId = tRegionId;
        this.tTicketissuerId = tTicketissuerId;        
    }

    public int getURegionId() {
        return uRegionId;
    }

    public void setURegionId(int uRegionId) {
        this.uRegionId = uRegionId;
    }

    public int getUUserId() {
        return uUserId;
    }

    public void setUUserId(int uUserId) {
        this.uUserId = uUserId;
    }

    public int getTRegionId() {
        return tRegionId;
    }

    public void setTRegionId(int tRegionId) {
        this.tRegionId = tRegionId;
    }

    public int getTTicketissuerId() {
        return tTicketissuerId;
    }

    public void setTTicketissuerId(int tTicketissuerId) {
        this.tTicketissuerId = tTicketissuerId;
    }

    @Override
    public int hashCode() {
        // Sums the four ids with int arithmetic, which wraps on overflow. For example, (1, 2, 3,
        // 4) and (4, 3, 2, 1) both hash to 10, and equals then tells them apart. Any key field
        // added later must join both this sum and equals.
        int hash = 0;
        hash += uRegionId;
        hash += uUserId;
        hash += tRegionId;
        hash += tTicketissuerId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so comparing to null returns false instead of throwing.
        if (!(object instanceof UsersticketissuersPK)) {
            return false;
        }
        UsersticketissuersPK other = (UsersticketissuersPK) object;
        if (this.uRegionId != other.uRegionId) {
            return false;
        }
        if (this.uUserId != other.uUserId) {
            return false;
        }
        if (this.tRegionId != other.tRegionId) {
            return false;
        }
        if (this.tTicketissuerId != other.tTicketissuerId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.obrevik.core.admission.model.db.UsersticketissuersPK[ uRegionId=" + uRegionId + ", uUserId=" + uUserId + ", tRegionId=" + tRegionId + ", tTicketissuerId=" + tTicketissuerId + " ]";
    }
    
}
