/*
 * Maps one row of the AUDITS table to an entity that Jackson also serializes to JSON and XML. The
 * row is keyed by the three-part AuditsPK of region, venue and audit id. The embedded key is
 * hidden from JSON, and its three ids appear as flat regionid, venueid and auditid properties
 * whose accessors read and write straight through to auditsPK, so the key object must exist before
 * any of them is called. Equality, hashing and the text form depend only on the key, while
 * extEventGuid travels in JSON but is never stored in the table.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Auditmodell
 */
@JsonIgnoreProperties(value = { "auditsPK" })
@JacksonXmlRootElement
@Entity
@NamedQueries({
    // These queries bind by parameter name, so callers set regionId, venueId, auditId or auditname
    // rather than a position; auditname is matched exactly against the auditName field.
    @NamedQuery(name = "Audits.findAll", query = "SELECT a FROM Audits a"), 
    @NamedQuery(name = "Audits.findByRegionId", query = "SELECT a FROM Audits a WHERE a.auditsPK.regionId = :regionId"), 
    @NamedQuery(name = "Audits.findByVenueId", query = "SELECT a FROM Audits a WHERE a.auditsPK.venueId = :venueId"), 
    @NamedQuery(name = "Audits.findByAuditId", query = "SELECT a FROM Audits a WHERE a.auditsPK.auditId = :auditId"), 
    @NamedQuery(name = "Audits.findByAuditname", query = "SELECT a FROM Audits a WHERE a.auditName = :auditname")})
@Table(name = "AUDITS")
public class Audits implements Serializable, IExportable {
	
	private static final long serialVersionUID = 1L;

	@JsonProperty(value="deleted")
    @Column(name = "DELETED")
    @Size(max = 1)
    private String deleted;
	
    // Transient keeps this value out of the table, but JsonProperty still reads and writes it, so
    // it lives only in memory and in serialized form.
    @JsonProperty(value="exteventguid")
	@Transient
	private String extEventGuid;

    @EmbeddedId
    protected AuditsPK auditsPK;

    @JsonProperty(value="auditname")
    @Basic(optional = false)
    @Column(name = "AUDITNAME")
    @NotNull
    @Size(min = 1, max = 100)
    private String auditName;

    // Creating an empty key here lets the flat id setters work on a fresh instance, for example
    // when Jackson calls setRegionid(5) after this constructor.
    public Audits() {
        auditsPK = new AuditsPK();
    }

    // Keeps the given key as is; passing null makes the flat id accessors throw
    // NullPointerException.
    public Audits(AuditsPK auditsPK) {
        this.auditsPK = auditsPK;
    }

    public Audits(AuditsPK auditsPK, String auditname) {
        this.auditsPK = auditsPK;
        this.auditName = auditname;
    }

    public Audits(int regionId, int venueId, int auditId) {
        this.auditsPK = new AuditsPK(regionId, venueId, auditId);
    }

    public AuditsPK getAuditsPK() {
        return auditsPK;
    }

    public void setAuditsPK(AuditsPK auditsPK) {
        this.auditsPK = auditsPK;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }


    @JsonGetter(value="regionid")
    public int getRegionid() {
    	// Reads through to the embedded key, so JSON shows regionid as a plain number even though
    	// auditsPK itself is ignored.
    	return this.auditsPK.getRegionId();
    }
	
    @JsonSetter(value="regionid")
	public void setRegionid(int regionId) {
    	this.auditsPK.setRegionId(regionId);
	}

    @JsonGetter(value="venueid")
    public int getVenueid() {
    	return this.auditsPK.getVenueId();
    }

    @JsonSetter(value="venueid")
	public void setVenueid(int venueId) {
    	this.auditsPK.setVenueId(venueId);
	}

    @JsonGetter(value="auditid")
    public int getAuditid() {
		return this.auditsPK.getAuditId();
	}

    @JsonSetter(value="auditid")
	public void setAuditid(int auditId) {
		this.auditsPK.setAuditId(auditId);
	}

	public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    @Override
    @Transient
	public String getExtEventGuid() {
		return this.extEventGuid;
	}

    @Override
    @Transient
	public void setExtEventGuid(String extEventGuid) {
		this.extEventGuid = extEventGuid;
	}

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the key feeds the hash, matching equals; a null key hashes to 0.
        hash += (auditsPK != null ? auditsPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Warning - this method won't work in the case the id fields are not set
    	boolean result = false;
        if (object instanceof Audits) {
            Audits other = (Audits) object;
            // Two audits are equal when both keys are null or AuditsPK.equals matches them. For
            // example, keys (1,2,3) and (1,2,3) are equal whatever the names or deleted flags; any
            // non-Audits argument gives false.
            if ((this.auditsPK == null && other.auditsPK != null) || (this.auditsPK != null && !this.auditsPK.equals(other.auditsPK))) {
                result = false;
            }else
            	result = true;
        }
        return result;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Audits[ auditsPK=" + auditsPK + " ]";
    }
    
}
