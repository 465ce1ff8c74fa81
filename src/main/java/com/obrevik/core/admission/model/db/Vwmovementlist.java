/*
 * Maps each row of VWMOVEMENTLIST to an entity keyed by movementId and declares the JPQL named
 * queries that read it. The plain finders filter on one field through a named parameter. The
 * longer queries take positional parameters in a fixed order: region, ticket issuer and venue,
 * then either an event id or a time range on cdate. Aggregate queries build UserAdmissionStat or
 * Admission5MinStat objects through constructor expressions, so their argument order must match
 * those constructors. The class itself only carries fields and accessors.
 */
package com.obrevik.core.admission.model.db;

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
import javax.validation.constraints.Size;

/**
 * Callers bind the multi-field queries by parameter number, not by the order the parameters appear
 * in the text. The count queries list venueId before regionId, yet still expect ?1 region, ?2
 * ticket issuer and ?3 venue. The BETWEEN queries include both cdate bounds, while the four count
 * queries use strict > and <. A movement stamped exactly at a bound is therefore in the first
 * group but not the second. The barcode query sorts by cdate; the other list queries sort by
 * movementId.
 */
@Entity
@NamedQueries({
  // In the UserAdmissionStat queries, each user and name group yields total rows, rows with accept
  // = 0, rows with any other accept value, and distinct barcodes. For rows with accept 0, 0, 5 and
  // barcodes A, A, B, that is 3, 2, 1, 2. A null accept fails both CASE tests in SQL, so such a
  // row counts in the total but in neither sum. The Admission5MinStat queries keep only accept = 0
  // rows and count direction 'I' and 'O' per dcdate, hcdate and m5cdate group; other direction
  // values add to neither sum.
  @NamedQuery(name = "Vwmovementlist.findAll", query = "SELECT v FROM Vwmovementlist v")
  ,
  @NamedQuery(name = "Vwmovementlist.findByMovementId", query = "SELECT v FROM Vwmovementlist v WHERE v.movementId = :movementId")
  ,
  @NamedQuery(name = "Vwmovementlist.findByBarcode", query = "SELECT v FROM Vwmovementlist v WHERE v.barcode = :barcode")
  ,
  @NamedQuery(name = "Vwmovementlist.findByDirection", query = "SELECT v FROM Vwmovementlist v WHERE v.direction = :direction")
  ,
  @NamedQuery(name = "Vwmovementlist.findByAccept", query = "SELECT v FROM Vwmovementlist v WHERE v.accept = :accept")
  ,
  @NamedQuery(name = "Vwmovementlist.findByCdate", query = "SELECT v FROM Vwmovementlist v WHERE v.cdate = :cdate")
  ,
  @NamedQuery(name = "Vwmovementlist.findByIsonline", query = "SELECT v FROM Vwmovementlist v WHERE v.isonline = :isonline")
  ,
  @NamedQuery(name = "Vwmovementlist.findByIdate", query = "SELECT v FROM Vwmovementlist v WHERE v.idate = :idate")
  ,
  @NamedQuery(name = "Vwmovementlist.findByRegionId", query = "SELECT v FROM Vwmovementlist v WHERE v.regionId = :regionId")
  ,
  @NamedQuery(name = "Vwmovementlist.findByVenueId", query = "SELECT v FROM Vwmovementlist v WHERE v.venueId = :venueId")
  ,
  @NamedQuery(name = "Vwmovementlist.findByTicketissuerId", query = "SELECT v FROM Vwmovementlist v WHERE v.ticketissuerId = :ticketissuerId")
  ,
  @NamedQuery(name = "Vwmovementlist.findByUserId", query = "SELECT v FROM Vwmovementlist v WHERE v.userId = :userId")
  ,
  @NamedQuery(name = "Vwmovementlist.findByEventId", query = "SELECT v FROM Vwmovementlist v WHERE v.eventId = :eventId")
  ,
  @NamedQuery(name = "Vwmovementlist.findByProgramname", query = "SELECT v FROM Vwmovementlist v WHERE v.programname = :programname")
  ,
  @NamedQuery(name = "Vwmovementlist.findByEventdate", query = "SELECT v FROM Vwmovementlist v WHERE v.eventdate = :eventdate")
  ,
  @NamedQuery(name = "Vwmovementlist.findByEventguid", query = "SELECT v FROM Vwmovementlist v WHERE v.eventguid = :eventguid")
  ,
  @NamedQuery(name = "Vwmovementlist.findByFullname", query = "SELECT v FROM Vwmovementlist v WHERE v.fullname = :fullname")
  ,
  @NamedQuery(name = "Vwmovementlist.findByAccepttxt", query = "SELECT v FROM Vwmovementlist v WHERE v.accepttxt = :accepttxt")
  ,
  @NamedQuery(name = "Vwmovementlist.findByDcdate", query = "SELECT v FROM Vwmovementlist v WHERE v.dcdate = :dcdate")
  ,
  @NamedQuery(name = "Vwmovementlist.findByHcdate", query = "SELECT v FROM Vwmovementlist v WHERE v.hcdate = :hcdate")
  ,
  @NamedQuery(name = "Vwmovementlist.findByMcdate", query = "SELECT v FROM Vwmovementlist v WHERE v.mcdate = :mcdate")
  ,
  @NamedQuery(name = "Vwmovementlist.findByM5cdate", query = "SELECT v FROM Vwmovementlist v WHERE v.m5cdate = :m5cdate")
  ,
  @NamedQuery(name = "Vwmovementlist.findByRegionIdAndTicketissuerIdAndVenueIdAndTimeBetween", query = "SELECT v FROM Vwmovementlist v WHERE v.regionId = ?1 AND v.ticketissuerId = ?2 AND v.venueId = ?3 AND v.cdate BETWEEN ?4 AND ?5 ORDER BY v.movementId")
  ,
  @NamedQuery(name = "Vwmovementlist.findByRegionIdAndTicketissuerIdAndVenueIdAndEventId", query = "SELECT v FROM Vwmovementlist v WHERE v.regionId = ?1 AND v.ticketissuerId = ?2 AND v.venueId = ?3 AND v.eventId = ?4 ORDER BY v.movementId")
  ,
   @NamedQuery(name = "Vwmovementlist.findByRegionIdAndTicketissuerIdAndVenueIdAndEventIdAndBarcode", query = "SELECT v FROM Vwmovementlist v WHERE v.regionId = ?1 AND v.ticketissuerId = ?2 AND v.venueId = ?3 AND v.eventId = ?4 AND v.barcode = ?5 ORDER BY v.cdate")
  ,
  @NamedQuery(name = "Vwmovementlist.findUserAdmissionStatByEvent", 
      query = "SELECT "
              + "NEW com.obrevik.core.admission.model.db.querymodel.UserAdmissionStat"
              + "(v.userId, v.fullname, COUNT(1), "
              + "SUM(CASE WHEN v.accept = 0 THEN 1 ELSE 0 END), "
              + "SUM(CASE WHEN v.accept != 0 THEN 1 ELSE 0 END), "
              + "COUNT(DISTINCT v.barcode)) "
              + "FROM Vwmovementlist v WHERE v.regionId = ?1 AND v.ticketissuerId = ?2 "
              + "AND v.venueId = ?3 "
              + "AND v.eventId = ?4 "
              + "GROUP BY v.userId, v.fullname")
  ,
  @NamedQuery(name = "Vwmovementlist.findUserAdmissionStatByTimeBetween", query = "SELECT NEW com.obrevik.core.admission.model.db.querymodel.UserAdmissionStat(v.userId, v.fullname, COUNT(1), SUM(CASE WHEN v.accept = 0 THEN 1 ELSE 0 END), SUM(CASE WHEN v.accept != 0 THEN 1 ELSE 0 END), COUNT(DISTINCT v.barcode)) FROM Vwmovementlist v WHERE v.regionId = ?1 AND v.ticketissuerId = ?2 AND v.venueId = ?3 AND v.cdate BETWEEN ?4 AND ?5 GROUP BY v.userId, v.fullname")
  ,
  @NamedQuery(name = "Vwmovementlist.find5minAdmissionStatByEvent", query = "SELECT NEW com.obrevik.core.admission.model.db.querymodel.Admission5MinStat(v.dcdate, v.hcdate, v.m5cdate, SUM(CASE WHEN v.direction = 'I' THEN 1 ELSE 0 END), SUM(CASE WHEN v.direction = 'O' THEN 1 ELSE 0 END)) FROM Vwmovementlist v WHERE v.regionId = ?1 AND v.ticketissuerId = ?2 AND v.venueId = ?3 AND v.eventId = ?4 AND v.accept = 0 GROUP BY v.dcdate, v.hcdate, v.m5cdate")
  ,
  @NamedQuery(name = "Vwmovementlist.find5minAdmissionStatByTimeBetween", query = "SELECT NEW com.obrevik.core.admission.model.db.querymodel.Admission5MinStat(v.dcdate, v.hcdate, v.m5cdate, SUM(CASE WHEN v.direction = 'I' THEN 1 ELSE 0 END), SUM(CASE WHEN v.direction = 'O' THEN 1 ELSE 0 END)) FROM Vwmovementlist v WHERE v.regionId = ?1 AND v.ticketissuerId = ?2 AND v.venueId = ?3 AND v.cdate BETWEEN ?4 AND ?5 AND v.accept = 0 GROUP BY v.dcdate, v.hcdate, v.m5cdate")
  ,
  @NamedQuery(name = "Vwmovementlist.getSuccesfullNumberOfInAdmissionForEvent", query = "SELECT count(v) FROM Vwmovementlist v WHERE v.direction = 'I' and v.venueId = ?3 and v.regionId = ?1 and v.ticketissuerId = ?2 and v.accept = 0 and v.eventId = ?4 and v.cdate > ?5 and v.cdate < ?6")
  ,
  @NamedQuery(name = "Vwmovementlist.getUnsuccesfullNumberOfInAdmissionForEvent", query = "SELECT count(v) FROM Vwmovementlist v WHERE v.direction = 'I' and v.venueId = ?3 and v.regionId = ?1 and v.ticketissuerId = ?2 and v.accept != 0 and v.eventId = ?4 and v.cdate > ?5 and v.cdate < ?6")

  ,
  @NamedQuery(name = "Vwmovementlist.getSuccesfullNumberOfInAdmission", query = "SELECT count(v) FROM Vwmovementlist v WHERE v.direction = 'I' and v.venueId = ?3 and v.regionId = ?1 and v.ticketissuerId = ?2 and v.accept = 0 and v.cdate > ?4 and v.cdate < ?5")
  ,
  @NamedQuery(name = "Vwmovementlist.getUnsuccesfullNumberOfInAdmission", query = "SELECT count(v) FROM Vwmovementlist v WHERE v.direction = 'I' and v.venueId = ?3 and v.regionId = ?1 and v.ticketissuerId = ?2 and v.accept != 0 and v.cdate > ?4 and v.cdate < ?5")
  
})
@Table(name = "VWMOVEMENTLIST")
public class Vwmovementlist implements Serializable {

  private static final long serialVersionUID = 1L;
  // Sole identifier of the entity; as a primitive long, a fresh instance holds 0 until it is set.
  @Id
  @Basic(optional = false)
  @Column(name = "MOVEMENT_ID")
  private long movementId;
  // Compared by exact equality in findByBarcode and in the barcode query, and counted distinct per
  // user; bean validation limits it to 100 characters.
  @Column(name = "BARCODE")
  @Size(max = 100)
  private String barcode;
  // Only the values 'I' and 'O' are counted by the grouped and count queries; rows with any other
  // or null value are filtered out or add to neither sum.
  @Column(name = "DIRECTION")
  private String direction;
  // Nullable; the queries split rows into accept = 0 and accept != 0, and a null value falls into
  // neither side.
  @Column(name = "ACCEPT")
  private Integer accept;
  // Full timestamp used for every time-range filter and for ordering barcode lookups.
  @Column(name = "CDATE")
  @Temporal(TemporalType.TIMESTAMP)
  private Date cdate;
  // Single-character column, boxed so it can be null; only findByIsonline matches on it.
  @Column(name = "ISONLINE")
  private Character isonline;
  @Column(name = "IDATE")
  @Temporal(TemporalType.TIMESTAMP)
  private Date idate;
  // The region, venue, ticket issuer and event ids below are boxed, so a null column maps to null
  // and matches no equality filter.
  @Column(name = "REGION_ID")
  private Integer regionId;
  @Column(name = "VENUE_ID")
  private Integer venueId;
  @Column(name = "TICKETISSUER_ID")
  private Integer ticketissuerId;
  // Null user ids form a single group in the per-user statistics, since GROUP BY treats all nulls
  // as one group.
  @Column(name = "USER_ID")
  private Integer userId;
  @Column(name = "EVENT_ID")
  private Integer eventId;
  @Column(name = "PROGRAMNAME")
  @Size(max = 100)
  private String programname;
  // Full timestamp mapping kept separate from cdate; no range query here uses it.
  @Column(name = "EVENTDATE")
  @Temporal(TemporalType.TIMESTAMP)
  private Date eventdate;
  @Column(name = "EVENTGUID")
  @Size(max = 50)
  private String eventguid;
  @Column(name = "FULLNAME")
  @Size(max = 100)
  private String fullname;
  // Validation caps this text at 19 characters.
  @Column(name = "ACCEPTTXT")
  @Size(max = 19)
  private String accepttxt;

  // Mapped as a date without time, and used with hcdate and m5cdate as the grouping key of the
  // Admission5MinStat queries; each distinct triple produces one result object.
  @Column(name = "DCDATE")
  @Temporal(TemporalType.DATE)
  private Date dcdate;
  // Integer grouping part passed as the second Admission5MinStat argument.
  @Column(name = "HCDATE")
  private Integer hcdate;
  // Not used by any grouped query here, only by its own finder.
  @Column(name = "MCDATE")
  private Integer mcdate;
  // Third grouping part; rows with equal dcdate and hcdate but different values here become
  // separate result objects.
  @Column(name = "M5CDATE")
  private Integer m5cdate;

  // No-argument constructor needed for the persistence provider to instantiate rows.
  public Vwmovementlist() {
  }

  public long getMovementId() {
    return movementId;
  }

  public void setMovementId(long movementId) {
    this.movementId = movementId;
  }

  public String getBarcode() {
    return barcode;
  }

  public void setBarcode(String barcode) {
    this.barcode = barcode;
  }

  public String getDirection() {
    return direction;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  // Returns the boxed value, so unboxing it into an int throws when the column was null.
  public Integer getAccept() {
    return accept;
  }

  public void setAccept(Integer accept) {
    this.accept = accept;
  }

  public Date getCdate() {
    return cdate;
  }

  public void setCdate(Date cdate) {
    this.cdate = cdate;
  }

  public Character getIsonline() {
    return isonline;
  }

  public void setIsonline(Character isonline) {
    this.isonline = isonline;
  }

  public Date getIdate() {
    return idate;
  }

  public void setIdate(Date idate) {
    this.idate = idate;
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

  public Integer getTicketissuerId() {
    return ticketissuerId;
  }

  public void setTicketissuerId(Integer ticketissuerId) {
    this.ticketissuerId = ticketissuerId;
  }

  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public Integer getEventId() {
    return eventId;
  }

  public void setEventId(Integer eventId) {
    this.eventId = eventId;
  }

  public String getProgramname() {
    return programname;
  }

  public void setProgramname(String programname) {
    this.programname = programname;
  }

  public Date getEventdate() {
    return eventdate;
  }

  public void setEventdate(Date eventdate) {
    this.eventdate = eventdate;
  }

  public String getEventguid() {
    return eventguid;
  }

  public void setEventguid(String eventguid) {
    this.eventguid = eventguid;
  }

  public String getFullname() {
    return fullname;
  }

  public void setFullname(String fullname) {
    this.fullname = fullname;
  }

  public String getAccepttxt() {
    return accepttxt;
  }

  public void setAccepttxt(String accepttxt) {
    this.accepttxt = accepttxt;
  }

  public Date getDcdate() {
    return dcdate;
  }

  public void setDcdate(Date dcdate) {
    this.dcdate = dcdate;
  }

  public Integer getHcdate() {
    return hcdate;
  }

  public void setHcdate(Integer hcdate) {
    this.hcdate = hcdate;
  }

  public Integer getMcdate() {
    return mcdate;
  }

  public void setMcdate(Integer mcdate) {
    this.mcdate = mcdate;
  }

  public Integer getM5cdate() {
    return m5cdate;
  }

  public void setM5cdate(Integer m5cdate) {
    this.m5cdate = m5cdate;
  }

}
