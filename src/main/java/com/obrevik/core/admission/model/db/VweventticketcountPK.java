/*
 * Holds a value made of three ints (region, venue and event ids) that JPA can embed, with column
 * names for the mapping and the JSON names regionid, venueid and eventid. Equality and hashing
 * both use all three fields, so two instances with the same ids match as map keys or as
 * persistence identifiers.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class VweventticketcountPK implements Serializable {

  @Basic(optional = false)
  @NotNull
  @JsonProperty("regionid")
  @Column(name = "REGION_ID")
  private int regionId;

  @Basic(optional = false)
  @NotNull
  @JsonProperty("venueid")
  @Column(name = "VENUE_ID")
  private int venueId;

  @Basic(optional = false)
  @NotNull

  @JsonProperty("eventid")
  @Column(name = "EVENT_ID")
  private int eventId;

  public VweventticketcountPK() {
  }

  public VweventticketcountPK(int regionId, int venueId, int eventId) {
    this.regionId = regionId;
    this.venueId = venueId;
    this.eventId = eventId;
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

  /**
   * Folds the ids in with multiplier 73, starting from seed 7. For ids 1, 2 and 3 this gives
   * 7*73+1=512, then 512*73+2=37378, then 37378*73+3=2728597. Large ids wrap in int arithmetic,
   * and the result stays consistent with equals.
   */
  @Override
  public int hashCode() {
    int hash = 7;
    hash = 73 * hash + this.regionId;
    hash = 73 * hash + this.venueId;
    hash = 73 * hash + this.eventId;

    return hash;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null) {
      return false;
    }
    // Requires an exact class match, so an instance of a subclass never equals this one, even with
    // the same ids.
    if (getClass() != object.getClass()) {
      return false;
    }
    final VweventticketcountPK other = (VweventticketcountPK) object;
    if (this.regionId != other.regionId) {
      return false;
    }
    if (this.venueId != other.venueId) {
      return false;
    }
    if (this.eventId != other.eventId) {
      return false;
    }

    return true;
  }

  @Override
  public String toString() {
    return "VweventticketcountPK{"
      + "regionId=" + regionId
      + ", venueId=" + venueId
      + ", eventId=" + eventId
      + '}';
  }
}
