/*
 * Embeddable composite key for the extra-field entity, made of a region id and a field id mapped
 * to the REGION_ID and TICKETISSUERSEXTRACUSTFIELD_ID columns. Its equals and hashCode let the
 * owning entity and JPA compare keys by value.
 */
package com.obrevik.core.admission.model.db;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class TicketissuersextracustfieldsPK implements Serializable {
    @Basic(optional = false)
    @NotNull
    @Column(name = "REGION_ID")
    private int regionId;
    @Basic(optional = false)
    @NotNull
    @Column(name = "TICKETISSUERSEXTRACUSTFIELD_ID")
    private int ticketissuersextracustfieldId;

    /**
     * Leaves both parts at 0; the owning entity's no-argument constructor uses it and relies on
     * the setters to fill the parts in.
     */
    public TicketissuersextracustfieldsPK() {
    }

    public TicketissuersextracustfieldsPK(int regionId, int ticketissuersextracustfieldId) {
        this.regionId = regionId;
        this.ticketissuersextracustfieldId = ticketissuersextracustfieldId;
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

    /**
     * The hash is the plain sum of the two parts, so (3, 5) and (5, 3) both give 8. Equals still
     * tells them apart because it compares each part only with its counterpart. A sum past the int
     * range wraps around.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += regionId;
        hash += ticketissuersextracustfieldId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null or foreign-type argument fails this test and gives false.
        if (!(object instanceof TicketissuersextracustfieldsPK)) {
            return false;
        }
        TicketissuersextracustfieldsPK other = (TicketissuersextracustfieldsPK) object;
        if (this.regionId != other.regionId) {
            return false;
        }
        if (this.ticketissuersextracustfieldId != other.ticketissuersextracustfieldId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "hu.obrevik.admissionServer.db.TicketissuersextracustfieldsPK[ regionId=" + regionId + ", ticketissuersextracustfieldId=" + ticketissuersextracustfieldId + " ]";
    }
    
}
