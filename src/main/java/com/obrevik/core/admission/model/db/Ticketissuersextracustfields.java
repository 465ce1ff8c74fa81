/*
 * Maps one row of TICKETISSUERSEXTRACUSTFIELDS to a JPA entity that Jackson can also read and
 * write as JSON or XML. Its identity is a composite key held in an embedded
 * TicketissuersextracustfieldsPK. The serialized form hides that key object and instead exposes
 * its two parts as flat regionid and ticketissuersextracustfieldid properties, whose accessors
 * delegate to the key. The named queries filter either on a key part or on a single column, and
 * equality and hashing follow the key alone.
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

/**
 * The key object itself is left out of serialized output; its parts appear through the regionid
 * and ticketissuersextracustfieldid accessors further down.
 */
@JsonIgnoreProperties("ticketissuersextracustfieldsPK")
@JacksonXmlRootElement
@Entity
@Table(name = "TICKETISSUERSEXTRACUSTFIELDS")
@NamedQueries({
    // Queries on key parts go through the embedded key path, while the others compare mapped
    // columns directly; each filtering query takes one named parameter.
    @NamedQuery(name = "Ticketissuersextracustfields.findAll", query = "SELECT t FROM Ticketissuersextracustfields t"),
    @NamedQuery(name = "Ticketissuersextracustfields.findByRegionId", query = "SELECT t FROM Ticketissuersextracustfields t WHERE t.ticketissuersextracustfieldsPK.regionId = :regionId"),
    @NamedQuery(name = "Ticketissuersextracustfields.findByTicketissuersextracustfieldId", query = "SELECT t FROM Ticketissuersextracustfields t WHERE t.ticketissuersextracustfieldsPK.ticketissuersextracustfieldId = :ticketissuersextracustfieldId"),
    @NamedQuery(name = "Ticketissuersextracustfields.findByTicketissuerId", query = "SELECT t FROM Ticketissuersextracustfields t WHERE t.ticketissuerId = :ticketissuerId"),
    @NamedQuery(name = "Ticketissuersextracustfields.findByFieldname", query = "SELECT t FROM Ticketissuersextracustfields t WHERE t.fieldname = :fieldname"),
    @NamedQuery(name = "Ticketissuersextracustfields.findByOrdernum", query = "SELECT t FROM Ticketissuersextracustfields t WHERE t.ordernum = :ordernum"),
    @NamedQuery(name = "Ticketissuersextracustfields.findByDescdata", query = "SELECT t FROM Ticketissuersextracustfields t WHERE t.descdata = :descdata"),
    @NamedQuery(name = "Ticketissuersextracustfields.findByDeleted", query = "SELECT t FROM Ticketissuersextracustfields t WHERE t.deleted = :deleted")})
public class Ticketissuersextracustfields implements Serializable {
    private static final long serialVersionUID = 1L;
    // Composite primary key; the region-id and field-id accessors of this class read and write
    // through this object, so it has to be non-null whenever they are called.
    @EmbeddedId
    protected TicketissuersextracustfieldsPK ticketissuersextracustfieldsPK;
    // Required column held as a primitive, so an instance built without it carries 0 until it is
    // set.
    @Basic(optional = false)
    @NotNull
    @JsonProperty("ticketissuerid")
    @Column(name = "TICKETISSUER_ID")
    private int ticketissuerId;
    @JsonProperty("fieldname")
    @Size(max = 50)
    @Column(name = "FIELDNAME")
    private String fieldname;
    @JsonProperty("ordernum")
    @Column(name = "ORDERNUM")
    private Integer ordernum;
    @JsonProperty("descdata")
    @Size(max = 10000)
    @Column(name = "DESCDATA")
    private String descdata;
    @JsonProperty("deleted")
    @Column(name = "DELETED")
    private Character deleted;

    // Creates an empty key so that a deserializer using this constructor can then call setRegionId
    // and setTicketissuersextracustfieldId without the key being null.
    public Ticketissuersextracustfields() {
        this.ticketissuersextracustfieldsPK = new TicketissuersextracustfieldsPK();
    }

    // The key is stored as given, not copied, so later changes made through that key object show
    // in this entity.
    public Ticketissuersextracustfields(TicketissuersextracustfieldsPK ticketissuersextracustfieldsPK) {
        this.ticketissuersextracustfieldsPK = ticketissuersextracustfieldsPK;
    }

    public Ticketissuersextracustfields(TicketissuersextracustfieldsPK ticketissuersextracustfieldsPK, int ticketissuerId) {
        this.ticketissuersextracustfieldsPK = ticketissuersextracustfieldsPK;
        this.ticketissuerId = ticketissuerId;
    }

    // Builds a fresh key from the two parts; for example, (7, 42) gives a key with regionId 7 and
    // ticketissuersextracustfieldId 42.
    public Ticketissuersextracustfields(int regionId, int ticketissuersextracustfieldId) {
        this.ticketissuersextracustfieldsPK = new TicketissuersextracustfieldsPK(regionId, ticketissuersextracustfieldId);
    }

    public TicketissuersextracustfieldsPK getTicketissuersextracustfieldsPK() {
        return ticketissuersextracustfieldsPK;
    }

    public void setTicketissuersextracustfieldsPK(TicketissuersextracustfieldsPK ticketissuersextracustfieldsPK) {
        this.ticketissuersextracustfieldsPK = ticketissuersextracustfieldsPK;
    }

    public int getTicketissuerId() {
        return ticketissuerId;
    }

    public void setTicketissuerId(int ticketissuerId) {
        this.ticketissuerId = ticketissuerId;
    }

    public String getFieldname() {
        return fieldname;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    public Integer getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(Integer ordernum) {
        this.ordernum = ordernum;
    }

    public String getDescdata() {
        return descdata;
    }

    public void setDescdata(String descdata) {
        this.descdata = descdata;
    }

    public Character getDeleted() {
        return deleted;
    }

    public void setDeleted(Character deleted) {
        this.deleted = deleted;
    }

    @JsonGetter("regionid")
    public int getRegionId() {
        return ticketissuersextracustfieldsPK.getRegionId();
    } 

    // Writes straight into the current key object, so any other holder of that same key object
    // sees the change too.
    @JsonSetter("regionid")
    public void setRegionId(int regionId) {
        ticketissuersextracustfieldsPK.setRegionId(regionId);
    }   

    @JsonGetter("ticketissuersextracustfieldid") 
    public int getTicketissuersextracustfieldId() {
        return ticketissuersextracustfieldsPK.getTicketissuersextracustfieldId();
    } 

    @JsonSetter("ticketissuersextracustfieldid") 
    public void setTicketissuersextracustfieldId(int ticketissuersextracustfieldId) {
        ticketissuersextracustfieldsPK.setTicketissuersextracustfieldId(ticketissuersextracustfieldId);
    }    

    // The hash comes from the key alone and is 0 when the key is null, which keeps it consistent
    // with equals below.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (ticketissuersextracustfieldsPK != null ? ticketissuersextracustfieldsPK.hashCode() : 0);
        return hash;
    }

    // Only the keys are compared. Two entities with equal region and field ids are equal even if
    // fieldname or the other columns differ, and two entities whose keys are both null are also
    // equal. A null or non-entity argument fails the instanceof test and gives false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ticketissuersextracustfields)) {
            return false;
        }
        Ticketissuersextracustfields other = (Ticketissuersextracustfields) object;
        if ((this.ticketissuersextracustfieldsPK == null && other.ticketissuersextracustfieldsPK != null) || (this.ticketissuersextracustfieldsPK != null && !this.ticketissuersextracustfieldsPK.equals(other.ticketissuersextracustfieldsPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Ticketissuersextracustfields[ ticketissuersextracustfieldsPK=" + ticketissuersextracustfieldsPK + " ]";
    }
    
}
