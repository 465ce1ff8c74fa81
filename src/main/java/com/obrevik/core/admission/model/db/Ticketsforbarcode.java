/*
 * Maps one row of the TICKETSFORBARCODE table to an object that JPA loads through the named
 * queries declared on the class and that Jackson writes out as JSON or XML. Each row holds a
 * ticket's identifiers, event times, seat location, prices, status, customer contact data, barcode
 * and movement fields. All of these are exposed through plain getter and setter pairs with no
 * logic of their own. The extra customer fields and the external event GUID are not mapped to
 * columns, so they are never loaded from the table and only hold what a caller or deserialization
 * sets. The class defines no equals or hashCode, so two instances with the same ticket id count as
 * different objects in sets and maps.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JacksonXmlRootElement
@Entity
@Table(name = "TICKETSFORBARCODE")
@NamedQueries({
    // Single-column finders bind named parameters such as :barcode, while the combined finders
    // bind positional ?1 to ?4, so callers must set each parameter by the matching name or
    // position. findTicketsForBarcode may return several rows for one barcode, sorted by ascending
    // event id. The LastMod finder keeps rows whose asticketId appears in Tickets with lastmod at
    // or after ?4. The Name finder uses LIKE, so the caller supplies any wildcards: "Kov%" matches
    // names starting with Kov, while "Kov" matches only that exact name.
    @NamedQuery(name = "Ticketsforbarcode.findAll", query = "SELECT t FROM Ticketsforbarcode t"),
    @NamedQuery(name = "Ticketsforbarcode.findByAsticketId", query = "SELECT t FROM Ticketsforbarcode t WHERE t.asticketId = :asticketId"),
    @NamedQuery(name = "Ticketsforbarcode.findByRegionId", query = "SELECT t FROM Ticketsforbarcode t WHERE t.regionId = :regionId"),
    @NamedQuery(name = "Ticketsforbarcode.findByVenueId", query = "SELECT t FROM Ticketsforbarcode t WHERE t.venueId = :venueId"),
    @NamedQuery(name = "Ticketsforbarcode.findByEventId", query = "SELECT t FROM Ticketsforbarcode t WHERE t.eventId = :eventId"),
    @NamedQuery(name = "Ticketsforbarcode.findByEventdate", query = "SELECT t FROM Ticketsforbarcode t WHERE t.eventdate = :eventdate"),
    @NamedQuery(name = "Ticketsforbarcode.findByBeginingoing", query = "SELECT t FROM Ticketsforbarcode t WHERE t.beginingoing = :beginingoing"),
    @NamedQuery(name = "Ticketsforbarcode.findByEndingoing", query = "SELECT t FROM Ticketsforbarcode t WHERE t.endingoing = :endingoing"),
    @NamedQuery(name = "Ticketsforbarcode.findByColor", query = "SELECT t FROM Ticketsforbarcode t WHERE t.color = :color"),
    @NamedQuery(name = "Ticketsforbarcode.findByWavfile", query = "SELECT t FROM Ticketsforbarcode t WHERE t.wavfile = :wavfile"),
    @NamedQuery(name = "Ticketsforbarcode.findByVenuename", query = "SELECT t FROM Ticketsforbarcode t WHERE t.venuename = :venuename"),
    @NamedQuery(name = "Ticketsforbarcode.findByProgramname", query = "SELECT t FROM Ticketsforbarcode t WHERE t.programname = :programname"),
    @NamedQuery(name = "Ticketsforbarcode.findBySectorname", query = "SELECT t FROM Ticketsforbarcode t WHERE t.sectorname = :sectorname"),
    @NamedQuery(name = "Ticketsforbarcode.findByAuditname", query = "SELECT t FROM Ticketsforbarcode t WHERE t.auditname = :auditname"),
    @NamedQuery(name = "Ticketsforbarcode.findByRowname", query = "SELECT t FROM Ticketsforbarcode t WHERE t.rowname = :rowname"),
    @NamedQuery(name = "Ticketsforbarcode.findByDirection", query = "SELECT t FROM Ticketsforbarcode t WHERE t.direction = :direction"),
    @NamedQuery(name = "Ticketsforbarcode.findBySeatname", query = "SELECT t FROM Ticketsforbarcode t WHERE t.seatname = :seatname"),
    @NamedQuery(name = "Ticketsforbarcode.findByPrice", query = "SELECT t FROM Ticketsforbarcode t WHERE t.price = :price"),
    @NamedQuery(name = "Ticketsforbarcode.findByRateprice", query = "SELECT t FROM Ticketsforbarcode t WHERE t.rateprice = :rateprice"),
    @NamedQuery(name = "Ticketsforbarcode.findByStatusId", query = "SELECT t FROM Ticketsforbarcode t WHERE t.statusId = :statusId"),
    @NamedQuery(name = "Ticketsforbarcode.findByTickettypeId", query = "SELECT t FROM Ticketsforbarcode t WHERE t.tickettypeId = :tickettypeId"),
    @NamedQuery(name = "Ticketsforbarcode.findByCustName", query = "SELECT t FROM Ticketsforbarcode t WHERE t.custName = :custName"),
    @NamedQuery(name = "Ticketsforbarcode.findByCustCity", query = "SELECT t FROM Ticketsforbarcode t WHERE t.custCity = :custCity"),
    @NamedQuery(name = "Ticketsforbarcode.findByCustAddress", query = "SELECT t FROM Ticketsforbarcode t WHERE t.custAddress = :custAddress"),
    @NamedQuery(name = "Ticketsforbarcode.findByCustCountry", query = "SELECT t FROM Ticketsforbarcode t WHERE t.custCountry = :custCountry"),
    @NamedQuery(name = "Ticketsforbarcode.findByCustZip", query = "SELECT t FROM Ticketsforbarcode t WHERE t.custZip = :custZip"),
    @NamedQuery(name = "Ticketsforbarcode.findByCustEmail", query = "SELECT t FROM Ticketsforbarcode t WHERE t.custEmail = :custEmail"),
    @NamedQuery(name = "Ticketsforbarcode.findByCustPhone", query = "SELECT t FROM Ticketsforbarcode t WHERE t.custPhone = :custPhone"),
    @NamedQuery(name = "Ticketsforbarcode.findByAcceptable", query = "SELECT t FROM Ticketsforbarcode t WHERE t.acceptable = :acceptable"),
    @NamedQuery(name = "Ticketsforbarcode.findByMoveTime", query = "SELECT t FROM Ticketsforbarcode t WHERE t.moveTime = :moveTime"),
    @NamedQuery(name = "Ticketsforbarcode.findByMoveDirection", query = "SELECT t FROM Ticketsforbarcode t WHERE t.moveDirection = :moveDirection"),
    @NamedQuery(name = "Ticketsforbarcode.findByMoveCnt", query = "SELECT t FROM Ticketsforbarcode t WHERE t.moveCnt = :moveCnt"),
    @NamedQuery(name = "Ticketsforbarcode.findByBarcode", query = "SELECT t FROM Ticketsforbarcode t WHERE t.barcode = :barcode"),    
    @NamedQuery(name = "Ticketsforbarcode.findTicketsForBarcode", query = "SELECT t FROM Ticketsforbarcode t WHERE t.barcode = ?1 AND t.regionId = ?2 AND t.venueId = ?3 ORDER BY t.eventId"),
    @NamedQuery(name = "Ticketsforbarcode.findByRegionIdAndVenueIdAndEventId", query = "SELECT t FROM Ticketsforbarcode t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3"),
    @NamedQuery(name = "Ticketsforbarcode.findByRegionIdAndVenueIdAndEventIdAndLastMod", query = "SELECT t FROM Ticketsforbarcode t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3 AND t.asticketId IN (SELECT l.asticketId FROM Tickets l WHERE l.lastmod >= ?4)"),
    @NamedQuery(name = "Ticketsforbarcode.findByRegionIdAndVenueIdAndEventIdAndName", query = "SELECT t FROM Ticketsforbarcode t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3 AND t.custName LIKE ?4"),
    @NamedQuery(name = "Ticketsforbarcode.findByRegionIdAndVenueIdAndEventIdAndBarcode", query = "SELECT t FROM Ticketsforbarcode t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3 AND t.barcode = ?4")})

public class Ticketsforbarcode implements Serializable, IExportable {
    private static final long serialVersionUID = 1L;
   
    // Primary key, and also the value the LastMod finder looks up in the Tickets entity;
    // BigInteger allows ids beyond the range of long.
    @JsonProperty("asticketid")
    @Id
    @Basic(optional = false)
    @NotNull
    @Column(name = "ASTICKET_ID")
    private BigInteger asticketId;
    // Region, venue and event ids scope the combined finders: findTicketsForBarcode binds region
    // and venue as ?2 and ?3 after the barcode, while the others bind region, venue and event as
    // ?1 to ?3.
    @JsonProperty("regionid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "REGION_ID")
    private int regionId;
    @JsonProperty("venueid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "VENUE_ID")
    private int venueId;
    @JsonProperty("eventid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "EVENT_ID")
    private int eventId;
    // Stored as a full timestamp because of TemporalType.TIMESTAMP, so findByEventdate matches
    // only rows whose date and time of day both equal the parameter.
    @JsonProperty("eventdate")
    @Basic(optional = false)
    @NotNull
    @Column(name = "EVENTDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date eventdate;
    // The column is BEGINININGOING while the field and its JSON name are beginingoing; JPQL works
    // on field names, so findByBeginingoing refers to t.beginingoing and not to the column.
    @JsonProperty("beginingoing")
    @Column(name = "BEGINININGOING")
    @Temporal(TemporalType.TIMESTAMP)
    private Date beginingoing;
    @JsonProperty("endingoing")
    @Column(name = "ENDINGOING")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endingoing;
    @JsonProperty("color")
    @Column(name = "COLOR")
    private Integer color;
    // Size limits are enforced by Bean Validation, not by Java itself; for example a 101-character
    // wavfile breaks the max of 100 when the entity is validated.
    @JsonProperty("wavfile")
    @Column(name = "WAVFILE")
    @Size(max = 100)
    private String wavfile;
    @JsonProperty("venuename")
    @Column(name = "VENUENAME")
    @Size(max = 100)
    private String venuename;
    @JsonProperty("programname")
    @Column(name = "PROGRAMNAME")
    @Size(max = 100)
    private String programname;
    @JsonProperty("sectorname")
    @Column(name = "SECTORNAME")
    @Size(max = 100)
    private String sectorname;
    // Unlike the other name fields, auditname must be non-null and at least one character long, so
    // an empty string fails validation.
    @JsonProperty("auditname")
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 100)
    @Column(name = "AUDITNAME")
    private String auditname;
    @JsonProperty("rowname")
    @Column(name = "ROWNAME")
    @Size(max = 25)
    private String rowname;
    // Primitive int, so a new instance reports direction 0 until it is set, whereas moveDirection
    // is a String and stays null.
    @JsonProperty("direction")
    @Column(name = "DIRECTION")
    private int direction;
    @JsonProperty("seatname")
    @Column(name = "SEATNAME")
    @Size(max = 25)
    private String seatname;
    // Prices use BigDecimal, so amounts such as 0.10 are held exactly rather than as binary
    // floating point.
    @JsonProperty("price")
    @Column(name = "PRICE")
    private BigDecimal price;
    @JsonProperty("rateprice")
    @Column(name = "RATEPRICE")
    private BigDecimal rateprice;
    @JsonProperty("statusid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "STATUS_ID")
    private int statusId;
    @JsonProperty("tickettypeid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "TICKETTYPE_ID")
    private int tickettypeId;
    @JsonProperty("custname")
    @Column(name = "CUST_NAME")
    @Size(max = 100)
    private String custName;
    @JsonProperty("custcity")
    @Column(name = "CUST_CITY")
    @Size(max = 50)
    private String custCity;
    @JsonProperty("custaddress")
    @Column(name = "CUST_ADDRESS")
    @Size(max = 100)
    private String custAddress;
    @JsonProperty("custcountry")
    @Column(name = "CUST_COUNTRY")
    @Size(max = 50)
    private String custCountry;
    @JsonProperty("custzip")
    @Column(name = "CUST_ZIP")
    @Size(max = 25)
    private String custZip;
    @JsonProperty("custemail")
    @Column(name = "CUST_EMAIL")
    @Size(max = 50)
    private String custEmail;
    @JsonProperty("custphone")
    @Column(name = "CUST_PHONE")
    @Size(max = 25)
    private String custPhone;
    // Required non-null, but unlike auditname and barcode it has no @Size minimum, so an empty
    // string passes validation.
    @JsonProperty("acceptable")
    @Basic(optional = false)
    @NotNull
    @Column(name = "ACCEPTABLE")
    private String acceptable;
    // All three move fields use reference types, so a ticket with no recorded movement can hold
    // null in each of them.
    @JsonProperty("movetime")
    @Column(name = "MOVE_TIME")
    @Temporal(TemporalType.TIMESTAMP)
    private Date moveTime;
    @JsonProperty("movedirection")
    @Column(name = "MOVE_DIRECTION")
    private String moveDirection;
    @JsonProperty("movecnt")
    @Column(name = "MOVE_CNT")
    private Integer moveCnt;
    // Required and 1 to 100 characters long; it is the lookup key of findByBarcode,
    // findTicketsForBarcode and the combined Barcode finder.
    @JsonProperty("barcode")
    @Basic(optional = false)
    @Column(name = "BARCODE")
    @NotNull
    @Size(min = 1, max = 100) 
    private String barcode;    
    // The ticket type name is kept as a column of this row rather than as a JPA relationship to
    // Tickettypes, so loading a ticket loads no Tickettypes entity.
    @JsonProperty("tickettypename")
    @Column(name = "TICKETTYPENAME")
    @Size(max = 100)
    private String ticketTypeName;
    // auditId is a primitive int while sectorId and sectorExternalId are Integer, so only the
    // sector ids can represent a missing value as null.
    @JsonProperty("auditid")
    @Column(name = "AUDIT_ID")
    private int auditId;
    @JsonProperty("sectorid")
    @Column(name = "SECTOR_ID")
    private Integer sectorId;
    @JsonProperty("sectorexternalid")
    @Column(name = "SECTOREXTERNAL_ID")
    private Integer sectorExternalId;
    // @Transient keeps this list out of the table. In XML it is written as an extrafields element
    // wrapping one item element per entry, so two entries give an extrafields element holding two
    // item elements.
    @JsonProperty("extrafields")
    @Transient
    @JacksonXmlElementWrapper(localName = "extrafields")
    @JacksonXmlProperty(localName = "item")
    private List<Transactioncustomerextfields> extraFields;
    // Not persisted; it holds an external event GUID set by a caller or by deserialization and is
    // read and written through the overriding accessors below.
    @JsonProperty("exteventguid")
    @Transient
    private String extEventGuid;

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

    // Returns the stored Date object itself, not a copy, so a caller that mutates it with setTime
    // changes this entity's event date.
    public Date getEventdate() {
        return eventdate;
    }

    public void setEventdate(Date eventdate) {
        this.eventdate = eventdate;
    }

    public Date getBeginingoing() {
        return beginingoing;
    }

    public void setBeginingoing(Date beginingoing) {
        this.beginingoing = beginingoing;
    }

    public Date getEndingoing() {
        return endingoing;
    }

    public void setEndingoing(Date endingoing) {
        this.endingoing = endingoing;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getWavfile() {
        return wavfile;
    }

    public void setWavfile(String wavfile) {
        this.wavfile = wavfile;
    }

    public String getVenuename() {
        return venuename;
    }

    public void setVenuename(String venuename) {
        this.venuename = venuename;
    }

    public String getProgramname() {
        return programname;
    }

    public void setProgramname(String programname) {
        this.programname = programname;
    }

    public String getSectorname() {
        return sectorname;
    }

    public void setSectorname(String sectorname) {
        this.sectorname = sectorname;
    }

    public String getAuditname() {
        return auditname;
    }

    public void setAuditname(String auditname) {
        this.auditname = auditname;
    }

    public String getRowname() {
        return rowname;
    }

    public void setRowname(String rowname) {
        this.rowname = rowname;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getSeatname() {
        return seatname;
    }

    public void setSeatname(String seatname) {
        this.seatname = seatname;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getRateprice() {
        return rateprice;
    }

    public void setRateprice(BigDecimal rateprice) {
        this.rateprice = rateprice;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getTickettypeId() {
        return tickettypeId;
    }

    public void setTickettypeId(int tickettypeId) {
        this.tickettypeId = tickettypeId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustCity() {
        return custCity;
    }

    public void setCustCity(String custCity) {
        this.custCity = custCity;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    public String getCustCountry() {
        return custCountry;
    }

    public void setCustCountry(String custCountry) {
        this.custCountry = custCountry;
    }

    public String getCustZip() {
        return custZip;
    }

    public void setCustZip(String custZip) {
        this.custZip = custZip;
    }

    public String getCustEmail() {
        return custEmail;
    }

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getAcceptable() {
        return acceptable;
    }

    public void setAcceptable(String acceptable) {
        this.acceptable = acceptable;
    }

    public Date getMoveTime() {
        return moveTime;
    }

    public void setMoveTime(Date moveTime) {
        this.moveTime = moveTime;
    }

    public String getMoveDirection() {
        return moveDirection;
    }

    public void setMoveDirection(String moveDirection) {
        this.moveDirection = moveDirection;
    }

    public Integer getMoveCnt() {
        return moveCnt;
    }

    public void setMoveCnt(Integer moveCnt) {
        this.moveCnt = moveCnt;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    public Integer getSectorId() {
        return sectorId;
    }

    public void setSectorId(Integer sectorId) {
        this.sectorId = sectorId;
    }
    
    public Integer getSectorExternalId() {
        return sectorExternalId;
    }

    public void setSectorExternalId(Integer sectorExternalId) {
        this.sectorExternalId = sectorExternalId;
    }

    // These @Transient marks repeat the field's own. Because @Id sits on a field, JPA uses field
    // access, so the mark on the field is the one that decides persistence.
    @Transient
    public List<Transactioncustomerextfields> getExtraFields() {
        return extraFields;
    }

    @Transient
    public void setExtraFields(List<Transactioncustomerextfields> extraFields) {
        this.extraFields = extraFields;
    }    

    // These accessors override methods declared by IExportable, so code that handles exportable
    // objects can read and set the GUID without knowing this class.
    @Override
    @Transient
    public String getExtEventGuid() {
        return extEventGuid;
    }

    @Override
    @Transient
    public void setExtEventGuid(String extEventGuid) {
        this.extEventGuid = extEventGuid;
    }
    
}
