/*
 * Maps rows of the TRANSACTIONCUSTOMEREXTFIELDS table to a JPA entity that Jackson can also write
 * as JSON or XML. Each row holds one optional string value tied to an asticketId, a regionId and a
 * ticketissuersextracustfieldId. Identity comes only from astransactioncustomerextfieldId, which
 * the database generates; equals, hashCode and toString read nothing else. The named queries let
 * callers find rows by any single column, or by the two combined filters, which take positional
 * parameters.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JacksonXmlRootElement
@Entity
@NamedQueries({
    @NamedQuery(name = "Transactioncustomerextfields.findAll", query = "SELECT t FROM Transactioncustomerextfields t"),
    @NamedQuery(name = "Transactioncustomerextfields.findByAstransactioncustomerextfieldId", query = "SELECT t FROM Transactioncustomerextfields t WHERE t.astransactioncustomerextfieldId = :astransactioncustomerextfieldId"),
    @NamedQuery(name = "Transactioncustomerextfields.findByValue", query = "SELECT t FROM Transactioncustomerextfields t WHERE t.value = :value"),
    @NamedQuery(name = "Transactioncustomerextfields.findByAsticketId", query = "SELECT t FROM Transactioncustomerextfields t WHERE t.asticketId = :asticketId"),
    @NamedQuery(name = "Transactioncustomerextfields.findByRegionId", query = "SELECT t FROM Transactioncustomerextfields t WHERE t.regionId = :regionId"),
    @NamedQuery(name = "Transactioncustomerextfields.findByTicketissuersextracustfieldId", query = "SELECT t FROM Transactioncustomerextfields t WHERE t.ticketissuersextracustfieldId = :ticketissuersextracustfieldId"),
    @NamedQuery(name = "Transactioncustomerextfields.findByRegionIdAndTicketissuersextracustfieldIdAndAsticketId", query = "SELECT t FROM Transactioncustomerextfields t WHERE t.regionId = ?1 AND t.ticketissuersextracustfieldId = ?2 AND t.asticketId = ?3 ORDER BY t.value"),
    @NamedQuery(name = "Transactioncustomerextfields.findByRegionIdAndTicketissuersextracustfieldIdAndValue", query = "SELECT t FROM Transactioncustomerextfields t WHERE t.regionId = ?1 AND t.ticketissuersextracustfieldId = ?2 AND t.value = ?3")})
@Table(name = "TRANSACTIONCUSTOMEREXTFIELDS")
public class Transactioncustomerextfields implements Serializable {
    private static final long serialVersionUID = 1L;
    // Optional text of at most 200 characters; @Size accepts null, so a row may carry no value.
    @JsonProperty("value")
    @Column(name = "VALUE")
    @Size(max = 200)
    private String value;
    // IDENTITY generation means the database assigns this on insert, so it stays null on a new
    // instance until the entity is persisted and flushed.
    @JsonProperty("astransactioncustomerextfieldid")
    @Basic(optional = false)
    @Column(name = "ASTRANSACTIONCUSTOMEREXTFIELD_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Id
    private Integer astransactioncustomerextfieldId;
    // As a BigInteger this can be null in memory; @NotNull rejects that only when bean validation
    // runs.
    @JsonProperty("asticketid")
    @Basic(optional = false)
    @Column(name = "ASTICKET_ID")
    @NotNull
    private BigInteger asticketId;
    // A primitive int can never be null, so @NotNull never fails here, and an unset value is
    // stored as 0.
    @JsonProperty("regionid")
    @Basic(optional = false)
    @Column(name = "REGION_ID")
    @NotNull
    private int regionId;
    // Follows the same int rule as regionId: it is 0 when never set.
    @JsonProperty("ticketissuersextracustfieldid")
    @Basic(optional = false)
    @Column(name = "TICKETISSUERSEXTRACUSTFIELD_ID")
    @NotNull
    private int ticketissuersextracustfieldId;

    // JPA and Jackson use this no-argument constructor to create an instance before they fill its
    // fields.
    public Transactioncustomerextfields() {
    }

    // Builds an instance that carries only the key, which is all that equals and hashCode compare;
    // the required columns stay unset.
    public Transactioncustomerextfields(Integer astransactioncustomerextfieldId) {
        this.astransactioncustomerextfieldId = astransactioncustomerextfieldId;
    }

    // Sets the key and every required column, but leaves value null.
    public Transactioncustomerextfields(Integer astransactioncustomerextfieldId, BigInteger asticketId, int regionId, int ticketissuersextracustfieldId) {
        this.astransactioncustomerextfieldId = astransactioncustomerextfieldId;
        this.asticketId = asticketId;
        this.regionId = regionId;
        this.ticketissuersextracustfieldId = ticketissuersextracustfieldId;
    }

    public Integer getAstransactioncustomerextfieldId() {
        return astransactioncustomerextfieldId;
    }

    public void setAstransactioncustomerextfieldId(Integer astransactioncustomerextfieldId) {
        this.astransactioncustomerextfieldId = astransactioncustomerextfieldId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BigInteger getAsticketId() {
        return asticketId;
    }

    public void setAsticketId(BigInteger asticketId) {
        this.asticketId = asticketId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getTicketissuersextracustfieldId() {
        return ticketissuersextracustfieldId;
    }

    public void setTicketissuersextracustfieldId(int ticketissuersextracustfieldId) {
        this.ticketissuersextracustfieldId = ticketissuersextracustfieldId;
    }

    // The hash is the id's own hash, or 0 when the id is null, so it agrees with equals, which
    // also looks only at the id.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (astransactioncustomerextfieldId != null ? astransactioncustomerextfieldId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Transactioncustomerextfields)) {
            return false;
        }
        Transactioncustomerextfields other = (Transactioncustomerextfields) object;
        // Returns false when this id is null but the other's is set, or when this id is set and
        // differs; an id of 7 against 8 fails the second test.
        if ((this.astransactioncustomerextfieldId == null && other.astransactioncustomerextfieldId != null) || (this.astransactioncustomerextfieldId != null && !this.astransactioncustomerextfieldId.equals(other.astransactioncustomerextfieldId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the fully qualified class name and the id appear, not the column values.
        return "com.obrevik.core.admission.model.db.Transactioncustomerextfields[ astransactioncustomerextfieldId=" + astransactioncustomerextfieldId + " ]";
    }
    
}
