/*
 * Maps rows of VWREPARENASTAT01 to an entity with a sector name and six count columns. Its
 * identity is an embedded Vwreparenastat01PK of region, venue, audit, sector, event and price. The
 * key parts are exposed as flat properties: each getter and setter reads or writes the embedded id
 * object. The no-argument constructor creates that object first, so the setters have a target
 * during deserialization. JSON output hides the id itself and shows its parts under lowercase
 * names next to the counts.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Ignoring id keeps the nested key object out of JSON; its parts still appear through regionid,
 * eventid and the other annotated accessors below.
 */
@JsonIgnoreProperties(value = {"id"})
@JacksonXmlRootElement
@Entity
@NamedQueries({
  // findByRegionIdAndVenueIdAndEventId binds ?1 region, ?2 venue and ?3 event, unlike the movement
  // queries, which put ticket issuer in the second position. Finders on key parts navigate through
  // v.id, while the others compare fields of this class directly.
  @NamedQuery(name = "Vwreparenastat01.findAll", query = "SELECT v FROM Vwreparenastat01 v")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByRegionId", query = "SELECT v FROM Vwreparenastat01 v WHERE v.id.regionId = :regionId")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByVenueId", query = "SELECT v FROM Vwreparenastat01 v WHERE v.id.venueId = :venueId")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByAuditId", query = "SELECT v FROM Vwreparenastat01 v WHERE v.id.auditId = :auditId")
  ,
  @NamedQuery(name = "Vwreparenastat01.findBySectorId", query = "SELECT v FROM Vwreparenastat01 v WHERE v.id.sectorId = :sectorId")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByEventId", query = "SELECT v FROM Vwreparenastat01 v WHERE v.id.eventId = :eventId")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByPrice", query = "SELECT v FROM Vwreparenastat01 v WHERE v.id.price = :price")
  ,
  @NamedQuery(name = "Vwreparenastat01.findBySectorname", query = "SELECT v FROM Vwreparenastat01 v WHERE v.sectorname = :sectorname")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByCnt", query = "SELECT v FROM Vwreparenastat01 v WHERE v.cnt = :cnt")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByMcnt", query = "SELECT v FROM Vwreparenastat01 v WHERE v.mcnt = :mcnt")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByDiscountcnt", query = "SELECT v FROM Vwreparenastat01 v WHERE v.discountcnt = :discountcnt")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByMdiscountcnt", query = "SELECT v FROM Vwreparenastat01 v WHERE v.mdiscountcnt = :mdiscountcnt")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByFreecnt", query = "SELECT v FROM Vwreparenastat01 v WHERE v.freecnt = :freecnt")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByMfreecnt", query = "SELECT v FROM Vwreparenastat01 v WHERE v.mfreecnt = :mfreecnt")
  ,
  @NamedQuery(name = "Vwreparenastat01.findByRegionIdAndVenueIdAndEventId", query = "SELECT v FROM Vwreparenastat01 v WHERE v.id.regionId = ?1 AND v.id.venueId = ?2 AND v.id.eventId = ?3")
})
@Table(name = "VWREPARENASTAT01")
public class Vwreparenastat01 implements Serializable {

  private static final long serialVersionUID = 1L;
  // Shared, mutable key object: every key accessor delegates to it, so replacing or nulling it
  // changes what all of them see.
  @EmbeddedId
  protected Vwreparenastat01PK id;

  @Column(name = "SECTORNAME")
  @Size(max = 100)
  @JsonProperty("sectorname")
  private String sectorname;

  // Primitive and not optional, so it always holds a number, 0 on a new instance; the other counts
  // are BigInteger and may be null.
  @Basic(optional = false)
  @NotNull
  @Column(name = "CNT")
  @JsonProperty("cnt")
  private long cnt;

  @Column(name = "DISCOUNTCNT")
  @JsonProperty("discountcnt")
  private BigInteger discountcnt;

  @Column(name = "FREECNT")
  @JsonProperty("freecnt")
  private BigInteger freecnt;

  @Column(name = "MCNT")
  @JsonProperty("mcnt")
  private BigInteger mcnt;

  @Column(name = "MDISCOUNTCNT")
  @JsonProperty("mdiscountcnt")
  private BigInteger mdiscountcnt;

  @Column(name = "MFREECNT")
  @JsonProperty("mfreecnt")
  private BigInteger mfreecnt;

  public Vwreparenastat01() {
    this.id = new Vwreparenastat01PK();
  }

  // Stores the given key as is; passing null makes every key getter and setter throw
  // NullPointerException.
  public Vwreparenastat01(Vwreparenastat01PK id) {
    this.id = id;
  }

  // Builds a new key from the six parts; auditId and price are objects and may be null, while the
  // other parts are primitive.
  public Vwreparenastat01(int regionId, int venueId, Integer auditId, int sectorId, int eventId, BigDecimal price) {
    this.id = new Vwreparenastat01PK(regionId, venueId, auditId, sectorId, eventId, price);
  }

  // Each key getter and setter pair from here on shares one JSON name, so a round trip writes the
  // value back into the same key field it was read from.
  @JsonGetter("regionid")
  public int getRegionId() {
    return this.id.getRegionId();
  }

  @JsonSetter("regionid")
  public void setRegionId(int regionId) {
    this.id.setRegionId(regionId);
  }

  @JsonGetter("venueid")
  public int getVenueId() {
    return this.id.getVenueId();
  }

  @JsonSetter("venueid")
  public void setVenueId(int venueId) {
    this.id.setVenueId(venueId);
  }

  @JsonGetter("auditid")
  public Integer getAuditId() {
    return this.id.getAuditId();
  }

  @JsonSetter("auditid")
  public void setAuditId(Integer auditId) {
    this.id.setAuditId(auditId);
  }

  @JsonGetter("sectorid")
  public int getSectorId() {
    return this.id.getSectorId();
  }

  @JsonSetter("sectorid")
  public void setSectorId(int sectorId) {
    this.id.setSectorId(sectorId);
  }

  @JsonGetter("eventid")
  public int getEventId() {
    return this.id.getEventId();
  }

  @JsonSetter("eventid")
  public void setEventId(int eventId) {
    this.id.setEventId(eventId);
  }

  @JsonGetter("price")
  public BigDecimal getPrice() {
    return this.id.getPrice();
  }

  @JsonSetter("price")
  public void setPrice(BigDecimal price) {
    this.id.setPrice(price);
  }

  public String getSectorname() {
    return sectorname;
  }

  public void setSectorname(String sectorname) {
    this.sectorname = sectorname;
  }

  public long getCnt() {
    return cnt;
  }

  public void setCnt(long cnt) {
    this.cnt = cnt;
  }

  public BigInteger getMcnt() {
    return mcnt;
  }

  public void setMcnt(BigInteger mcnt) {
    this.mcnt = mcnt;
  }

  public BigInteger getDiscountcnt() {
    return discountcnt;
  }

  public void setDiscountcnt(BigInteger discountcnt) {
    this.discountcnt = discountcnt;
  }

  public BigInteger getMdiscountcnt() {
    return mdiscountcnt;
  }

  public void setMdiscountcnt(BigInteger mdiscountcnt) {
    this.mdiscountcnt = mdiscountcnt;
  }

  public BigInteger getFreecnt() {
    return freecnt;
  }

  public void setFreecnt(BigInteger freecnt) {
    this.freecnt = freecnt;
  }

  public BigInteger getMfreecnt() {
    return mfreecnt;
  }

  public void setMfreecnt(BigInteger mfreecnt) {
    this.mfreecnt = mfreecnt;
  }

  // Returns the live key object rather than a new one, so changes made to it show up in the
  // delegating accessors.
  public Vwreparenastat01PK getId() {
    return this.id;
  }

  // Replaces the key wholesale; the delegating accessors then read and write the new object.
  public void setId(Vwreparenastat01PK id) {
    this.id = id;
  }

}
