/*
 * Maps one row of the PROGRAMS table, keyed by region, venue and program through the embedded
 * ProgramsPK, and shapes it for JSON and XML with Jackson. The nested key is kept out of
 * serialized output and instead appears as three flat properties, regionid, venueid and programid.
 * Their accessors read and write straight through to the key object, so that object must be
 * non-null whenever they run. The external event guid travels in JSON but is transient, so it
 * never reaches this table, and equals and hashCode rest on the key alone.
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
import javax.validation.constraints.Size;

/**
 * Relation between venue <-> programs.
 *
 */
@JsonIgnoreProperties({"programsPK"})
@JacksonXmlRootElement
@Entity
@Table(name = "PROGRAMS")
@NamedQueries({
    // Each named query filters on one key component or on the name; key parts are reached through
    // the programsPK path, not as direct fields of the entity.
    @NamedQuery(name = "Programs.findAll", query = "SELECT p FROM Programs p"),
    @NamedQuery(name = "Programs.findByRegionId", query = "SELECT p FROM Programs p WHERE p.programsPK.regionId = :regionId"),
    @NamedQuery(name = "Programs.findByVenueId", query = "SELECT p FROM Programs p WHERE p.programsPK.venueId = :venueId"),
    @NamedQuery(name = "Programs.findByProgramId", query = "SELECT p FROM Programs p WHERE p.programsPK.programId = :programId"),
    @NamedQuery(name = "Programs.findByProgramName", query = "SELECT p FROM Programs p WHERE p.programName = :programName")})
public class Programs implements Serializable, IExportable {

    private static final long serialVersionUID = 1L;
    
    // Kept only in memory: @Transient keeps JPA from reading or writing it, while @JsonProperty
    // still writes it to JSON as exteventguid.
    @JsonProperty("exteventguid")
    @Transient private String extEventGuid;
    
    
    @EmbeddedId
    protected ProgramsPK programsPK;
    
    
    // A string of at most one character, checked by bean validation before it reaches the DELETED
    // column.
    @JsonProperty("deleted")
    @Column(name = "DELETED")
    @Size(max = 1)
    private String deleted;
    
    @JsonProperty("programname")
    @Column(name = "PROGRAMNAME")
    @Size(max = 100)
    private String programName;



    // Creates an empty key up front, so a caller that uses this constructor, such as a
    // deserializer or JPA, can then call setRegionId and the other flat setters without a
    // NullPointerException.
    public Programs() {
        programsPK = new ProgramsPK();
    }

    // Keeps the given key as is; passing null makes the flat getters and setters throw
    // NullPointerException until setProgramsPK supplies a key.
    public Programs(ProgramsPK programsPK) {
        this.programsPK = programsPK;
    }

    public Programs(int regionId, int venueId, int programId) {
        this.programsPK = new ProgramsPK(regionId, venueId, programId);
    }

    public ProgramsPK getProgramsPK() {
        return programsPK;
    }

    public void setProgramsPK(ProgramsPK programsPK) {
        this.programsPK = programsPK;
    }

    /**
     * 
     * @return whether the program is deleted
     */
    public String getDeleted() {
        return deleted;
    }

    /**
     * 
     * @param deleted whether the program is deleted
     */
    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    // Reads through to the key, so the JSON regionid always matches the REGION_ID key component;
    // the venue and program accessors below work the same way.
    @JsonGetter("regionid")
    public int getRegionId() {
        return this.programsPK.getRegionId();
    }

    @JsonSetter("regionid")
    public void setRegionId(int regionId) {
        this.programsPK.setRegionId(regionId);
    }

    @JsonGetter("venueid")
    public int getVenueId() {
        return this.programsPK.getVenueId();
    }

    @JsonSetter("venueid")
    public void setVenueId(int venueId) {
        this.programsPK.setVenueId(venueId);
    }

    @JsonGetter("programid")
    public int getProgramId() {
        return this.programsPK.getProgramId();
    }

    @JsonSetter("programid")
    public void setProgramId(int programId) {
        this.programsPK.setProgramId(programId);
    }
    
    
    /**
     * 
     * @return the program's name
     */
    public String getProgramName() {
        return programName;
    }

    /**
     * 
     * @param programName the program's name
     */
    public void setProgramName(String programName) {
        this.programName = programName;
    }
    
    /**
     * 
     * @return the event's external guid id, used for redirecting events.
     */
    @Transient
    @Override
    public String getExtEventGuid() {
        return extEventGuid;
    }
    
    /**
     * 
     * @param extEventGuid the event's external guid id, used for redirecting events.
     */
    @Transient
    @Override
    public void setExtEventGuid(String extEventGuid) {
        this.extEventGuid = extEventGuid;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the key's hash, or 0 when the key is null, which stays consistent with
        // equals treating two instances without a key as equal.
        hash += (programsPK != null ? programsPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Programs)) {
            return false;
        }
        Programs other = (Programs) object;
        // Unequal when exactly one key is null, or when both keys are set but differ. Name,
        // deleted flag and guid are never compared, so two rows with key (1, 2, 3) are equal
        // whatever their names.
        if ((this.programsPK == null && other.programsPK != null) || (this.programsPK != null && !this.programsPK.equals(other.programsPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.Programs[ programsPK=" + programsPK + " ]";
    }
    
}
