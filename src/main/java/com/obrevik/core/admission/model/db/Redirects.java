/*
 * Maps the REDIRECTS table, which ties region, venue, event, program, sector and audit ids to an
 * endpoint id, a commTypeId and an external event guid. Its named queries do not return entities.
 * They project each matching row into a RedirectAndExtEventGuid built from endpointId,
 * exteventguid and commTypeId. Plain getters and setters expose every column, and equals and
 * hashCode are not overridden, so instances compare by identity.
 */
package com.obrevik.core.admission.model.db;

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

@Entity
@Table(name = "REDIRECTS")
@NamedQueries({
    // Each query binds region as ?1 and venue as ?2, and the third positional parameter is the
    // event, program, sector or audit id, depending on the query name, so callers must bind values
    // in that order. DISTINCT applies to the constructed triples, so several rows sharing one
    // endpoint, guid and commTypeId yield a single result.
    @NamedQuery(name = "Redirects.findByRegionIdAndVenueIdAndEventId", query = "SELECT DISTINCT NEW com.obrevik.core.admission.model.db.querymodel.RedirectAndExtEventGuid(r.endpointId, r.exteventguid, r.commTypeId) "
            + "FROM Redirects r WHERE r.regionId = ?1 AND r.venueId = ?2 AND r.eventId = ?3"),
    @NamedQuery(name = "Redirects.findByRegionIdAndVenueIdAndProgramId", query = "SELECT DISTINCT NEW com.obrevik.core.admission.model.db.querymodel.RedirectAndExtEventGuid(r.endpointId, r.exteventguid, r.commTypeId) "
            + "FROM Redirects r WHERE r.regionId = ?1 AND r.venueId = ?2 AND r.programId = ?3"),
    @NamedQuery(name = "Redirects.findByRegionIdAndVenueIdAndSectorId", query = "SELECT DISTINCT NEW com.obrevik.core.admission.model.db.querymodel.RedirectAndExtEventGuid(r.endpointId, r.exteventguid, r.commTypeId) "
            + "FROM Redirects r WHERE r.regionId = ?1 AND r.venueId = ?2 AND r.sectorId = ?3"),
    @NamedQuery(name = "Redirects.findByRegionIdAndVenueIdAndAuditId", query = "SELECT DISTINCT NEW com.obrevik.core.admission.model.db.querymodel.RedirectAndExtEventGuid(r.endpointId, r.exteventguid, r.commTypeId) "
            + "FROM Redirects r WHERE r.regionId = ?1 AND r.venueId = ?2 AND r.auditId = ?3"),
})
public class Redirects  implements Serializable {
    
    
    private static final long serialVersionUID = 1L;
    
    // JPA identifies each loaded Redirects instance by endpointId alone, whatever its other ids
    // hold.
    @Basic(optional = false)
    @NotNull
    @Column(name = "ENDPOINT_ID")    
    @Id
    private int endpointId;
    
    // The only field that can hold null, since every other column is a primitive int; validation
    // limits it to 50 characters, the same as the guid column of REDIRECTEVENTS.
    @Column(name = "EXTEVENTGUID")
    @Size(max = 50)
    private String exteventguid;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "COMMTYPE_ID")
    private int commTypeId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "REGION_ID")
    private int regionId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "VENUE_ID")
    private int venueId;
    
    // The event, program, sector and audit ids each serve as the third filter of one named query,
    // and being primitive ints, each row carries a value for all four.
    @Basic(optional = false)
    @NotNull
    @Column(name = "EVENT_ID")
    private int eventId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "PROGRAM_ID")
    private int programId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "SECTOR_ID")
    private int sectorId;
    
    @Basic(optional = false)
    @NotNull
    @Column(name = "AUDIT_ID")
    private int auditId;


    
    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    public String getExteventguid() {
        return exteventguid;
    }

    public void setExteventguid(String exteventguid) {
        this.exteventguid = exteventguid;
    }

    public int getCommTypeId() {
        return commTypeId;
    }

    public void setCommTypeId(int commTypeId) {
        this.commTypeId = commTypeId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public int getSectorId() {
        return sectorId;
    }

    public void setSectorId(int sectorId) {
        this.sectorId = sectorId;
    }

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }
    
}
