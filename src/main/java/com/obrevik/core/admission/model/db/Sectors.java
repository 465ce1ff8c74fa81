/*
 * Maps one row of the SECTORS table, keyed by the composite SectorsPK of region, venue and sector
 * ids, and serializes it to JSON or XML through Jackson. The embedded key is hidden from Jackson
 * and exposed instead as flat regionid, venueid and sectorid properties. Their getters and setters
 * read and write the key object in place, so a key instance must exist before those accessors run.
 * The named queries filter on key parts through sectorsPK paths, on name, on external id, and on
 * region, venue and audit id. Equality and hashing come from the key alone.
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
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Size;

@JacksonXmlRootElement
@Table(name = "SECTORS")
@Entity
@NamedQueries({
        // The first five queries bind named parameters such as :regionId, while the two combined
        // lookups bind positional ?1 to ?4 in the order region, venue, audit id and sector name,
        // so callers must set parameters in the matching style.
        @NamedQuery(name = "Sectors.findAll", query = "SELECT s FROM Sectors s")
        , @NamedQuery(name = "Sectors.findByRegionId", query = "SELECT s FROM Sectors s WHERE s.sectorsPK.regionId = :regionId")
        , @NamedQuery(name = "Sectors.findByVenueId", query = "SELECT s FROM Sectors s WHERE s.sectorsPK.venueId = :venueId")
        , @NamedQuery(name = "Sectors.findBySectorId", query = "SELECT s FROM Sectors s WHERE s.sectorsPK.sectorId = :sectorId")
        , @NamedQuery(name = "Sectors.findBySectorName", query = "SELECT s FROM Sectors s WHERE s.sectorName = :sectorName")
        , @NamedQuery(name = "Sectors.findByExternalId", query = "SELECT s FROM Sectors s WHERE s.externalId = :externalId")
        , @NamedQuery(name = "Sectors.findByRegionIdAndVenueIdAndAuditId", query = "SELECT s FROM Sectors s WHERE s.sectorsPK.regionId = ?1 AND s.sectorsPK.venueId = ?2 AND s.auditId = ?3")
        , @NamedQuery(name = "Sectors.findByRegionIdAndVenueIdAndAuditIdAndSectorName", query = "SELECT s FROM Sectors s WHERE s.sectorsPK.regionId = ?1 AND s.sectorsPK.venueId = ?2 AND s.auditId = ?3 AND s.sectorName = ?4")
})
@JsonIgnoreProperties(value = {"sectorsPK"}, allowGetters = false, allowSetters = false)
public class Sectors implements Serializable, IExportable {

    // <editor-fold defaultstate="collapsed" desc="variables">
    private static final long serialVersionUID = 1L;
    @JsonProperty("sectorname")
    @Column(name = "SECTORNAME")
    @Size(max = 50)
    private String sectorName;
    @JsonProperty("externalid")
    @Column(name = "EXTERNAL_ID")
    @Size(max = 50)
    private String externalId;
    // Validation allows up to ten integer digits and no fraction; the value is a nullable Integer,
    // and a null audit id passes this check.
    @JsonProperty("auditid")
    @Column(name = "AUDIT_ID")
    @Digits(integer = 10, fraction = 0)
    private Integer auditId;
    // Marked transient, so it is never stored in the table; it only travels through JSON as
    // exteventguid and through the IExportable accessors below.
    @JsonProperty("exteventguid")
    @Transient
    private String extEventGuid;

    // Hidden from Jackson by the class-level ignore rule; its three parts are exposed through the
    // flat accessors further down instead.
    @EmbeddedId
    protected SectorsPK sectorsPK;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="constructs">
    public Sectors() {
        // The empty key is needed because the regionid, venueid and sectorid setters write
        // straight into it without a null check, as happens when Jackson fills a new instance.
        this.sectorsPK = new SectorsPK();
    }

    // Keeps the given key object itself; passing null leaves the flat id accessors to throw
    // NullPointerException.
    public Sectors(SectorsPK sectorsPK) {
        this.sectorsPK = sectorsPK;
    }

    public Sectors(int regionId, int venueId, int sectorId) {
        this.sectorsPK = new SectorsPK(regionId, venueId, sectorId);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getters, setters">
    public SectorsPK getSectorsPK() {
        return sectorsPK;
    }

    public void setSectorsPK(SectorsPK sectorsPK) {
        this.sectorsPK = sectorsPK;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public Integer getAuditId() {
        return auditId;
    }

    public void setAuditId(Integer auditId) {
        this.auditId = auditId;
    }

    // Reads through the embedded key, so a Sectors whose key was set to null fails here; the same
    // holds for the five id accessors below.
    @JsonGetter("regionid")
    public int getRegionId() {
        return this.sectorsPK.getRegionId();
    }

    @JsonSetter("regionid")
    public void setRegionId(int regionId) {
        this.sectorsPK.setRegionId(regionId);
    }

    @JsonGetter("venueid")
    public int getVenueId() {
        return this.sectorsPK.getVenueId();
    }

    @JsonSetter("venueid")
    public void setVenueId(int venueId) {
        this.sectorsPK.setVenueId(venueId);
    }

    @JsonGetter("sectorid")
    public int getSectorId() {
        return this.sectorsPK.getSectorId();
    }

    @JsonSetter("sectorid")
    public void setSectorId(int sectorId) {
        this.sectorsPK.setSectorId(sectorId);
    }

    // Overrides the IExportable accessor; the field behind it is not persisted, so an instance
    // loaded from the table starts with null here.
    @Override
    @Transient
    public String getExtEventGuid() {
        return this.extEventGuid;
    }

    @Override
    @Transient
    public void setExtEventGuid(String extEventGuid) {
        this.extEventGuid = extEventGuid;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="eq, hash, toString">
    @Override
    public int hashCode() {
        int hash = 0;
        // The hash equals the key's hash, for example 6 for region 1, venue 2, sector 3, and 0
        // when the key is null.
        hash += (sectorsPK != null ? sectorsPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Sectors)) {
            return false;
        }
        Sectors other = (Sectors) object;
        // Two instances with null keys count as equal; otherwise the result is the key comparison,
        // so other fields such as sectorName are ignored.
        if ((this.sectorsPK == null && other.sectorsPK != null) || (this.sectorsPK != null && !this.sectorsPK.equals(other.sectorsPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Sectors[ sectorsPK=" + sectorsPK + " ]";
    }
    // </editor-fold>

}
