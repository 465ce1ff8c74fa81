/*
 * Maps a row of the SESSIONS table linking a region, user and ticket issuer id to a session guid
 * and a deadline timestamp, serialized through Jackson under lowercase property names. Its single
 * named query loads every row, with no filter by guid or deadline. The id comes from a database
 * identity column, and equals and hashCode depend on it alone.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.Size;

@JacksonXmlRootElement
@Entity
@Table(name = "SESSIONS")
@NamedQueries({
        @NamedQuery(name = "Sessions.findAll", query = "SELECT s FROM Sessions s")
})
public class Sessions implements Serializable {

    // <editor-fold defaultstate="collapsed" desc="variables">
    private static final long serialVersionUID = 1L;
    // The region, user and ticket issuer ids are boxed Integers mapped to nullable columns, so any
    // of them may be null after a load, unlike the primitive ids of the key classes.
    @JsonProperty(value = "regionid")
    @Column(name = "REGION_ID")
    private Integer regionId;
    @JsonProperty(value = "userid")
    @Column(name = "USER_ID")
    private Integer userId;
    @JsonProperty(value = "ticketissuerid")
    @Column(name = "TICKETISSUER_ID")
    private Integer ticketissuerId;
    // Up to 50 characters by validation; null passes this check.
    @JsonProperty(value = "sessionguid")
    @Column(name = "SESSIONGUID")
    @Size(max = 50)
    private String sessionguid;
    // Stored as a full date and time through the TIMESTAMP temporal type.
    @JsonProperty(value = "sessiondeadline")
    @Column(name = "SESSIONDEADLINE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date sessiondeadline;
    // Generated by an identity column, so a new instance holds null until it has been inserted.
    @JsonProperty(value = "sessionid")
    @Id
    @Basic(optional = false)
    @Column(name = "SESSION_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long sessionId;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="constructs">
    public Sessions() {
    }

    // Builds an instance with only the id set, leaving every other column null.
    public Sessions(Long sessionId) {
        this.sessionId = sessionId;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getters, setters">
    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTicketissuerId() {
        return ticketissuerId;
    }

    public void setTicketissuerId(Integer ticketissuerId) {
        this.ticketissuerId = ticketissuerId;
    }

    public String getSessionguid() {
        return sessionguid;
    }

    public void setSessionguid(String sessionguid) {
        this.sessionguid = sessionguid;
    }

    public Date getSessiondeadline() {
        return sessiondeadline;
    }

    public void setSessiondeadline(Date sessiondeadline) {
        this.sessiondeadline = sessiondeadline;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="eq, hash, toString">
    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id's hash, or 0 while the id is null.
        hash += (sessionId != null ? sessionId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Sessions)) {
            return false;
        }
        Sessions other = (Sessions) object;
        // Unsaved sessions with null ids compare equal to each other, while a saved session and an
        // unsaved one do not.
        if ((this.sessionId == null && other.sessionId != null) || (this.sessionId != null && !this.sessionId.equals(other.sessionId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Sessions[ sessionId=" + sessionId + " ]";
    }
    // </editor-fold>

}
