/*
 * Maps USERSENDPOINTS rows to a JPA entity whose only state is a four-part key, regionId, userId,
 * endpointId and ticketissuerId, held in an embedded UsersendpointsPK. The Jackson accessors
 * flatten that key into endpointid, regionid, userid and ticketissuerid, and all of them read and
 * write the same key object. The no-argument constructor creates that object before
 * deserialisation calls the setters. Equality and hashing come entirely from the key, and each
 * named query filters on a single key part.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Unlike Users, this class ignores no property, so with default Jackson settings the public
 * getUsersendpointsPK also writes the key as a nested object next to the flat fields.
 */
@JacksonXmlRootElement
@Entity
@NamedQueries({
    @NamedQuery(name = "Usersendpoints.findAll", query = "SELECT u FROM Usersendpoints u"),
    @NamedQuery(name = "Usersendpoints.findByRegionId", query = "SELECT u FROM Usersendpoints u WHERE u.usersendpointsPK.regionId = :regionId"),
    @NamedQuery(name = "Usersendpoints.findByUserId", query = "SELECT u FROM Usersendpoints u WHERE u.usersendpointsPK.userId = :userId"),
    @NamedQuery(name = "Usersendpoints.findByEndpointId", query = "SELECT u FROM Usersendpoints u WHERE u.usersendpointsPK.endpointId = :endpointId"),
    @NamedQuery(name = "Usersendpoints.findByTicketissuerId", query = "SELECT u FROM Usersendpoints u WHERE u.usersendpointsPK.ticketissuerId = :ticketissuerId")})
@Table(name = "USERSENDPOINTS")
public class Usersendpoints implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is the whole row; the entity maps no other columns.
    @EmbeddedId
    protected UsersendpointsPK usersendpointsPK;

    // The empty key gives the JSON setters an object to write into.
    public Usersendpoints() {
        usersendpointsPK = new UsersendpointsPK();
    }

    // If this key is null, every flattened accessor throws NullPointerException.
    public Usersendpoints(UsersendpointsPK usersendpointsPK) {
        this.usersendpointsPK = usersendpointsPK;
    }

    public Usersendpoints(int regionId, int userId, int endpointId, int ticketissuerId) {
        this.usersendpointsPK = new UsersendpointsPK(regionId, userId, endpointId, ticketissuerId);
    }

    public UsersendpointsPK getUsersendpointsPK() {
        return usersendpointsPK;
    }

    public void setUsersendpointsPK(UsersendpointsPK usersendpointsPK) {
        this.usersendpointsPK = usersendpointsPK;
    }
    
    // Delegates to the key, so replacing the key through setUsersendpointsPK changes what this
    // getter returns.
    @JsonGetter("endpointid")
    public int getEndpointId() {
        return this.usersendpointsPK.getEndpointId();
    }
    
    // Setting any key part changes the entity's identity and hash, so do it before the entity is
    // put into a hash-based collection.
    @JsonSetter("endpointid")
    public void setEndpointId(int endpointId) {
        this.usersendpointsPK.setEndpointId(endpointId);
    }

    @JsonGetter("regionid")
    public int getRegionId() {
        return this.usersendpointsPK.getRegionId();
    }
    
    @JsonSetter("regionid")
    public void setRegionId(int regionId) {
        this.usersendpointsPK.setRegionId(regionId);
    }

    @JsonGetter("userid")
    public int getUserId() {
        return this.usersendpointsPK.getUserId();
    }
    
    @JsonSetter("userid")
    public void setUserId(int userId) {
        this.usersendpointsPK.setUserId(userId);;
    }
    
    @JsonGetter("ticketissuerid")
    public int getTicketissuerId() {
        return this.usersendpointsPK.getTicketissuerId();
    }
    
    @JsonSetter("ticketissuerid")
    public void setTicketissuerId(int ticketissuerId) {
        this.usersendpointsPK.setTicketissuerId(ticketissuerId);
    }

    // The hash is the key's hash, or 0 when there is no key.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (usersendpointsPK != null ? usersendpointsPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Usersendpoints)) {
            return false;
        }
        Usersendpoints other = (Usersendpoints) object;
        // Returns false when only this side lacks a key or when the keys differ; entities with
        // equal keys are equal.
        if ((this.usersendpointsPK == null && other.usersendpointsPK != null) || (this.usersendpointsPK != null && !this.usersendpointsPK.equals(other.usersendpointsPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.obrevik.core.admission.model.db.Usersendpoints[ usersendpointsPK=" + usersendpointsPK + " ]";
    }
    
}
