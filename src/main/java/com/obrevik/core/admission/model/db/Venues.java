/*
 * Maps a venue row of VENUES, keyed by an embedded region and venue id, and serializes it to JSON
 * or XML with the key flattened into regionid and venueid. Identity rests only on the key: equals
 * and hashCode delegate to VenuesPK and ignore the name, issuer and deleted flag. The named
 * queries look venues up by region, venue, name or issuer, some of them sorted by name.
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
import javax.validation.constraints.Size;

@JsonIgnoreProperties({"venuesPK"})
@JacksonXmlRootElement
@Entity
@Table(name = "VENUES")
@NamedQueries({
    // The first lookups bind named parameters (:regionId, :venueId, :venueName). The two ordered
    // ones bind positional ?1 for region and ?2 for ticket issuer, so callers must set parameters
    // the matching way.
    @NamedQuery(name = "Venues.findAll", query = "SELECT v FROM Venues v"),
    @NamedQuery(name = "Venues.findByRegionId", query = "SELECT v FROM Venues v WHERE v.venuesPK.regionId = :regionId"),
    @NamedQuery(name = "Venues.findByVenueId", query = "SELECT v FROM Venues v WHERE v.venuesPK.venueId = :venueId"),
    @NamedQuery(name = "Venues.findByVenueName", query = "SELECT v FROM Venues v WHERE v.venueName = :venueName"),
    @NamedQuery(name = "Venues.findByRegionIdOrderByVenueName", query = "SELECT v FROM Venues v WHERE v.venuesPK.regionId = ?1 ORDER BY v.venueName"),
    @NamedQuery(name = "Venues.findByRegionIdAndTicketissuerIdOrderByVenueName", query = "SELECT v FROM Venues v WHERE v.venuesPK.regionId = ?1 AND v.ticketissuerId = ?2 ORDER BY v.venueName")
}
)
public class Venues implements Serializable {
    private static final long serialVersionUID = 1L;
    // At most one character; null is allowed.
    @JsonProperty("deleted")
    @Column(name = "DELETED")
    @Size(max = 1)
    private String deleted;
    
    // Primitive int, so a venue built here without an issuer carries 0.
    @JsonProperty("ticketissuerid")
    @Basic(optional = false)
    @Column(name = "TICKETISSUER_ID")
    private int ticketissuerId;
    
    @JsonProperty("venuename")
    @Column(name = "VENUENAME")
    @Size(max = 100)
    private String venueName;
    
    @EmbeddedId
    protected VenuesPK venuesPK;

    // Creates an empty key so the id setters, which write into it, work on an object made with no
    // arguments, as during JSON reading.
    public Venues() {
        venuesPK = new VenuesPK();
    }

    public Venues(VenuesPK venuesPK) {
        this.venuesPK = venuesPK;
    }

    public Venues(int regionId, int venueId) {
        this.venuesPK = new VenuesPK(regionId, venueId);
    }

    public VenuesPK getVenuesPK() {
        return venuesPK;
    }

    public void setVenuesPK(VenuesPK venuesPK) {
        this.venuesPK = venuesPK;
    }

    public int getTicketissuerId() {
        return ticketissuerId;
    }

    public void setTicketissuerId(int ticketissuerId) {
        this.ticketissuerId = ticketissuerId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    @JsonGetter("regionid")
    public int getRegionId() {
        return this.venuesPK.getRegionId();
    }
    
    @JsonSetter("regionid")
    public void setRegionId(int regionId) {
        this.venuesPK.setRegionId(regionId);
    }
    
    @JsonGetter("venueid")
    public int getVenueId() {
        return this.venuesPK.getVenueId();
    }
    
    @JsonSetter("venueid")
    public void setVenueId(int venueId) {
        this.venuesPK.setVenueId(venueId);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Falls back to 0 for a null key, matching equals, which treats two null keys as equal.
        hash += (venuesPK != null ? venuesPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Venues)) {
            return false;
        }
        Venues other = (Venues) object;
        // Returns false when only this key is null, or when this key differs from the other's.
        // When this key is set and the other's is null, VenuesPK.equals returns false through its
        // instanceof check.
        if ((this.venuesPK == null && other.venuesPK != null) || (this.venuesPK != null && !this.venuesPK.equals(other.venuesPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Venues[ venuesPK=" + venuesPK + " ]";
    }
    
}
