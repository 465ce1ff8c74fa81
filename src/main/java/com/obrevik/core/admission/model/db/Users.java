/*
 * Maps USERS rows to a JPA entity whose composite key lives in an embedded UsersPK. Jackson sees
 * that key as three flat properties, regionid, userid and ticketissuerid, rather than as a nested
 * object. Each of those getters and setters reads or writes the one shared usersPK instance, so
 * the key must exist before any of them runs, and the no-argument constructor creates it first.
 * Equality and hashing defer to the key. The named queries look users up by login name and
 * password, optionally narrowed to a region and a ticket issuer.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.Size;

/**
 * Hides the nested key from JSON, so the key appears only through the flattened regionid, userid
 * and ticketissuerid accessors below.
 */
@JsonIgnoreProperties(value={"usersPK"})
@JacksonXmlRootElement
@Entity
@NamedQueries({
    @NamedQuery(name = "Users.findAll", query = "SELECT u FROM Users u"),
    @NamedQuery(name = "Users.findByLoginnameAndPasswordAndRegionidAndTicketissuerid", query = "SELECT u FROM Users u WHERE u.loginname = ?1 AND u.password = ?2 AND u.usersPK.regionId = ?3 AND u.usersPK.ticketissuerId = ?4"),
    @NamedQuery(name = "Users.findByLoginnameAndPassword", query = "SELECT u FROM Users u WHERE u.loginname = ?1 AND u.password = ?2"),
    @NamedQuery(name = "Users.findByRegionId", query = "SELECT u FROM Users u WHERE u.usersPK.regionId = :regionId"),
    @NamedQuery(name = "Users.findByUserId", query = "SELECT u FROM Users u WHERE u.usersPK.userId = :userId"),
    @NamedQuery(name = "Users.findByTicketissuerId", query = "SELECT u FROM Users u WHERE u.usersPK.ticketissuerId = :ticketissuerId"),
    @NamedQuery(name = "Users.findByLoginname", query = "SELECT u FROM Users u WHERE u.loginname = :loginname"),
    @NamedQuery(name = "Users.findByPassword", query = "SELECT u FROM Users u WHERE u.password = :password"),
    @NamedQuery(name = "Users.findByFullname", query = "SELECT u FROM Users u WHERE u.fullname = :fullname")})
@Table(name = "USERS")
public class Users implements Serializable {

    private static final long serialVersionUID = 1L;

    // A column of at most one character; beyond that length, the code here does not limit which
    // values it may hold.
    @JsonProperty("deleted")
    @Column(name = "DELETED", nullable = true)
    @Size(max = 1)
    private String deleted;

    @JsonProperty("fullname")
    @Column(name = "FULLNAME", nullable = true)
    @Size(max = 100)
    private String fullname;

    @JsonProperty("loginname")
    @Column(name = "LOGINNAME", nullable = true)
    @Size(max = 50)
    private String loginname;

    // WRITE_ONLY lets Jackson read a password from incoming data but leaves it out of serialized
    // output.
    @JsonProperty(value = "password", access = JsonProperty.Access.WRITE_ONLY)
    @Column(name = "PASSWORD", nullable = true)
    @Size(max = 50)
    private String password;

    @EmbeddedId
    protected UsersPK usersPK;

    // Creates an empty key so that the JSON setters below have an object to write into during
    // deserialisation.
    public Users() {
        usersPK = new UsersPK();
    }

    // Keeps the given key as it is; if the key is null, the flattened getters and setters throw
    // NullPointerException.
    public Users(UsersPK usersPK) {
        this.usersPK = usersPK;
    }

    public Users(int regionId, int userId, int ticketissuerId) {
        this.usersPK = new UsersPK(regionId, userId, ticketissuerId);
    }

    public UsersPK getUsersPK() {
        return usersPK;
    }

    public void setUsersPK(UsersPK usersPK) {
        this.usersPK = usersPK;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }
    
    // Reads straight from the current key object, so its result changes when setUsersPK replaces
    // the key.
    @JsonGetter("regionid")
    public int getRegionId() {
        return this.usersPK.getRegionId();
    }

    // Writing any key part changes the entity's identity, and with it the results of equals and
    // hashCode.
    @JsonSetter("regionid")
    public void setRegionId(int regionId) {
        this.usersPK.setRegionId(regionId);
    }

    @JsonGetter("userid")
    public int getUserId() {
        return this.usersPK.getUserId();
    }

    @JsonSetter("userid")
    public void setUserId(int userId) {
        this.usersPK.setUserId(userId);
    }

    @JsonGetter("ticketissuerid")
    public int getTicketissuerid() {
        return this.usersPK.getTicketissuerId();
    }

    @JsonSetter("ticketissuerid")
    public void setTicketissuerid(int ticketissuerid) {
        this.usersPK.setTicketissuerId(ticketissuerid);
    }
    
    // The hash is the key's hash, or 0 when there is no key, which keeps it consistent with
    // equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (usersPK != null ? usersPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Users)) {
            return false;
        }
        Users other = (Users) object;
        if ((this.usersPK == null && other.usersPK != null) || (this.usersPK != null && !this.usersPK.equals(other.usersPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the literal label followed by the key's own toString.
        return "hu.obrevik.admissionServer.db.Users[ usersPK=" + usersPK + " ]";
    }

}
