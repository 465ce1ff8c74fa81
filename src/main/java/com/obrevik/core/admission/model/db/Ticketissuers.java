/*
 * Maps a row of the TICKETISSUERS table, keyed by the composite TicketissuersPK of region and
 * issuer id, with a name and a one-character deleted marker, serialized through Jackson. The
 * embedded key is hidden from Jackson and exposed as flat regionid and ticketissuerid properties.
 * Their accessors read and write the key in place, so a key object must exist before they run. The
 * named queries filter on either key part through the ticketissuersPK path or on the name; none
 * filters on the deleted column. Equality and hashing use the key alone.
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

@JacksonXmlRootElement
@Table(name = "TICKETISSUERS")
@Entity
@NamedQueries({
        @NamedQuery(name = "Ticketissuers.findAll", query = "SELECT t FROM Ticketissuers t"),
        @NamedQuery(name = "Ticketissuers.findByRegionId", query = "SELECT t FROM Ticketissuers t WHERE t.ticketissuersPK.regionId = :regionId"),
        @NamedQuery(name = "Ticketissuers.findByTicketissuerId", query = "SELECT t FROM Ticketissuers t WHERE t.ticketissuersPK.ticketissuerId = :ticketissuerId"),
        @NamedQuery(name = "Ticketissuers.findByTicketissuername", query = "SELECT t FROM Ticketissuers t WHERE t.ticketissuername = :ticketissuername")})
@JsonIgnoreProperties(value = {"ticketissuersPK"}, allowGetters = false, allowSetters = false)
public class Ticketissuers implements Serializable {

    // <editor-fold defaultstate="collapsed" desc="variables">
    private static final long serialVersionUID = 1L;
    @JsonProperty("ticketissuername")
    @Column(name = "TICKETISSUERNAME")
    @Size(max = 100)
    private String ticketissuername;
    @EmbeddedId
    protected TicketissuersPK ticketissuersPK;

    // Limited by validation to one character; nullable, and not consulted by any of the named
    // queries here.
    @JsonProperty("deleted")
    @Column(name = "DELETED")
    @Size(max = 1)
    private String deleted;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="constructs">
    public Ticketissuers() {
        // Creates an empty key because the regionid and ticketissuerid setters write into it
        // without a null check, as happens when Jackson fills a new instance.
        this.ticketissuersPK = new TicketissuersPK();
    }

    // Keeps the passed key as is; a null key makes the flat id accessors throw
    // NullPointerException.
    public Ticketissuers(TicketissuersPK ticketissuersPK) {
        this.ticketissuersPK = ticketissuersPK;
    }

    public Ticketissuers(int regionId, int ticketissuerId) {
        this.ticketissuersPK = new TicketissuersPK(regionId, ticketissuerId);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getters, setters">
    public TicketissuersPK getTicketissuersPK() {
        return ticketissuersPK;
    }

    public void setTicketissuersPK(TicketissuersPK ticketissuersPK) {
        this.ticketissuersPK = ticketissuersPK;
    }

    public String getTicketissuername() {
        return ticketissuername;
    }

    public void setTicketissuername(String ticketissuername) {
        this.ticketissuername = ticketissuername;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    // Delegates to the embedded key, so the value exposed as regionid is the key's region id, and
    // changing it through the setter changes the entity's identity.
    @JsonGetter(value = "regionid")
    public int getRegionId() {
        return this.ticketissuersPK.getRegionId();
    }

    @JsonSetter(value = "regionid")
    public void setRegionId(int regionId) {
        this.ticketissuersPK.setRegionId(regionId);
    }

    @JsonGetter(value = "ticketissuerid")
    public int getTicketissuerId() {
        return this.ticketissuersPK.getTicketissuerId();
    }

    @JsonSetter(value = "ticketissuerid")
    public void setTicketissuerId(int ticketissuerId) {
        this.ticketissuersPK.setTicketissuerId(ticketissuerId);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="eq, hash, toString">
    @Override
    public int hashCode() {
        int hash = 0;
        // The hash equals the key's hash, for example 12 for region 5 and issuer 7, or 0 for a
        // null key.
        hash += (ticketissuersPK != null ? ticketissuersPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Ticketissuers)) {
            return false;
        }
        Ticketissuers other = (Ticketissuers) object;
        // Only the key decides equality, so two rows that differ in name or deleted flag but share
        // region and issuer are equal.
        if ((this.ticketissuersPK == null && other.ticketissuersPK != null) || (this.ticketissuersPK != null && !this.ticketissuersPK.equals(other.ticketissuersPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Ticketissuers[ ticketissuersPK=" + ticketissuersPK + " ]";
    }
    // </editor-fold>
}
