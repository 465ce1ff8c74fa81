/*
 * Maps a row of VERSIONS identified by an integer dbversion, recording a user name and a
 * timestamp, and serializes it to JSON or XML. Equality and hashing use only dbversion, so two
 * objects with the same number are equal even if their user or date differ. Each named query
 * selects rows matching a single column.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JacksonXmlRootElement
@Entity
@Table(name = "VERSIONS")
@NamedQueries({
    @NamedQuery(name = "Versions.findAll", query = "SELECT v FROM Versions v"),
    @NamedQuery(name = "Versions.findByDbversion", query = "SELECT v FROM Versions v WHERE v.dbversion = :dbversion"),
    @NamedQuery(name = "Versions.findByUsername", query = "SELECT v FROM Versions v WHERE v.username = :username"),
    @NamedQuery(name = "Versions.findByCdate", query = "SELECT v FROM Versions v WHERE v.cdate = :cdate")})
public class Versions implements Serializable {
    private static final long serialVersionUID = 1L;
    
    // Integer rather than int, so a new object has no id until one is set; hashCode and equals
    // handle the null case.
    @Id
    @Basic(optional = false)
    @NotNull
    @Column(name = "DBVERSION")
    @JsonProperty("dbversion")
    private Integer dbversion;
    
    // Must hold 1 to 50 characters.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 50)
    @Column(name = "USERNAME")
    @JsonProperty("username")
    private String username;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "CDATE")  
    @Temporal(TemporalType.TIMESTAMP)
    @JsonProperty("cdate")
    private Date cdate;

    public Versions() {
    }

    // Sets only the id; username and cdate stay null and must be filled before the @NotNull checks
    // can pass.
    public Versions(Integer dbversion) {
        this.dbversion = dbversion;
    }

    public Versions(Integer dbversion, String username, Date cdate) {
        this.dbversion = dbversion;
        this.username = username;
        this.cdate = cdate;
    }

    public Integer getDbversion() {
        return dbversion;
    }

    public void setDbversion(Integer dbversion) {
        this.dbversion = dbversion;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Date getCdate() {
        return cdate;
    }

    public void setCdate(Date cdate) {
        this.cdate = cdate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        hash += (dbversion != null ? dbversion.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Versions)) {
            return false;
        }
        Versions other = (Versions) object;
        // Returns false when only this id is null or when the ids differ by Integer.equals. A set
        // id compared against a null one fails the equals call.
        if ((this.dbversion == null && other.dbversion != null) || (this.dbversion != null && !this.dbversion.equals(other.dbversion))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Versions[ dbversion=" + dbversion + " ]";
    }
    
}
