/*
 * Maps one row of the ENDPOINTS table, which holds a database-generated integer id, a name, a
 * communication type id, a URI and an optional description, and can be written by Jackson as an
 * XML root element. Equality and hashing depend only on endpointId, which stays null on a new
 * object until the identity column assigns it on insert.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;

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

/**
 * Endpoints entitás. Egy rekord egy külső rendszer címét és kommunikációs típusát definiálja.
 */
@JacksonXmlRootElement
@Entity
@Table(name = "ENDPOINTS")
@NamedQueries({
    // Each query compares one column exactly and binds a named parameter, such as :endpointuri for
    // the URI lookup or :commtypeId for the type lookup.
    @NamedQuery(name = "Endpoints.findAll", query = "SELECT e FROM Endpoints e"),
    @NamedQuery(name = "Endpoints.findByEndpointId", query = "SELECT e FROM Endpoints e WHERE e.endpointId = :endpointId"),
    @NamedQuery(name = "Endpoints.findByEndpointname", query = "SELECT e FROM Endpoints e WHERE e.endpointname = :endpointname"),
    @NamedQuery(name = "Endpoints.findByCommtypeId", query = "SELECT e FROM Endpoints e WHERE e.commtypeId = :commtypeId"),
    @NamedQuery(name = "Endpoints.findByEndpointuri", query = "SELECT e FROM Endpoints e WHERE e.endpointuri = :endpointuri"),
    @NamedQuery(name = "Endpoints.findByEndpointdesc", query = "SELECT e FROM Endpoints e WHERE e.endpointdesc = :endpointdesc")
    })
public class Endpoints implements Serializable {
	private static final long serialVersionUID = 1L;
	// Optional free text of up to 2000 characters; it is the only column here not marked
	// Basic(optional = false).
	@Column(name = "ENDPOINTDESC")
    @Size(max = 2000)
    private String endpointdesc;
    // IDENTITY means the database assigns this key when the row is inserted.
    @Basic(optional = false)
    @Column(name = "ENDPOINT_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Id
    private Integer endpointId;
    @Basic(optional = false)
    @Column(name = "ENDPOINTNAME")
    @NotNull
    @Size(min = 1, max = 100)
    private String endpointname;
    // Stored as a primitive int, so it reads 0 on a new object until set.
    @Basic(optional = false)
    @Column(name = "COMMTYPE_ID")
    @NotNull
    private int commtypeId;
    // Validation requires 1 to 200 characters, so an empty string fails just as null does.
    @Basic(optional = false)
    @Column(name = "ENDPOINTURI")
    @NotNull
    @Size(min = 1, max = 200)
    private String endpointuri;

    public Endpoints() {
    }

    // Builds an instance that carries only the id, which is all that equals, hashCode and toString
    // use.
    public Endpoints(Integer endpointId) {
        this.endpointId = endpointId;
    }

    public Endpoints(Integer endpointId, String endpointname, int commtypeId, String endpointuri) {
        this.endpointId = endpointId;
        this.endpointname = endpointname;
        this.commtypeId = commtypeId;
        this.endpointuri = endpointuri;
    }

    public Integer getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(Integer endpointId) {
        this.endpointId = endpointId;
    }

    public String getEndpointname() {
        return endpointname;
    }

    public void setEndpointname(String endpointname) {
        this.endpointname = endpointname;
    }

    public int getCommtypeId() {
        return commtypeId;
    }

    public void setCommtypeId(int commtypeId) {
        this.commtypeId = commtypeId;
    }

    public String getEndpointuri() {
        return endpointuri;
    }

    public void setEndpointuri(String endpointuri) {
        this.endpointuri = endpointuri;
    }

    public String getEndpointdesc() {
        return endpointdesc;
    }

    public void setEndpointdesc(String endpointdesc) {
        this.endpointdesc = endpointdesc;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0, so every endpoint without an id shares that hash.
        hash += (endpointId != null ? endpointId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Warning - this method won't work in the case the id fields are not set
    	boolean result = false;
        if (object instanceof Endpoints) {
            Endpoints other = (Endpoints) object;
            // Endpoints with equal ids are equal, and so are two with null ids; for example, two
            // new unsaved endpoints with different URIs compare equal. Any other type gives false.
            if ((this.endpointId == null && other.endpointId != null) || (this.endpointId != null && !this.endpointId.equals(other.endpointId))) {
                result = false;
            }else
            	result = true;
        }
        return result;
    }

    @Override
    public String toString() {
        return "com.obrevik.core.admission.model.db.Endpoints[ endpointId=" + endpointId + " ]";
    }
    
}
