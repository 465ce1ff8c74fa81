/*
 * A JPA entity for the TICKETS table: one row per ticket, scoped by region, venue and event, with
 * barcode, status, price, seat, customer and movement data. The same class is the Jackson JSON/XML
 * shape, with lowercase property names. Four fields are marked @Transient, so they are serialized
 * but never stored. The named queries find tickets by a region/venue prefix plus event, barcode or
 * ticket id, and count or list entry movements per event. Identity, equality and hashing rest only
 * on the generated asticketId key.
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
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * No localName is given, so Jackson picks the XML root element name itself.
 */
@JacksonXmlRootElement
@Entity
@NamedQueries({
        // The region/venue queries and the count queries take positional parameters (?1, ?2, ...)
        // in the order they appear. The single-field finders take named parameters, so the caller
        // must bind each kind the matching way.
        @NamedQuery(name = "Tickets.findAll", query = "SELECT t FROM Tickets t")
        , @NamedQuery(name = "Tickets.findByRegionIdAndVenueIdAndTicketId", query = "SELECT t FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.ticketId = ?3")
        , @NamedQuery(name = "Tickets.findByRegionIdAndVenueIdAndEventIdAndBarcode", query = "SELECT t FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3 AND t.barcode = ?4")
        , @NamedQuery(name = "Tickets.findByRegionIdAndVenueIdAndBarcode", query = "SELECT t FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.barcode = ?3")
        , @NamedQuery(name = "Tickets.findByRegionIdAndVenueIdAndEventId", query = "SELECT t FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3")
        , @NamedQuery(name = "Tickets.findByRegionIdAndVenueIdAndEventIdAndLastMod", query = "SELECT t.asticketId FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3 AND t.lastmod >= ?4")
        , @NamedQuery(name = "Tickets.findByAsticketId", query = "SELECT t FROM Tickets t WHERE t.asticketId = :asticketId")
        , @NamedQuery(name = "Tickets.findByTicketId", query = "SELECT t FROM Tickets t WHERE t.ticketId = :ticketId")
        , @NamedQuery(name = "Tickets.findByBarcode", query = "SELECT t FROM Tickets t WHERE t.barcode = :barcode")
        , @NamedQuery(name = "Tickets.findByStatusId", query = "SELECT t FROM Tickets t WHERE t.statusId = :statusId")
        , @NamedQuery(name = "Tickets.findByAcceptable", query = "SELECT t FROM Tickets t WHERE t.acceptable = :acceptable")
        , @NamedQuery(name = "Tickets.findByTickettypeId", query = "SELECT t FROM Tickets t WHERE t.tickettypeId = :tickettypeId")
        , @NamedQuery(name = "Tickets.findByPrice", query = "SELECT t FROM Tickets t WHERE t.price = :price")
        , @NamedQuery(name = "Tickets.findByRateprice", query = "SELECT t FROM Tickets t WHERE t.rateprice = :rateprice")
        , @NamedQuery(name = "Tickets.findByRowname", query = "SELECT t FROM Tickets t WHERE t.rowname = :rowname")
        , @NamedQuery(name = "Tickets.findBySeatname", query = "SELECT t FROM Tickets t WHERE t.seatname = :seatname")
        , @NamedQuery(name = "Tickets.findByDirection", query = "SELECT t FROM Tickets t WHERE t.direction = :direction")
        , @NamedQuery(name = "Tickets.findByCustName", query = "SELECT t FROM Tickets t WHERE t.custName = :custName")
        , @NamedQuery(name = "Tickets.findByCustCity", query = "SELECT t FROM Tickets t WHERE t.custCity = :custCity")
        , @NamedQuery(name = "Tickets.findByCustAddress", query = "SELECT t FROM Tickets t WHERE t.custAddress = :custAddress")
        , @NamedQuery(name = "Tickets.findByCustCountry", query = "SELECT t FROM Tickets t WHERE t.custCountry = :custCountry")
        , @NamedQuery(name = "Tickets.findByCustZip", query = "SELECT t FROM Tickets t WHERE t.custZip = :custZip")
        , @NamedQuery(name = "Tickets.findByCustEmail", query = "SELECT t FROM Tickets t WHERE t.custEmail = :custEmail")
        , @NamedQuery(name = "Tickets.findByCustPhone", query = "SELECT t FROM Tickets t WHERE t.custPhone = :custPhone")
        , @NamedQuery(name = "Tickets.findByMoveDirection", query = "SELECT t FROM Tickets t WHERE t.moveDirection = :moveDirection")
        , @NamedQuery(name = "Tickets.findByMoveTime", query = "SELECT t FROM Tickets t WHERE t.moveTime = :moveTime")
        , @NamedQuery(name = "Tickets.findByMoveCnt", query = "SELECT t FROM Tickets t WHERE t.moveCnt = :moveCnt")
        , @NamedQuery(name = "Tickets.findByLastmod", query = "SELECT t FROM Tickets t WHERE t.lastmod = :lastmod")
        , @NamedQuery(name = "Tickets.getTicketCount", query = "SELECT NEW java.lang.Long(COUNT(1)) FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3 AND t.barcode > \'\' AND t.statusId IN (3,15,22)")
        , @NamedQuery(name = "Tickets.getEnteredTicketCount", query = "SELECT NEW java.lang.Long(COALESCE(SUM(CASE WHEN t.moveTime IS NOT NULL THEN 1 ELSE 0 END), 0)) FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3")
        , @NamedQuery(name = "Tickets.getInsideTicketCount", query = "SELECT NEW java.lang.Long(COUNT(1)) FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3 AND t.moveDirection = \'I\'")
        , @NamedQuery(name = "Tickets.getInsideTickets", query = "SELECT NEW com.obrevik.core.admission.model.db.querymodel.TicketDatasToInsideTickets(t.ticketId,t.moveTime,t.moveDirection,t.lastmod) FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3 AND t.moveTime IS NOT NULL AND t.ticketId <> 0")
        , @NamedQuery(name = "Tickets.getInsideTicketsWithFromdate", query = "SELECT NEW com.obrevik.core.admission.model.db.querymodel.TicketDatasToInsideTickets(t.ticketId,t.moveTime,t.moveDirection,t.lastmod) FROM Tickets t WHERE t.regionId = ?1 AND t.venueId = ?2 AND t.eventId = ?3 AND t.moveTime > ?4 AND t.ticketId <> 0")
})
@Table(name = "TICKETS")
public class Tickets implements Serializable, IExportable {
    private static final long serialVersionUID = 1L;
    // This is required and at most one character long. @Size still accepts an empty string.
    @JsonProperty("acceptable")
    @Basic(optional = false)
    @Column(name = "ACCEPTABLE")
    @NotNull
    @Size(max = 1)
    private String acceptable;
    @JsonProperty("custaddress")
    @Column(name = "CUST_ADDRESS", nullable = true)
    @Size(max = 100)
    private String custAddress;
    @JsonProperty("custcity")
    @Column(name = "CUST_CITY", nullable = true)
    @Size(max = 50)
    private String custCity;
    @JsonProperty("custcompany")
    @Column(name = "CUST_COMPANY", nullable = true)
    @Size(max = 100)
    private String custCompany;
    @JsonProperty("custcountry")
    @Column(name = "CUST_COUNTRY", nullable = true)
    @Size(max = 50)
    private String custCountry;
    @JsonProperty("custemail")
    @Column(name = "CUST_EMAIL", nullable = true)
    @Size(max = 50)
    private String custEmail;
    @JsonProperty("custjobtitle")
    @Column(name = "CUST_JOBTITLE", nullable = true)
    @Size(max = 50)
    private String custJobTitle;
    @JsonProperty("custname")
    @Column(name = "CUST_NAME", nullable = true)
    @Size(max = 100)
    private String custName;
    @JsonProperty("custphone")
    @Column(name = "CUST_PHONE", nullable = true)
    @Size(max = 50)
    private String custPhone;
    @JsonProperty("custzip")
    @Column(name = "CUST_ZIP", nullable = true)
    @Size(max = 25)
    private String custZip;
    // This is an integer stored in DIRECTION and is separate from the one-character moveDirection
    // field.
    @JsonProperty("direction")
    @Column(name = "DIRECTION", nullable = true)
    private Integer direction;
    // The eventId column is not marked @NotNull, yet most region/venue queries filter on it. A
    // null eventId never matches ?3.
    @JsonProperty("eventid")
    @Column(name = "EVENT_ID")
    private Integer eventId;

    // This is only filled for serialization; it is neither loaded from nor written to the table.
    @JsonProperty("exteventguid")
    @Transient
    private String extEventGuid;

    // In XML the list is wrapped in one extrafields element, with each entry written as an item
    // element. It is not persisted.
    @JsonProperty("extrafields")
    @JacksonXmlElementWrapper(localName = "extrafields")
    @JacksonXmlProperty(localName = "item")
    @Transient
    private List<Transactioncustomerextfields> extraFields;

    @JsonProperty("movecnt")
    @Column(name = "MOVE_CNT", nullable = true)
    private Integer moveCnt;
    // This holds one character. getInsideTicketCount counts rows where it is 'I'.
    @JsonProperty("movedirection")
    @Column(name = "MOVE_DIRECTION", nullable = true)
    @Size(max = 1)
    private String moveDirection;

    // A non-null value counts the ticket as entered in getEnteredTicketCount and lets it appear in
    // getInsideTickets.
    @JsonProperty("movetime")
    @Column(name = "MOVE_TIME", nullable = true)
    @Temporal(TemporalType.TIMESTAMP)
    private Date moveTime;

    @JsonProperty("price")
    @Column(name = "PRICE", nullable = true)
    private BigDecimal price;

    @JsonProperty("rateprice")
    @Column(name = "RATEPRICE", nullable = true)
    private BigDecimal rateprice;

    // This is the first filter of every positional query, so a ticket with the wrong region cannot
    // be found by any of them.
    @JsonProperty("regionid")
    @Basic(optional = false)
    @Column(name = "REGION_ID")
    @NotNull
    private Integer regionId;

    @JsonProperty("rowname")
    @Column(name = "ROWNAME", nullable = true)
    @Size(max = 25)
    private String rowname;

    @JsonProperty("seatname")
    @Column(name = "SEATNAME", nullable = true)
    @Size(max = 25)
    private String seatname;

    @JsonProperty("sectorid")
    @Column(name = "SECTOR_ID", nullable = true)
    private Integer sectorId;

    // This is a display value that is never read from the table.
    @JsonProperty("sectorname")
    @Transient
    private String sectorName;

    // getTicketCount filters on this value against a fixed list of ids.
    @JsonProperty("statusid")
    @Basic(optional = false)
    @Column(name = "STATUS_ID")
    @NotNull
    private Integer statusId;

    @JsonProperty("ticketofficeid")
    @Column(name = "TICKETOFFICE_ID", nullable = true)
    private Integer ticketofficeId;

    @JsonProperty("tickettypeid")
    @Basic(optional = false)
    @Column(name = "TICKETTYPE_ID")
    @NotNull
    private Integer tickettypeId;

    @JsonProperty("transactiondate")
    @Basic(optional = false)
    @Column(name = "TRANSACTIONDATE")
    @Temporal(TemporalType.TIMESTAMP)
    @NotNull
    private Date transactionDate;

    @JsonProperty("venueid")
    @Basic(optional = false)
    @Column(name = "VENUE_ID")
    @NotNull
    private Integer venueId;

    // The primary key is filled in by the persistence provider's default generation strategy when
    // the row is saved. It stays null until then, and hashCode and equals depend on it.
    @JsonProperty("asticketid")
    @Basic(optional = false)
    @Column(name = "ASTICKET_ID")
    @GeneratedValue
    @Id
    private BigInteger asticketId;

    // This is a primitive int, so it is never null and reads 0 when unset. Both inside-ticket
    // queries exclude rows with ticketId 0.
    @JsonProperty("ticketid")
    @Basic(optional = false)
    @Column(name = "TICKET_ID")
    @NotNull
    private int ticketId;
    // Validation requires 1 to 100 characters. The barcode finders match it exactly.
    @JsonProperty("barcode")
    @Basic(optional = false)
    @Column(name = "BARCODE")
    @NotNull
    @Size(max = 100, min = 1)
    private String barcode;

    // The change query compares lastmod with >=, so a writer that leaves it unchanged hides the
    // change from that query.
    @JsonProperty("lastmod")
    @Column(name = "LASTMOD")
    @Temporal(TemporalType.TIMESTAMP)
    @NotNull
    private Date lastmod;

    // JPA needs a no-argument constructor to build loaded rows. Jackson uses it when reading JSON
    // or XML.
    public Tickets() {
    }

    // Only the key is set. The other required fields, such as regionId, statusId and barcode, stay
    // null, so the entity fails bean validation until they are set.
    public Tickets(BigInteger asticketId) {
        this.asticketId = asticketId;
    }

    // This sets the key, ticketId, barcode and lastmod, but regionId, venueId, statusId,
    // tickettypeId, transactionDate and acceptable are still null.
    public Tickets(BigInteger asticketId, int ticketId, String barcode, Date lastmod) {
        this.asticketId = asticketId;
        this.ticketId = ticketId;
        this.barcode = barcode;
        this.lastmod = lastmod;
    }

    public BigInteger getAsticketId() {
        return asticketId;
    }

    public void setAsticketId(BigInteger asticketId) {
        this.asticketId = asticketId;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Integer getSectorId() {
        return sectorId;
    }

    public void setSectorId(Integer sectorId) {
        this.sectorId = sectorId;
    }

    public Integer getTicketofficeId() {
        return ticketofficeId;
    }

    public void setTicketofficeId(Integer ticketofficeId) {
        this.ticketofficeId = ticketofficeId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getAcceptable() {
        return acceptable;
    }

    public void setAcceptable(String acceptable) {
        this.acceptable = acceptable;
    }

    public Integer getTickettypeId() {
        return tickettypeId;
    }

    public void setTickettypeId(Integer tickettypeId) {
        this.tickettypeId = tickettypeId;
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

    public String getRowname() {
        return rowname;
    }

    public void setRowname(String rowname) {
        this.rowname = rowname;
    }

    public String getSeatname() {
        return seatname;
    }

    public void setSeatname(String seatname) {
        this.seatname = seatname;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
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

    public String getCustCompany() {
        return custCompany;
    }

    public void setCustCompany(String custCompany) {
        this.custCompany = custCompany;
    }

    public String getCustJobTitle() {
        return custJobTitle;
    }

    public void setCustJobTitle(String custJobTitle) {
        this.custJobTitle = custJobTitle;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getMoveDirection() {
        return moveDirection;
    }

    public void setMoveDirection(String moveDirection) {
        this.moveDirection = moveDirection;
    }

    public Date getMoveTime() {
        return moveTime;
    }

    public void setMoveTime(Date moveTime) {
        this.moveTime = moveTime;
    }

    public Integer getMoveCnt() {
        return moveCnt;
    }

    public void setMoveCnt(Integer moveCnt) {
        this.moveCnt = moveCnt;
    }

    public Date getLastmod() {
        return lastmod;
    }

    public void setLastmod(Date lastmod) {
        this.lastmod = lastmod;
    }

    // This returns the held list itself, so changes made to it through the returned reference show
    // up in the entity.
    @Transient
    public List<Transactioncustomerextfields> getExtraFields() {
        return extraFields;
    }

    @Transient
    public void setExtraFields(List<Transactioncustomerextfields> extraFields) {
        this.extraFields = extraFields;
    }

    // Serializable declares no methods, so this override comes from IExportable.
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

    @Transient
    public String getSectorName() {
        return sectorName;
    }

    @Transient
    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    // The hash comes from asticketId alone. Every unsaved entity with a null key hashes to 0. A
    // ticket put into a hash set before saving and looked up after the key is assigned will not be
    // found.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (asticketId != null ? asticketId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Tickets)) {
            return false;
        }
        Tickets other = (Tickets) object;
        // Trace: if both keys are 5, both clauses hold and the result is true. If this key is 5
        // and the other is null, 5.equals(null) is false, so the result is false. If this key is
        // null and the other is 5, the first clause fails and the result is false. If both keys
        // are null, both clauses hold, so two unsaved tickets compare equal.
        return !(this.asticketId == null && other.asticketId != null) && !(this.asticketId != null && !this.asticketId.equals(other.asticketId));
    }

    @Override
    public String toString() {
        // Every field is listed, including the customer details and the four transient fields. A
        // null value prints as "null", and extraFields prints through the list's own toString.
        return "com.obrevik.core.admission.model.db.Tickets{"
                       + "asticketId=" + asticketId
                       + ", ticketId=" + ticketId
                       + ", barcode=" + barcode
                       + ", regionId=" + regionId
                       + ", venueId=" + venueId
                       + ", eventId=" + eventId
                       + ", sectorId=" + sectorId
                       + ", statusId=" + statusId
                       + ", ticketofficeId=" + ticketofficeId
                       + ", acceptable=" + acceptable
                       + ", tickettypeId=" + tickettypeId
                       + ", price=" + price
                       + ", rateprice=" + rateprice
                       + ", rowname=" + rowname
                       + ", seatname=" + seatname
                       + ", direction=" + direction
                       + ", custName=" + custName
                       + ", custCity=" + custCity
                       + ", custAddress=" + custAddress
                       + ", custCountry=" + custCountry
                       + ", custZip=" + custZip
                       + ", custEmail=" + custEmail
                       + ", custPhone=" + custPhone
                       + ", custCompany=" + custCompany
                       + ", custJobTitle=" + custJobTitle
                       + ", transactionDate=" + transactionDate
                       + ", moveDirection=" + moveDirection
                       + ", moveTime=" + moveTime
                       + ", moveCnt=" + moveCnt
                       + ", lastmod=" + lastmod
                       + ", extraFields=" + extraFields
                       + ", extEventGuid=" + extEventGuid
                       + ", sectorName=" + sectorName
                       + '}';
    }

}
