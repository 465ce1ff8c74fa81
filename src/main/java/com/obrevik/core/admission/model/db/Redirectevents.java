/*
 * Maps one row of the REDIRECTEVENTS table, which ties an event, keyed by region, venue and event
 * id, to an endpoint id and an external event guid. As in Programs, the embedded RedirecteventsPK
 * is kept out of Jackson output and exposed as flat regionid, venueid and eventid properties that
 * delegate to it. The key must therefore exist before those accessors are called, and equality and
 * hashing depend only on that key.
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
import javax.validation.constraints.Size;

@JsonIgnoreProperties({"redirecteventsPK"})
@JacksonXmlRootElement
@Entity
@Table(name = "REDIRECTEVENTS")
@NamedQueries({
    // Key parts are matched through the redirecteventsPK path, while exteventguid and endpointId
    // are ordinary columns outside the key.
    @NamedQuery(name = "Redirectevents.findAll", query = "SELECT r FROM Redirectevents r"),
    @NamedQuery(name = "Redirectevents.findByRegionId", query = "SELECT r FROM Redirectevents r WHERE r.redirecteventsPK.regionId = :regionId"),
    @NamedQuery(name = "Redirectevents.findByVenueId", query = "SELECT r FROM Redirectevents r WHERE r.redirecteventsPK.venueId = :venueId"),
    @NamedQuery(name = "Redirectevents.findByEventId", query = "SELECT r FROM Redirectevents r WHERE r.redirecteventsPK.eventId = :eventId"),
    @NamedQuery(name = "Redirectevents.findByExteventguid", query = "SELECT r FROM Redirectevents r WHERE r.exteventguid = :exteventguid"),
    @NamedQuery(name = "Redirectevents.findByEndpointId", query = "SELECT r FROM Redirectevents r WHERE r.endpointId = :endpointId")})
public class Redirectevents implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @EmbeddedId
    protected RedirecteventsPK redirecteventsPK;
    
    // Stored in its own column, unlike the transient guid on Programs, and limited to 50
    // characters by validation.
    @JsonProperty("exteventguid")
    @Column(name = "EXTEVENTGUID")
    @Size(max = 50)
    private String exteventguid;
    
    // Declared non-optional, yet the constructors that don't take it leave it at the int default
    // of 0.
    @JsonProperty("endpointid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "ENDPOINT_ID")
    private int endpointId;

    // Starts with an empty key, so flat setters called right after construction have an object to
    // write into.
    public Redirectevents() {
        redirecteventsPK = new RedirecteventsPK();
    }

    public Redirectevents(RedirecteventsPK redirecteventsPK) {
        this.redirecteventsPK = redirecteventsPK;
    }

    public Redirectevents(RedirecteventsPK redirecteventsPK, int endpointId) {
        this.redirecteventsPK = redirecteventsPK;
        this.endpointId = endpointId;
    }

    // Builds the key from its parts; endpointId stays 0 until setEndpointId is called.
    public Redirectevents(int regionId, int venueId, int eventId) {
        redirecteventsPK = new RedirecteventsPK(regionId, venueId, eventId);
    }

    public RedirecteventsPK getRedirecteventsPK() {
        return redirecteventsPK;
    }

    public void setRedirecteventsPK(RedirecteventsPK redirecteventsPK) {
        this.redirecteventsPK = redirecteventsPK;
    }
    
    
    // Delegates to the key, so a null redirecteventsPK here throws NullPointerException; the venue
    // and event accessors behave the same way.
    @JsonGetter("regionid")
    public int getRegionId() {
        return this.redirecteventsPK.getRegionId();
    }

    @JsonSetter("regionid")
    public void setRegionId(int regionId) {
        this.redirecteventsPK.setRegionId(regionId);
    }

    @JsonGetter("venueid")
    public int getVenueId() {
        return this.redirecteventsPK.getVenueId();
    }

    @JsonSetter("venueid")
    public void setVenueId(int venueId) {
        this.redirecteventsPK.setVenueId(venueId);
    }

    @JsonGetter("eventid")
    public int getEventId() {
        return this.redirecteventsPK.getEventId();
    }

    @JsonSetter("eventid")
    public void setEventId(int eventId) {
        this.redirecteventsPK.setEventId(eventId);
    }
    
    
    public String getExteventguid() {
        return exteventguid;
    }

    public void setExteventguid(String exteventguid) {
        this.exteventguid = exteventguid;
    }

    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Uses only the key's hash, or 0 when there is no key, which keeps it consistent with
        // equals.
        hash += (redirecteventsPK != null ? redirecteventsPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Redirectevents)) {
            return false;
        }
        Redirectevents other = (Redirectevents) object;
        // Compares keys only, so two rows with the same region, venue and event count as equal
        // even when their endpoint ids or guids differ.
        if ((this.redirecteventsPK == null && other.redirecteventsPK != null) || (this.redirecteventsPK != null && !this.redirecteventsPK.equals(other.redirecteventsPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.obrevik.core.admission.model.db.Redirectevents[ redirecteventsPK=" + redirecteventsPK + " ]";
    }
    
}
