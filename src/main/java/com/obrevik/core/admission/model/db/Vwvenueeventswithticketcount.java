/*
 * JPA entity for rows of VWVENUEEVENTSWITHTICKETCOUNT, keyed by an embedded region, venue and
 * event id. Each row also carries the event date, optional begin and end timestamps, an event
 * guid, program and audit names, and a ticket count. The region, venue and event id accessors
 * delegate to the embedded key, so JSON shows them as top-level regionid, venueid and eventid
 * properties next to the entity's own fields. Most named queries match a single column by
 * equality. The combined query takes region and venue as ?1 and ?2 and keeps rows whose event date
 * lies between ?3 and ?4 inclusive. Whenever ?5 is non-zero it also keeps rows dated before
 * 2000-01-01, and it orders by event date, then program name.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Representa los eventos de una plaza (venue) junto con su cantidad de boletos
 */
@Entity
@NamedQueries(
{    @NamedQuery(name = "Vwvenueeventswithticketcount.findAll", query = "SELECT v FROM Vwvenueeventswithticketcount v"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByRegionId", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.vwvenueeventswithticketcountPK.regionId = :regionId"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByVenueId", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.vwvenueeventswithticketcountPK.venueId = :venueId"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByEventId", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.vwvenueeventswithticketcountPK.eventId = :eventId"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByEventdate", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.eventdate = :eventdate"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByBeginingoing", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.beginingoing = :beginingoing"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByEndingoing", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.endingoing = :endingoing"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByEventguid", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.eventguid = :eventguid"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByProgramname", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.programname = :programname"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByAuditname", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.auditname = :auditname"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByCnt", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.cnt = :cnt"),
    @NamedQuery(name = "Vwvenueeventswithticketcount.findByRegionIdVenueIdEventdate", query = "SELECT v FROM Vwvenueeventswithticketcount v WHERE v.vwvenueeventswithticketcountPK.regionId = ?1 AND v.vwvenueeventswithticketcountPK.venueId = ?2 AND ((v.eventdate BETWEEN ?3 AND ?4) OR ((v.eventdate < '2000-01-01') AND (0 <> ?5))) ORDER BY v.eventdate, v.programname") })
@Table(name = "VWVENUEEVENTSWITHTICKETCOUNT")
public class Vwvenueeventswithticketcount implements Serializable
{
    // Required and limited to 1 to 100 characters by Bean Validation, matching the non-optional
    // AUDITNAME column.
    @JsonProperty("auditname")
    @Basic(optional = false)
    @Column(name = "AUDITNAME")
    @NotNull
    @Size(min = 1, max = 100)
    private String auditname;
    // Nullable timestamp; findByBeginingoing matches it by exact equality, so both the date and
    // the time must agree.
    @JsonProperty("beginingoing")
    @Column(name = "BEGININGOING")
    @Temporal(TemporalType.TIMESTAMP)
    private Date beginingoing;
    // Written to JSON under the name ticketcount, while JPQL such as findByCnt still uses the
    // field name cnt; the BigInteger has no fixed upper limit and may be null.
    @JsonProperty("ticketcount")
    @Column(name = "CNT")
    private BigInteger cnt;
    @JsonProperty("endingoing")
    @Column(name = "ENDINGOING")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endingoing;
    // Required timestamp that the combined range query uses both to filter rows and as its first
    // sort key.
    @JsonProperty("eventdate")
    @Basic(optional = false)
    @Column(name = "EVENTDATE")
    @Temporal(TemporalType.TIMESTAMP)
    @NotNull
    private Date eventdate;
    @JsonProperty("eventguid")
    @Column(name = "EVENTGUID")
    @Size(max = 50)
    private String eventguid;
    // Optional, up to 100 characters; the range query uses it as the second sort key after the
    // event date.
    @JsonProperty("programname")
    @Column(name = "PROGRAMNAME")
    @Size(max = 100)
    private String programname;
    // Package-private embedded id; the named queries use its field name in their paths, so
    // renaming it means updating those queries. The key accessors dereference it and assume it is
    // not null.
    @EmbeddedId
    VwvenueeventswithticketcountPK vwvenueeventswithticketcountPK;
    
    private static final long serialVersionUID = 1L;

    // Creates an empty key up front so the delegating setters have an object to write into, for
    // example when JSON is read into a new instance; without it setRegionId would throw
    // NullPointerException.
    public Vwvenueeventswithticketcount()
    {
        vwvenueeventswithticketcountPK = new VwvenueeventswithticketcountPK();
    }

    // Adopts the given key object itself rather than a copy, so later changes through either
    // reference affect both; passing null leaves the key accessors throwing NullPointerException.
    public Vwvenueeventswithticketcount(VwvenueeventswithticketcountPK vwvenueeventswithticketcountPK)
    {
        this.vwvenueeventswithticketcountPK = vwvenueeventswithticketcountPK;
    }

    // Builds a fresh key from the three ids; every other column stays null until it is set.
    public Vwvenueeventswithticketcount(int regionId, int venueId, int eventId)
    {
        this.vwvenueeventswithticketcountPK = new VwvenueeventswithticketcountPK(regionId, venueId, eventId);
    }

    // Reads through to the embedded key; each JsonGetter and JsonSetter pair gives its value the
    // same lowercase name that the key class uses for its own JSON properties.
    @JsonGetter("regionid")
    public int getRegionId()
    {
        return vwvenueeventswithticketcountPK.getRegionId();
    }

    // Writes into the shared key object, so the change is visible through every other reference to
    // that key.
    @JsonSetter("regionid")
    public void setRegionId(int regionId)
    {
        vwvenueeventswithticketcountPK.setRegionId(regionId);
    }

    @JsonGetter("venueid")
    public int getVenueId()
    {
        return vwvenueeventswithticketcountPK.getVenueId();
    }

    @JsonSetter("venueid")
    public void setVenueId(int venueId)
    {
        vwvenueeventswithticketcountPK.setVenueId(venueId);
    }

    @JsonGetter("eventid")
    public int getEventId()
    {
        return vwvenueeventswithticketcountPK.getEventId();
    }

    @JsonSetter("eventid")
    public void setEventId(int eventId)
    {
        vwvenueeventswithticketcountPK.setEventId(eventId);
    }

    public Date getEventdate()
    {
        return eventdate;
    }

    public void setEventdate(Date eventdate)
    {
        this.eventdate = eventdate;
    }

    public Date getBeginingoing()
    {
        return beginingoing;
    }

    public void setBeginingoing(Date beginingoing)
    {
        this.beginingoing = beginingoing;
    }

    public Date getEndingoing()
    {
        return endingoing;
    }

    public void setEndingoing(Date endingoing)
    {
        this.endingoing = endingoing;
    }

    public String getEventguid()
    {
        return eventguid;
    }

    public void setEventguid(String eventguid)
    {
        this.eventguid = eventguid;
    }

    public String getProgramname()
    {
        return programname;
    }

    public void setProgramname(String programname)
    {
        this.programname = programname;
    }

    public String getAuditname()
    {
        return auditname;
    }

    public void setAuditname(String auditname)
    {
        this.auditname = auditname;
    }

    // Named after the column and field rather than after the JSON name ticketcount.
    public BigInteger getCnt()
    {
        return cnt;
    }

    public void setCnt(BigInteger cnt)
    {
        this.cnt = cnt;
    }

}
