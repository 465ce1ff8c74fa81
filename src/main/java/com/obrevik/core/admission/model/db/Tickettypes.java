/*
 * Maps the TICKETTYPES table, pairing a required integer id with a required name of 1 to 100
 * characters, and gives instances an identity based only on that id.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JacksonXmlRootElement
@Entity
@Table(name = "TICKETTYPES")
@NamedQueries({
    @NamedQuery(name = "Tickettypes.findAll", query = "SELECT t FROM Tickettypes t"),
    @NamedQuery(name = "Tickettypes.findByTickettypeId", query = "SELECT t FROM Tickettypes t WHERE t.tickettypeId = :tickettypeId"),
    @NamedQuery(name = "Tickettypes.findByTickettypename", query = "SELECT t FROM Tickettypes t WHERE t.tickettypename = :tickettypename")})
public class Tickettypes implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @NotNull
    @Column(name = "TICKETTYPE_ID")
    private Integer tickettypeId;
    @Basic(optional = false)
    @Size(min = 1, max = 100)
    @NotNull
    @Column(name = "TICKETTYPENAME")
    private String tickettypename;

    // JPA needs this no-argument constructor to instantiate the entity when it loads rows.
    public Tickettypes() {
    }

    public Tickettypes(Integer tickettypeId) {
        this.tickettypeId = tickettypeId;
    }

    public Tickettypes(Integer tickettypeId, String tickettypename) {
        this.tickettypeId = tickettypeId;
        this.tickettypename = tickettypename;
    }

    public Integer getTickettypeId() {
        return tickettypeId;
    }

    public void setTickettypeId(Integer tickettypeId) {
        this.tickettypeId = tickettypeId;
    }

    public String getTickettypename() {
        return tickettypename;
    }

    public void setTickettypename(String tickettypename) {
        this.tickettypename = tickettypename;
    }

    // Uses only the id, to stay consistent with equals: a null id hashes to 0, and an id of 7
    // hashes to 7 because Integer.hashCode returns the value itself.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (tickettypeId != null ? tickettypeId.hashCode() : 0);
        return hash;
    }

    // Compares ids only and ignores names, so two instances with id 3 and different names are
    // equal. Two instances whose ids are both null are also equal, because neither mismatch
    // condition holds.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tickettypes)) {
            return false;
        }
        Tickettypes other = (Tickettypes) object;
        if ((this.tickettypeId == null && other.tickettypeId != null) || (this.tickettypeId != null && !this.tickettypeId.equals(other.tickettypeId))) {
            return false;
        }
        return true;
    }

    // Builds a label from a fixed prefix and the id; for id 5 it ends with "[ tickettypeId=5 ]".
    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Tickettypes[ tickettypeId=" + tickettypeId + " ]";
    }
    
}
