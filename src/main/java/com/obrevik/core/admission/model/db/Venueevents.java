/*
 * Maps one event held at a venue to a row of VENUEEVENTS, keyed by an embedded region, venue and
 * event id, and serializes it to JSON or XML. The embedded key is hidden from serialization. Its
 * three ids are exposed as flat regionid, venueid and eventid properties through accessors that
 * read and write the key object directly, so the key must be non-null whenever these run. The
 * named queries list one venue's events ordered by event date, program name and event id.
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
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Hiding venueeventsPK keeps the key from appearing twice in the output, once nested and once as
 * the flat id properties below.
 */
@JsonIgnoreProperties({"venueeventsPK"})
@JacksonXmlRootElement
@Entity
@Table(name = "VENUEEVENTS")
@NamedQueries({
    // Parameters are positional: ?1 is the region and ?2 the venue. The ending query keeps events
    // whose endingoing is at or after ?3. The period query keeps events whose eventdate lies
    // between ?3 and ?4 inclusive, plus any event dated before 2000-01-01 whatever the period. A
    // row whose compared date is null fails these comparisons and is left out.
    @NamedQuery(name = "Venueevents.findAll", query = "SELECT v FROM Venueevents v"),
    @NamedQuery(name = "Venueevents.findByRegionIdAndVenueIdAndEndingoingDateOrdered", query = "SELECT v FROM Venueevents v WHERE v.venueeventsPK.regionId = ?1 AND v.venueeventsPK.venueId = ?2 AND v.endingoing >= ?3 ORDER BY v.eventdate, v.programName, v.venueeventsPK.eventId"),
    @NamedQuery(name = "Venueevents.findByRegionIdAndVenueIdAndEventDatePeriodOrdered", query = "SELECT v FROM Venueevents v WHERE v.venueeventsPK.regionId = ?1 AND v.venueeventsPK.venueId = ?2 AND ((v.eventdate >= ?3 AND v.eventdate <= ?4) OR v.eventdate < '2000-01-01') ORDER BY v.eventdate, v.programName, v.venueeventsPK.eventId") 
})
public class Venueevents implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @JsonProperty("auditid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "AUDIT_ID")
    private Integer auditId;
   
    // auditname must be 1 to 50 characters; an empty string fails validation.
    @NotNull
    @Size(min = 1, max = 50)
    @JsonProperty("auditname")
    @Basic(optional = false)
    @Column(name = "AUDITNAME")
    private String auditname;
    
    @JsonProperty("beginingoing")
    @Column(name = "BEGININGOING")
    @Temporal(TemporalType.TIMESTAMP)
    private Date beginingoing;
    
    @JsonProperty("bynameenabled")
    @Column(name = "BYNAMEENABLED")
    private String byNameEnabled;
    
    @JsonProperty("endingoing")
    @Column(name = "ENDINGOING")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endingoing;
    
    // Stored with date and time; both ordered queries filter and sort on it.
    @JsonProperty("eventdate")
    @Column(name = "EVENTDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date eventdate;
    
    @Size(max = 50)
    @JsonProperty("eventguid")
    @Column(name = "EVENTGUID")
    private String eventguid;
    
    @JsonProperty("nfcenabled")
    @Column(name = "NFCENABLED")
    private String nfcEnabled;
    
    // The JSON name keeps its camel case, unlike its lowercase neighbours, so clients must send
    // and read exactly offlineEnabled.
    @JsonProperty("offlineEnabled")
    @Column(name = "OFFLINEENABLED")
    private String offlineEnabled;
    
    @Size(max = 100)
    @JsonProperty("programname")
    @Column(name = "PROGRAMNAME")
    private String programName;
    
    
    // Composite key shared with the flat id accessors below, which read and set its fields in
    // place rather than replacing it.
    @EmbeddedId
    protected VenueeventsPK venueeventsPK;

    // Creates an empty key so that Jackson, which builds the object through this constructor and
    // then calls setRegionId, setVenueId and setEventId, has a key to write into.
    public Venueevents() {
        venueeventsPK = new VenueeventsPK();
    }

    // Stores the given key as is; passing null makes every id accessor below throw
    // NullPointerException.
    public Venueevents(VenueeventsPK venueeventsPK) {
        this.venueeventsPK = venueeventsPK;
    }

    public Venueevents(int regionId, int venueId, int eventId) {
        this.venueeventsPK = new VenueeventsPK(regionId, venueId, eventId);
    }

    public VenueeventsPK getVenueeventsPK() {
        return venueeventsPK;
    }

    public void setVenueeventsPK(VenueeventsPK venueeventsPK) {
        this.venueeventsPK = venueeventsPK;
    }
    
    @JsonGetter("regionid")
    public int getRegionId() {
        return this.venueeventsPK.getRegionId();
    }
    
    // Writes through to the key, so changing the region here changes this entity's identity.
    @JsonSetter("regionid")
    public void setRegionId(int regionId) {
        this.venueeventsPK.setRegionId(regionId);
    }
    
    @JsonGetter("venueid")
    public int getVenueId() {
        return this.venueeventsPK.getVenueId();
    }
    
    @JsonSetter("venueid")
    public void setVenueId(int venueId) {
        this.venueeventsPK.setVenueId(venueId);
    }
    
    @JsonGetter("eventid")
    public int getEventId() {
        return this.venueeventsPK.getEventId();
    }
    
    @JsonSetter("eventid")
    public void setEventId(int eventId) {
        this.venueeventsPK.setEventId(eventId);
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

    public String getEventguid() {
        return eventguid;
    }

    public void setEventguid(String eventguid) {
        this.eventguid = eventguid;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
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

    public String getAuditname() {
        return auditname;
    }

    public void setAuditname(String auditname) {
        this.auditname = auditname;
    }

    public Integer getAuditId() {
        return auditId;
    }

    public void setAuditId(Integer auditId) {
        this.auditId = auditId;
    }
          
}
