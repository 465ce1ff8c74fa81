/*
 * Maps USERSTICKETISSUERS rows to a JPA entity whose only state is the composite key in an
 * embedded UsersticketissuersPK, made of uRegionId, uUserId, tRegionId and tTicketissuerId.
 * Jackson sees that key as four flat properties, tregionid, tticketissuerid, uregionid and
 * uuserid. Each of their getters and setters reaches into the one shared key object, which the
 * no-argument constructor creates first so that deserialisation can call the setters. Equality,
 * hashing and the named queries all work through the key, and each query filters on a single part
 * of it.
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

@JacksonXmlRootElement
@Entity
@NamedQueries({
    // Each query names its parameter after the key part it matches; for example, :uRegionId is
    // compared with usersticketissuersPK.uRegionId.
    @NamedQuery(name = "Usersticketissuers.findAll", query = "SELECT u FROM Usersticketissuers u"),
    @NamedQuery(name = "Usersticketissuers.findByURegionId", query = "SELECT u FROM Usersticketissuers u WHERE u.usersticketissuersPK.uRegionId = :uRegionId"),
    @NamedQuery(name = "Usersticketissuers.findByUUserId", query = "SELECT u FROM Usersticketissuers u WHERE u.usersticketissuersPK.uUserId = :uUserId"),
    @NamedQuery(name = "Usersticketissuers.findByTRegionId", query = "SELECT u FROM Usersticketissuers u WHERE u.usersticketissuersPK.tRegionId = :tRegionId"),
    @NamedQuery(name = "Usersticketissuers.findByTTicketissuerId", query = "SELECT u FROM Usersticketissuers u WHERE u.usersticketissuersPK.tTicketissuerId = :tTicketissuerId")})
@Table(name = "USERSTICKETISSUERS")
public class Usersticketissuers implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is the whole row; the entity maps no other columns.
    @EmbeddedId
    protected UsersticketissuersPK usersticketissuersPK;

    // Creates an empty key so that the JSON setters have an object to write into.
    public Usersticketissuers() {
        usersticketissuersPK = new UsersticketissuersPK();
    }

    // Keeps the key as given; with a null key, each flattened accessor throws
    // NullPointerException.
    public Usersticketissuers(UsersticketissuersPK usersticketissuersPK) {
        this.usersticketissuersPK = usersticketissuersPK;
    }

    public Usersticketissuers(int uRegionId, int uUserId, int tRegionId, int tTicketissuerId) {
        this.usersticketissuersPK = new UsersticketissuersPK(uRegionId, uUserId, tRegionId, tTicketissuerId);
    }

    public UsersticketissuersPK getUsersticketissuersPK() {
        return usersticketissuersPK;
    }

    public void setUsersticketissuersPK(UsersticketissuersPK usersticketissuersPK) {
        this.usersticketissuersPK = usersticketissuersPK;
    }

    // Delegates to the current key, so replacing the key through setUsersticketissuersPK changes
    // what these accessors return.
    @JsonGetter("tregionid")
    public int getTRegionId() {
        return this.usersticketissuersPK.getTRegionId();
    }

    // Writing a key part changes the entity's identity and hash, so do it before the entity enters
    // a hash-based collection.
    @JsonSetter("tregionid")
    public void setTRegionId(int tRegionId) {
        this.usersticketissuersPK.setTRegionId(tRegionId);
    }

    @JsonGetter("tticketissuerid")
    public int getTTicketissuerId() {
        return this.usersticketissuersPK.getTTicketissuerId();
    }

    @JsonSetter("tticketissuerid")
    public void setTTicketissuerId(int tTicketissuerid) {
        this.usersticketissuersPK.setTTicketissuerId(tTicketissuerid);
    }

    @JsonGetter("uregionid")
    public int getURegionId() {
        return this.usersticketissuersPK.getURegionId();
    }

    @JsonSetter("uregionid")
    public void setURegionId(int uRegionId) {
        this.usersticketissuersPK.setURegionId(uRegionId);;
    }

    @JsonGetter("uuserid")
    public int getUUserId() {
        return this.usersticketissuersPK.getUUserId();
    }

    @JsonSetter("uuserid")
    public void setUUserId(int uUserid) {
        this.usersticketissuersPK.setUUserId(uUserid);
    }

    // The hash is the key's hash, or 0 when there is no key.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (usersticketissuersPK != null ? usersticketissuersPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Usersticketissuers)) {
            return false;
        }
        Usersticketissuers other = (Usersticketissuers) object;
        // Defers to the key's equals, and returns false when only this side has no key.
        if ((this.usersticketissuersPK == null && other.usersticketissuersPK != null) || (this.usersticketissuersPK != null && !this.usersticketissuersPK.equals(other.usersticketissuersPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the class name and the key's own toString.
        return "com.obrevik.core.admission.model.db.Usersticketissuers[ usersticketissuersPK=" + usersticketissuersPK + " ]";
    }
    
}
