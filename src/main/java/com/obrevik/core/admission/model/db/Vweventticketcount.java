/*
 * Maps each row of the VWEVENTTICKETCOUNT table, which pairs a composite key of region, venue and
 * event ids with a required count, and makes it available to JPA queries and to Jackson for JSON
 * or XML. The key lives in a VweventticketcountPK field. The id accessors read and write through
 * it, so output shows flat regionid, venueid and eventid properties next to cnt. The id accessors
 * need the key to be non-null.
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
import javax.validation.constraints.NotNull;

/**
 * This key has a public getter, so without this setting Jackson would also write it as a nested
 * vweventticketcountPK object. Ignoring it on output and input leaves only the flat ids.
 */
@JsonIgnoreProperties(value = {"vweventticketcountPK"})
@JacksonXmlRootElement
@Entity
@NamedQueries({
    // Every finder here binds positional parameters. findByRegionIdAndVenueIdAndEventId takes ?1
    // for the region, ?2 for the venue and ?3 for the event, so callers must set them by index in
    // that order.
    @NamedQuery(name = "Vweventticketcount.findAll", query = "SELECT v FROM Vweventticketcount v"),
    @NamedQuery(name = "Vweventticketcount.findByRegionId", query = "SELECT v FROM Vweventticketcount v WHERE v.vweventticketcountPK.regionId = ?1"),
    @NamedQuery(name = "Vweventticketcount.findByVenueId", query = "SELECT v FROM Vweventticketcount v WHERE v.vweventticketcountPK.venueId = ?1"),
    @NamedQuery(name = "Vweventticketcount.findByEventId", query = "SELECT v FROM Vweventticketcount v WHERE v.vweventticketcountPK.eventId = ?1"),
    @NamedQuery(name = "Vweventticketcount.findByRegionIdAndVenueIdAndEventId", query = "SELECT v FROM Vweventticketcount v WHERE v.vweventticketcountPK.regionId = ?1 AND v.vweventticketcountPK.venueId = ?2 AND v.vweventticketcountPK.eventId = ?3")})

@Table(name = "VWEVENTTICKETCOUNT")
public class Vweventticketcount implements Serializable {

    private static final long serialVersionUID = 1L;
    // A required primitive long, so the count is never null and starts at 0 on a new object. The
    // annotation on the field gives the property the name "cnt" for Jackson.
    @JsonProperty(value = "cnt")
    @Basic(optional = false)
    @Column(name = "CNT")
    @NotNull
    private long cnt;

    // Composite key; the queries reach its parts through this field name, for example
    // v.vweventticketcountPK.eventId.
    @EmbeddedId
    protected VweventticketcountPK vweventticketcountPK;

    // Creates an empty key, so the id setters work right after JPA or Jackson constructs the
    // object.
    public Vweventticketcount() {
        this.vweventticketcountPK = new VweventticketcountPK();
    }

    // Stores the given key as it is. A null key makes every id accessor throw
    // NullPointerException.
    public Vweventticketcount(VweventticketcountPK vweventticketcountPK) {
        this.vweventticketcountPK = vweventticketcountPK;
    }

    // Builds the key from the three ids, passed in region, venue, event order.
    public Vweventticketcount(int regionId, int venueId, int eventId) {
        this.vweventticketcountPK = new VweventticketcountPK(regionId, venueId, eventId);
    }

    // Returns the key object itself, so changes made through it alter this entity's key.
    public VweventticketcountPK getVweventticketcountPK() {
        return vweventticketcountPK;
    }

    public void setVweventticketcountPK(VweventticketcountPK vweventticketcountPK) {
        this.vweventticketcountPK = vweventticketcountPK;
    }

    // Delegates to the key and is serialized as "regionid"; the venue and event accessors work the
    // same way.
    @JsonGetter(value = "regionid")
    public int getRegionId() {
        return this.vweventticketcountPK.getRegionId();
    }

    @JsonSetter(value = "regionid")
    public void setRegionId(int regionId) {
        this.vweventticketcountPK.setRegionId(regionId);
    }

    @JsonGetter(value = "venueid")
    public int getVenueId() {
        return this.vweventticketcountPK.getVenueId();
    }

    @JsonSetter(value = "venueid")
    public void setVenueId(int venueId) {
        this.vweventticketcountPK.setVenueId(venueId);
    }

    @JsonGetter(value = "eventid")
    public int getEventId() {
        return this.vweventticketcountPK.getEventId();
    }

    @JsonSetter(value = "eventid")
    public void setEventId(int eventId) {
        this.vweventticketcountPK.setEventId(eventId);
    }

    // Has no @JsonGetter; Jackson takes the name "cnt" from the field annotation.
    public long getCnt() {
        return cnt;
    }

    public void setCnt(long cnt) {
        this.cnt = cnt;
    }
}
