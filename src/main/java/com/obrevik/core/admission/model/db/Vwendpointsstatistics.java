/*
 * Maps a row of VWENDPOINTSSTATISTICS keyed by endpoint id, holding two nullable BigInteger
 * columns and one required long column, and serializes it to JSON or XML. Each named query filters
 * on a single column.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

@JacksonXmlRootElement
@Entity
@Table(name = "VWENDPOINTSSTATISTICS")
@NamedQueries({
    // findBySentcnt and findByInprocessingcnt take BigInteger parameters and findByCnt a long,
    // matching the field types; findByEndpointId takes an int.
    @NamedQuery(name = "Vwendpointsstatistics.findAll", query = "SELECT v FROM Vwendpointsstatistics v"),
    @NamedQuery(name = "Vwendpointsstatistics.findByEndpointId", query = "SELECT v FROM Vwendpointsstatistics v WHERE v.endpointId = :endpointId"),
    @NamedQuery(name = "Vwendpointsstatistics.findBySentcnt", query = "SELECT v FROM Vwendpointsstatistics v WHERE v.sentcnt = :sentcnt"),
    @NamedQuery(name = "Vwendpointsstatistics.findByInprocessingcnt", query = "SELECT v FROM Vwendpointsstatistics v WHERE v.inprocessingcnt = :inprocessingcnt"),
    @NamedQuery(name = "Vwendpointsstatistics.findByCnt", query = "SELECT v FROM Vwendpointsstatistics v WHERE v.cnt = :cnt")})
public class Vwendpointsstatistics implements Serializable {
    private static final long serialVersionUID = 1L;
    
    // Primitive id, so an object made with the no-argument constructor reads 0 until set.
    @Id
    @Basic(optional = false)
    @NotNull
    @Column(name = "ENDPOINT_ID")
    @JsonProperty("endpointid")
    private int endpointId;
    
    // BigInteger and nullable: a null column reaches callers as null, so check before arithmetic.
    // The value is not limited to the long range.
    @Column(name = "SENTCNT")
    @JsonProperty("sentcnt")
    private BigInteger sentcnt;
    
    @Column(name = "INPROCESSINGCNT")
    @JsonProperty("inprocessingcnt")
    private BigInteger inprocessingcnt;
    
    // Primitive long declared non-optional, unlike the two BigInteger counts; a fresh object holds
    // 0.
    @Basic(optional = false)
    @NotNull
    @Column(name = "CNT")
    @JsonProperty("cnt")
    private long cnt;

    public Vwendpointsstatistics() {
    }

    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    public BigInteger getSentcnt() {
        return sentcnt;
    }

    public void setSentcnt(BigInteger sentcnt) {
        this.sentcnt = sentcnt;
    }

    public BigInteger getInprocessingcnt() {
        return inprocessingcnt;
    }

    public void setInprocessingcnt(BigInteger inprocessingcnt) {
        this.inprocessingcnt = inprocessingcnt;
    }

    public long getCnt() {
        return cnt;
    }

    public void setCnt(long cnt) {
        this.cnt = cnt;
    }
  
}
