/*
 * Maps each row of the VWEVENTSFORREDIRECT table to an object that JPA loads through the named
 * queries below and that Jackson writes out as JSON or XML. A row is identified by a five-part
 * composite key held in pk, a VweventsforredirectPK. The id accessors read and write through that
 * key, so callers and serialized output see flat regionid, venueid, eventid, auditid and programid
 * properties instead of a nested key object. The descriptive columns (names, date, count) are
 * stored directly on this object. Every id accessor needs pk to be non-null.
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
 * Leaves any property named pk out of output and ignores it on input, so the key reaches JSON and
 * XML only through the five flat id properties.
 */
@JsonIgnoreProperties(value = {"pk"})
@JacksonXmlRootElement
@Entity
@NamedQueries({
    // Callers look each query up by its name. The single-field finders bind a named parameter such
    // as :regionId, but findByRegionIdAndVenueId binds positional parameters, ?1 for the region
    // and then ?2 for the venue, so callers must set them by index in that order.
    @NamedQuery(name = "Vweventsforredirect.findAll", query = "SELECT v FROM Vweventsforredirect v"),
    @NamedQuery(name = "Vweventsforredirect.findByRegionId", query = "SELECT v FROM Vweventsforredirect v WHERE v.pk.regionId = :regionId"),
    @NamedQuery(name = "Vweventsforredirect.findByVenueId", query = "SELECT v FROM Vweventsforredirect v WHERE v.pk.venueId = :venueId"),
    @NamedQuery(name = "Vweventsforredirect.findByEventId", query = "SELECT v FROM Vweventsforredirect v WHERE v.pk.eventId = :eventId"),
    @NamedQuery(name = "Vweventsforredirect.findByAuditId", query = "SELECT v FROM Vweventsforredirect v WHERE v.pk.auditId = :auditId"),
    @NamedQuery(name = "Vweventsforredirect.findByProgramId", query = "SELECT v FROM Vweventsforredirect v WHERE v.pk.programId = :programId"),
    @NamedQuery(name = "Vweventsforredirect.findByEventdate", query = "SELECT v FROM Vweventsforredirect v WHERE v.eventdate = :eventdate"),
    @NamedQuery(name = "Vweventsforredirect.findByVenuename", query = "SELECT v FROM Vweventsforredirect v WHERE v.venuename = :venuename"),
    @NamedQuery(name = "Vweventsforredirect.findByAuditname", query = "SELECT v FROM Vweventsforredirect v WHERE v.auditname = :auditname"),
    @NamedQuery(name = "Vweventsforredirect.findByProgramname", query = "SELECT v FROM Vweventsforredirect v WHERE v.programname = :programname"),
    @NamedQuery(name = "Vweventsforredirect.findByCnt", query = "SELECT v FROM Vweventsforredirect v WHERE v.cnt = :cnt"),
    @NamedQuery(name = "Vweventsforredirect.findByRegionIdAndVenueId", query = "SELECT v FROM Vweventsforredirect v WHERE v.pk.regionId = ?1 AND v.pk.venueId = ?2")})
@Table(name = "VWEVENTSFORREDIRECT")
public class Vweventsforredirect implements Serializable {

    private static final long serialVersionUID = 1L;
    // The column is non-optional and limited to 1 to 100 characters, so an empty name or one
    // longer than 100 characters fails Bean Validation whenever validation is run.
    @Basic(optional = false)
    @Column(name = "AUDITNAME")
    @NotNull
    @Size(max = 100, min = 1)
    private String auditname;
    // Held as a BigInteger, so a NULL column arrives as null rather than as zero.
    @Column(name = "CNT")
    private BigInteger cnt;
    // TIMESTAMP keeps the time of day as well as the date, and the value is required.
    @Basic(optional = false)
    @Column(name = "EVENTDATE")
    @Temporal(TemporalType.TIMESTAMP)
    @NotNull
    private Date eventdate;
    // May be null, with at most 100 characters; venuename below follows the same rule.
    @Column(name = "PROGRAMNAME")
    @Size(max = 100)
    private String programname;
    @Column(name = "VENUENAME")
    @Size(max = 100)
    private String venuename;
    // Composite key; the queries reach its parts through this field name, for example
    // v.pk.venueId.
    @EmbeddedId
    protected VweventsforredirectPK pk;

    // JPA and Jackson use this no-arg form. It creates an empty key whose ids start at 0, so the
    // id setters work straight away during deserialization.
    public Vweventsforredirect() {
        this.pk = new VweventsforredirectPK();
    }

    // Keeps the given key object itself, so later id setters change that same instance. A null key
    // makes every id getter and setter throw NullPointerException.
    public Vweventsforredirect(VweventsforredirectPK pk) {
        this.pk = pk;
    }

    // Delegates to the key and is serialized as "regionid"; the other four id accessors work the
    // same way.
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

    // Returns null when the column holds no value.
    @JsonGetter(value = "cnt")
    public BigInteger getCnt() {
        return cnt;
    }

    @JsonSetter(value = "cnt")
    public void setCnt(BigInteger cnt) {
        this.cnt = cnt;
    }
}
