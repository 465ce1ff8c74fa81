/*
 * Holds the three-part composite key of Users (regionId, userId and ticketissuerId), embedded in
 * that entity's table and compared by value.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class UsersPK implements Serializable {
    @Basic(optional = false)
    @Column(name = "REGION_ID")
    @NotNull
    private int regionId;
    @Basic(optional = false)
    @Column(name = "USER_ID")
    @NotNull
    private int userId;
    @Basic(optional = false)
    @Column(name = "TICKETISSUER_ID")
    @NotNull
    private int ticketissuerId;

    /**
     * JPA uses this constructor to create the key before it sets the columns.
     */
    public UsersPK() {
    }

    public UsersPK(int regionId, int userId, int ticketissuerId) {
        this.regionId = regionId;
        this.userId = userId;
        this.ticketissuerId = ticketissuerId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTicketissuerId() {
        return ticketissuerId;
    }

    public void setTicketissuerId(int ticketissuerId) {
        this.ticketissuerId = ticketissuerId;
    }

    /**
     * Sums the three parts: 1, 2 and 3 give 6. The key (3, 2, 1) gets the same hash, but equals
     * still tells the two apart, and int overflow only wraps the sum.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += regionId;
        hash += userId;
        hash += ticketissuerId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof UsersPK)) {
            return false;
        }
        UsersPK other = (UsersPK) object;
        // Parts are checked in region, user, ticket issuer order, returning false at the first
        // mismatch; a null argument already fails the instanceof test.
        if (this.regionId != other.regionId) {
            return false;
        }
        if (this.userId != other.userId) {
            return false;
        }
        if (this.ticketissuerId != other.ticketissuerId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.UsersPK[ regionId=" + regionId + ", userId=" + userId + ", ticketissuerId=" + ticketissuerId + " ]";
    }
    
}
