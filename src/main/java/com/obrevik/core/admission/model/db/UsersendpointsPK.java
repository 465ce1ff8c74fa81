/*
 * Holds the four-part composite key of Usersendpoints and compares it by value. Its fields carry
 * the same JSON names that the owning entity exposes, so a serialized key reads the same whether
 * it appears nested or flattened.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class UsersendpointsPK implements Serializable {
    @JsonProperty("regionid")
    @Basic(optional = false)
    @Column(name = "REGION_ID")
    @NotNull
    private int regionId;
    @JsonProperty("userid")
    @Basic(optional = false)
    @Column(name = "USER_ID")
    @NotNull
    private int userId;
    @JsonProperty("endpointid")
    @Basic(optional = false)
    @Column(name = "ENDPOINT_ID")
    @NotNull
    private int endpointId;
    @JsonProperty("ticketissuerid")
    @Basic(optional = false)
    @Column(name = "TICKETISSUER_ID")
    @NotNull
    private int ticketissuerId;

    /**
     * JPA creates the key through this constructor and then fills in the columns.
     */
    public UsersendpointsPK() {
    }

    public UsersendpointsPK(int regionId, int userId, int endpointId, int ticketissuerId) {
        this.regionId = regionId;
        this.userId = userId;
        this.endpointId = endpointId;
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

    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    public int getTicketissuerId() {
        return ticketissuerId;
    }

    public void setTicketissuerId(int ticketissuerId) {
        this.ticketissuerId = ticketissuerId;
    }

    /**
     * Adds the four parts: 1, 2, 3 and 4 give 10. Any reordering of those values gives the same
     * hash, which equals resolves, and int overflow only wraps the sum.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += regionId;
        hash += userId;
        hash += endpointId;
        hash += ticketissuerId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof UsersendpointsPK)) {
            return false;
        }
        UsersendpointsPK other = (UsersendpointsPK) object;
        // Parts are checked in region, user, endpoint, then ticket issuer order, returning false
        // at the first mismatch.
        if (this.regionId != other.regionId) {
            return false;
        }
        if (this.userId != other.userId) {
            return false;
        }
        if (this.endpointId != other.endpointId) {
            return false;
        }
        if (this.ticketissuerId != other.ticketissuerId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Lists all four key parts inside braces, after the class name.
        return "com.obrevik.core.admission.model.db.UsersendpointsPK{" + "regionId=" + regionId + ", userId=" + userId + ", endpointId=" + endpointId + ", ticketissuerId=" + ticketissuerId + '}';
    }
    
}
