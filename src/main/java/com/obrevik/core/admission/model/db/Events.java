/*
 * Maps one row of the EVENTS table, keyed by an embedded EventsPK built from region, venue and
 * event ids, and Jackson serializes it to JSON and XML. The embedded key is hidden from JSON, and
 * its three ids travel as flat regionid, venueid and eventid properties whose accessors delegate
 * to eventsPK, so that key must be non-null before they run. Most fields are stored columns, such
 * as the audit and program ids, the going window and the flag strings. Two fields, extEventGuid
 * and registered, exist only in memory and in serialized form. Equality and hashing come from the
 * key alone.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Esemény entitás.
 */
@JsonIgnoreProperties(value = { "eventsPK" })
@JacksonXmlRootElement
@Entity
@Table(name = "EVENTS")
@NamedQueries({
    // Every query binds positional parameters, so callers set values by index rather than by name.
    // Most take a single ?1; the region, venue and program lookup takes the region id at ?1, the
    // venue id at ?2 and the program id at ?3, and all three must match.
    @NamedQuery(name = "Events.findAll", query = "SELECT e FROM Events e"),
    @NamedQuery(name = "Events.findByRegionId", query = "SELECT e FROM Events e WHERE e.eventsPK.regionId = ?1"),
    @NamedQuery(name = "Events.findByVenueId", query = "SELECT e FROM Events e WHERE e.eventsPK.venueId = ?1"),
    @NamedQuery(name = "Events.findByEventId", query = "SELECT e FROM Events e WHERE e.eventsPK.eventId = ?1"),
    @NamedQuery(name = "Events.findByEventdate", query = "SELECT e FROM Events e WHERE e.eventdate = ?1"),
    @NamedQuery(name = "Events.findByBeginingoing", query = "SELECT e FROM Events e WHERE e.beginingoing = ?1"),
    @NamedQuery(name = "Events.findByEndingoing", query = "SELECT e FROM Events e WHERE e.endingoing = ?1"),
    @NamedQuery(name = "Events.findByEventguid", query = "SELECT e FROM Events e WHERE e.eventguid = ?1"),
    @NamedQuery(name = "Events.findByDeleted", query = "SELECT e FROM Events e WHERE e.deleted = ?1"),
    @NamedQuery(name = "Events.findByExternalId", query = "SELECT e FROM Events e WHERE e.externalId = ?1"),
    @NamedQuery(name = "Events.findByRegionIdAndVenueIdAndProgramId", query = "SELECT e FROM Events e WHERE e.eventsPK.regionId = ?1 AND e.eventsPK.venueId = ?2 AND e.programId = ?3")
})
public class Events implements Serializable, IExportable {
	
	private static final long serialVersionUID = 1L;
	// A plain stored column with JSON name auditid; unlike in Audits, it is not part of this
	// entity's key.
	@JsonProperty(value="auditid")
    @Basic(optional = false)
    @Column(name = "AUDIT_ID")
    private int auditId;

    // TIMESTAMP keeps both date and time of day, so findByBeginingoing matches only the same
    // instant at the stored precision.
    @JsonProperty(value="beginingoing")
    @Basic(optional = true)
    @Column(name = "BEGININGOING")
    @Temporal(TemporalType.TIMESTAMP)
    private Date beginingoing;
	
    @JsonProperty(value="bynameenabled")
    @Column(name = "BYNAMEENABLED")
    private String byNameEnabled;
	
    @JsonProperty(value="endingoing")
    @Basic(optional = true)
    @Column(name = "ENDINGOING")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endingoing;
	
    @JsonProperty(value="eventdate")
    @Column(name = "EVENTDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date eventdate;
	
    @JsonProperty(value="eventguid")
    @Column(name = "EVENTGUID")
    private String eventguid;
	
    @JsonProperty(value="exteventguid")
	@Transient
	private String extEventGuid;
	
    @JsonProperty(value="nfcenabled")
    @Column(name = "NFCENABLED")
    private String nfcEnabled;
	
    // The JSON name keeps its camel case, offlineEnabled, unlike the lower-case names of the other
    // properties.
    @JsonProperty(value="offlineEnabled")
    @Column(name = "OFFLINEENABLED")
    private String offlineEnabled;
	
    // As a primitive int, this holds 0 on a new object until set; it is the value matched at ?3 in
    // the three-part query.
    @JsonProperty(value="programid")
    @Basic(optional = true)
    @Column(name = "PROGRAM_ID")
    private int programId;
	
    // Transient keeps this flag out of the table, while JsonProperty still carries it in
    // serialized form.
    @JsonProperty(value="registered")
    @Transient
    private boolean registered;
	
    @JsonProperty(value="wavfile")
    @Column(name = "WAVFILE")
    private String wavfile;
	
    @EmbeddedId
    protected EventsPK eventsPK;
	
    @JsonProperty(value="color")
    @Basic(optional = true)
    @Column(name = "COLOR")
    private int color;
	
    // Stored as a single Character; of the constructors, only the four-argument one sets it.
    @JsonProperty(value="deleted")
    @Basic(optional = false)
    @Column(name = "DELETED")
    private Character deleted;
	
    @JsonProperty(value="externalid")
    @Basic(optional = true)
    @Column(name = "EXTERNAL_ID")
    private String externalId;

    // Creating the key here lets setters such as setRegionId fill it after Jackson uses this
    // constructor.
    public Events() {
        eventsPK = new EventsPK();
    }

    // Keeps the given key as is; a null key makes the flat id accessors throw
    // NullPointerException.
    public Events(EventsPK eventsPK) {
        this.eventsPK = eventsPK;
    }

    public Events(EventsPK eventsPK, int color, Character deleted, String externalId) {
        this.eventsPK = eventsPK;
        this.color = color;
        this.deleted = deleted;
        this.externalId = externalId;
    }

    public Events(int regionId, int venueId, int eventId) {
        this.eventsPK = new EventsPK(regionId, venueId, eventId);
    }

    public EventsPK getEventsPK() {
        return eventsPK;
    }

    public void setEventsPK(EventsPK eventsPK) {
        this.eventsPK = eventsPK;
    }

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public Date getEventdate() {
        return eventdate;
    }

    public void setEventdate(Date eventdate) {
        this.eventdate = eventdate;
    }

    public Date getBeginingoing() {
        return beginingoing;
    }

    public void setBeginingoing(Date beginingoing) {
        this.beginingoing = beginingoing;
    }

    public Date getEndingoing() {
        return endingoing;
    }

    public void setEndingoing(Date endingoing) {
        this.endingoing = endingoing;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getWavfile() {
        return wavfile;
    }

    public void setWavfile(String wavfile) {
        this.wavfile = wavfile;
    }

    public String getEventguid() {
		return eventguid;
	}

	public void setEventguid(String eventguid) {
		this.eventguid = eventguid;
	}

	public Character getDeleted() {
        return deleted;
    }

    public void setDeleted(Character deleted) {
        this.deleted = deleted;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @JsonGetter(value="regionid")
    public int getRegionId() {
    	// Reads the region id from the embedded key, so JSON shows regionid even though eventsPK
    	// is ignored.
    	return this.eventsPK.getRegionId();
    }

    @JsonSetter(value="regionid")
	public void setRegionId(int regionId) {
    	this.eventsPK.setRegionId(regionId);
	}

    @JsonGetter(value="venueid")
    public int getVenueId() {
    	return this.eventsPK.getVenueId();
	}

    @JsonSetter(value="venueid")
	public void setVenueId(int venueId) {
    	this.eventsPK.setVenueId(venueId);
	}

    @JsonGetter(value="eventid")
    public int getEventId() {
    	return this.eventsPK.getEventId();
	}

    @JsonSetter(value="eventid")
	public void setEventId(int eventId) {
    	this.eventsPK.setEventId(eventId);
	}

    public String getNfcEnabled() {
		return nfcEnabled;
	}

	public void setNfcEnabled(String nfcEnabled) {
		this.nfcEnabled = nfcEnabled;
	}

	public String getByNameEnabled() {
		return byNameEnabled;
	}

	public void setByNameEnabled(String byNameEnabled) {
		this.byNameEnabled = byNameEnabled;
	}

    public String getOfflineEnabled() {
		return offlineEnabled;
	}

	public void setOfflineEnabled(String offlineEnabled) {
		this.offlineEnabled = offlineEnabled;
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

	// This flag is never loaded from the table, so a fetched event reports false until
	// setRegistered is called.
	public boolean getRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	@Override
    public int hashCode() {
        int hash = 0;
        // Only the key feeds the hash, matching equals; a null key hashes to 0.
        hash += (eventsPK != null ? eventsPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Warning - this method won't work in the case the id fields are not set
    	boolean result = false;
        if (object instanceof Events) {
            Events other = (Events) object;
            // Events are equal when both keys are null or EventsPK.equals matches them. Two events
            // with the same key are equal even if their dates or flags differ; other types give
            // false.
            if ((this.eventsPK == null && other.eventsPK != null) || (this.eventsPK != null && !this.eventsPK.equals(other.eventsPK))) {
                result = false;
            }else
            	result = true;
        }
        return result;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Events[ eventsPK=" + eventsPK + " ]";
    }
    
}
