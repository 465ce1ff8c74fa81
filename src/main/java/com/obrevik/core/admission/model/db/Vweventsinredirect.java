/*
 * Maps each row of the VWEVENTSINREDIRECT table to an object that JPA loads through the named
 * queries below and that Jackson writes out as JSON or XML. A row is identified by a five-part
 * composite key held in pk, a VweventsinredirectPK. The id accessors read and write through that
 * key, so output shows flat regionid, venueid, eventid, auditid and programid properties rather
 * than a nested key. Besides the names, date and count, each row also carries an endpoint id and
 * name and an external event GUID. Every id accessor needs pk to be non-null.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.math.BigInteger;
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
 * Leaves any property named pk out of output and ignores it on input, so only the flat id
 * properties carry the key.
 */
@JsonIgnoreProperties(value = {"pk"})
@JacksonXmlRootElement
@Entity
@NamedQueries({
    // The single-field finders bind named parameters, but findByRegionIdAndVenueId binds ?1 for
    // the region and then ?2 for the venue, so callers must set them by index in that order. No
    // query filters on the endpoint or GUID columns.
    @NamedQuery(name = "Vweventsinredirect.findAll", query = "SELECT v FROM Vweventsinredirect v"),
    @NamedQuery(name = "Vweventsinredirect.findByRegionId", query = "SELECT v FROM Vweventsinredirect v WHERE v.pk.regionId = :regionId"),
    @NamedQuery(name = "Vweventsinredirect.findByVenueId", query = "SELECT v FROM Vweventsinredirect v WHERE v.pk.venueId = :venueId"),
    @NamedQuery(name = "Vweventsinredirect.findByEventId", query = "SELECT v FROM Vweventsinredirect v WHERE v.pk.eventId = :eventId"),
    @NamedQuery(name = "Vweventsinredirect.findByAuditId", query = "SELECT v FROM Vweventsinredirect v WHERE v.pk.auditId = :auditId"),
    @NamedQuery(name = "Vweventsinredirect.findByProgramId", query = "SELECT v FROM Vweventsinredirect v WHERE v.pk.programId = :programId"),
    @NamedQuery(name = "Vweventsinredirect.findByEventdate", query = "SELECT v FROM Vweventsinredirect v WHERE v.eventdate = :eventdate"),
    @NamedQuery(name = "Vweventsinredirect.findByVenuename", query = "SELECT v FROM Vweventsinredirect v WHERE v.venuename = :venuename"),
    @NamedQuery(name = "Vweventsinredirect.findByAuditname", query = "SELECT v FROM Vweventsinredirect v WHERE v.auditname = :auditname"),
    @NamedQuery(name = "Vweventsinredirect.findByProgramname", query = "SELECT v FROM Vweventsinredirect v WHERE v.programname = :programname"),
    @NamedQuery(name = "Vweventsinredirect.findByCnt", query = "SELECT v FROM Vweventsinredirect v WHERE v.cnt = :cnt"),
    @NamedQuery(name = "Vweventsinredirect.findByRegionIdAndVenueId", query = "SELECT v FROM Vweventsinredirect v WHERE v.pk.regionId = ?1 AND v.pk.venueId = ?2")})
@Table(name = "VWEVENTSINREDIRECT")
public class Vweventsinredirect implements Serializable {

    private static final long serialVersionUID = 1L;
    // Required, with 1 to 100 characters, so an empty name fails Bean Validation when validation
    // runs.
    @Basic(optional = false)
    @Column(name = "AUDITNAME")
    @NotNull
    @Size(max = 100, min = 1)
    private String auditname;
    // Held as a BigInteger, so a NULL column reads as null rather than as zero.
    @Column(name = "CNT")
    private BigInteger cnt;
    // A primitive int, so it reads 0 on a new object and can never be null.
    @Column(name = "ENDPOINT_ID")
    private int endpointId;
    // May be null, with at most 100 characters.
    @Column(name = "ENDPOINTNAME")
    @Size(max = 100)
    private String endpointName;
    // Required; TIMESTAMP keeps the time of day as well as the date.
    @Basic(optional = false)
    @Column(name = "EVENTDATE")
    @Temporal(TemporalType.TIMESTAMP)
    @NotNull
    private Date eventdate;
    // May be null, with at most 50 characters, a shorter limit than the name columns.
    @Column(name = "EXTEVENTGUID")
    @Size(max = 50)
    private String extEventGuid;
    @Column(name = "PROGRAMNAME")
    @Size(max = 100)
    private String programname;
    @Column(name = "VENUENAME")
    @Size(max = 100)
    private String venuename;

    // Composite key; the queries reach its parts through this field name, for example
    // v.pk.regionId.
    @EmbeddedId
    protected VweventsinredirectPK pk;

    // JPA and Jackson use this no-arg form. It creates an empty key with all ids at 0, so the id
    // setters work as soon as the object exists.
    public Vweventsinredirect() {
        this.pk = new VweventsinredirectPK();
    }

    // Keeps the given key object itself, so later id setters change that same instance. A null key
    // makes every id accessor throw NullPointerException.
    public Vweventsinredirect(VweventsinredirectPK pk) {
        this.pk = pk;
    }

    // Delegates to the key and is serialized as "regionid"; the other four id accessors follow the
    // same pattern.
    @JsonGetter(value = "regionid")
    public int getRegionId() {
        return this.pk.getRegionId();
    }

    @JsonSetter(value = "regionid")
    public void setRegionId(int regionId) {
        this.pk.setRegionId(regionId);
    }

    @JsonGetter(value = "venueid")
    public int getVenueId() {
        return this.pk.getVenueId();
    }

    @JsonSetter(value = "venueid")
    public void setVenueId(int venueId) {
        this.pk.setVenueId(venueId);
    }

    @JsonGetter(value = "eventid")
    public int getEventId() {
        return this.pk.getEventId();
    }

    @JsonSetter(value = "eventid")
    public void setEventId(int eventId) {
        this.pk.setEventId(eventId);
    }

    @JsonGetter(value = "auditid")
    public int getAuditId() {
        return this.pk.getAuditId();
    }

    @JsonSetter(value = "auditid")
    public void setAuditId(int auditId) {
        this.pk.setAuditId(auditId);
    }

    @JsonGetter(value = "programid")
    public int getProgramId() {
        return this.pk.getProgramId();
    }

    @JsonSetter(value = "programid")
    public void setProgramId(int programId) {
        this.pk.setProgramId(programId);
    }

    @JsonGetter(value = "eventdate")
    public Date getEventdate() {
        return eventdate;
    }

    @JsonSetter(value = "eventdate")
    public void setEventdate(Date eventdate) {
        this.eventdate = eventdate;
    }

    @JsonGetter(value = "venuename")
    public String getVenuename() {
        return venuename;
    }

    @JsonSetter(value = "venuename")
    public void setVenuename(String venuename) {
        this.venuename = venuename;
    }

    @JsonGetter(value = "auditname")
    public String getAuditname() {
        return auditname;
    }

    @JsonSetter(value = "auditname")
    public void setAuditname(String auditname) {
        this.auditname = auditname;
    }

    @JsonGetter(value = "programname")
    public String getProgramname() {
        return programname;
    }

    @JsonSetter(value = "programname")
    public void setProgramname(String programname) {
        this.programname = programname;
    }

    @JsonGetter(value = "cnt")
    public BigInteger getCnt() {
        return cnt;
    }

    @JsonSetter(value = "cnt")
    public void setCnt(BigInteger cnt) {
        this.cnt = cnt;
    }

    // Read from this object, not from the key, so it is not part of the row's identity.
    @JsonGetter(value = "endpointid")
    public int getEndpointId() {
        return endpointId;
    }

    @JsonSetter(value = "endpointid")
    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    // Serialized as "exteventguid"; returns null when the column is empty.
    @JsonGetter(value = "exteventguid")
    public String getExtEventGuid() {
        return extEventGuid;
    }

    @JsonSetter(value = "exteventguid")
    public void setExtEventGuid(String extEventGuid) {
        this.extEventGuid = extEventGuid;
    }

    // Serialized as "endpointname", all in lowercase, to match the other property names.
    @JsonGetter(value = "endpointname")
    public String getEndpointName() {
        return endpointName;
    }

    @JsonSetter(value = "endpointname")
    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }
}
