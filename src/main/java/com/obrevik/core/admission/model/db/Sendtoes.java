/*
 * Maps a row of the SENDTOES table holding a text payload addressed to an endpoint id, with a sent
 * flag, three timestamps and an error count and description, and serializes it through Jackson.
 * The id comes from a database identity column, so it stays null until the row is persisted. Two
 * queries look only at rows whose sent flag is false: one lists ids for an endpoint below an error
 * limit and one loads a single row by id. The remaining queries each filter on a single column.
 * Identity in equals and hashCode rests on the id alone.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JacksonXmlRootElement
@Entity
@Table(name = "SENDTOES")
@NamedQueries({
        @NamedQuery(name = "Sendtoes.findAll", query = "SELECT s FROM Sendtoes s")
        , @NamedQuery(name = "Sendtoes.findBySendtoesId", query = "SELECT s FROM Sendtoes s WHERE s.sendtoesId = ?1")
        , @NamedQuery(name = "Sendtoes.findByIdate", query = "SELECT s FROM Sendtoes s WHERE s.idate = :idate")
        , @NamedQuery(name = "Sendtoes.findBySent", query = "SELECT s FROM Sendtoes s WHERE s.sent = :sent")
        , @NamedQuery(name = "Sendtoes.findBySdate", query = "SELECT s FROM Sendtoes s WHERE s.sdate = :sdate")
        , @NamedQuery(name = "Sendtoes.findByEdate", query = "SELECT s FROM Sendtoes s WHERE s.edate = :edate")
        , @NamedQuery(name = "Sendtoes.findByErrcnt", query = "SELECT s FROM Sendtoes s WHERE s.errcnt = :errcnt")
        , @NamedQuery(name = "Sendtoes.findByErrdesc", query = "SELECT s FROM Sendtoes s WHERE s.errdesc = :errdesc")
        , @NamedQuery(name = "Sendtoes.findByDatatext", query = "SELECT s FROM Sendtoes s WHERE s.datatext = :datatext")
        , @NamedQuery(name = "Sendtoes.findByEndpointId", query = "SELECT s FROM Sendtoes s WHERE s.endpointId = :endpointId")
        , @NamedQuery(name = "Sendtoes.findByEndpointIdAndErrcnt", query = "SELECT s.sendtoesId FROM Sendtoes s WHERE s.sent = FALSE AND s.endpointId = ?1 AND ((s.errcnt IS NULL) OR (s.errcnt < ?2))")
        , @NamedQuery(name = "Sendtoes.findByUnsentSendtoesId", query = "SELECT s FROM Sendtoes s WHERE s.sent = FALSE AND s.sendtoesId = ?1")
})
public class Sendtoes implements Serializable {

    // <editor-fold defaultstate="collapsed" desc="variables">
    private static final long serialVersionUID = 1L;
    // Generated by a database identity column, so it is null on a new instance until the insert
    // has run.
    @JsonProperty(value = "sendtoesid")
    @Id
    @Basic(optional = false)
    @Column(name = "SENDTOES_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long sendtoesId;
    @JsonProperty(value = "idate")
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date idate;
    // Primitive boolean, so a new instance starts as false, which is the value the unsent-row
    // queries look for.
    @JsonProperty(value = "sent")
    @Basic(optional = false)
    @NotNull
    @Column(name = "SENT")
    private boolean sent;
    @JsonProperty(value = "sdate")
    @Column(name = "SDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date sdate;
    @JsonProperty(value = "edate")
    @Column(name = "EDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date edate;
    // Nullable; the unsent-row query treats null like a count below any limit.
    @JsonProperty(value = "errcnt")
    @Column(name = "ERRCNT")
    private Integer errcnt;
    @JsonProperty(value = "errdesc")
    @Column(name = "ERRDESC")
    @Size(max = 200)
    private String errdesc;
    // Must hold between 1 and 4000 characters, so an empty payload fails validation.
    @JsonProperty(value = "datatext")
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 4000)
    @Column(name = "DATATEXT")
    private String datatext;
    // Primitive int, so an instance built without it holds endpoint 0.
    @JsonProperty(value = "endpointid")
    @Basic(optional = false)
    @NotNull
    @Column(name = "ENDPOINT_ID")
    private int endpointId;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="constructs">
    public Sendtoes() {
    }

    public Sendtoes(Long sendtoesId) {
        this.sendtoesId = sendtoesId;
    }

    // Fills the id and all four columns declared non-null; the optional sdate, edate, errcnt and
    // errdesc stay null.
    public Sendtoes(Long sendtoesId, Date idate, boolean sent, String datatext, int endpointId) {
        this.sendtoesId = sendtoesId;
        this.idate = idate;
        this.sent = sent;
        this.datatext = datatext;
        this.endpointId = endpointId;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getters, setters">
    public Long getSendtoesId() {
        return sendtoesId;
    }

    public void setSendtoesId(Long sendtoesId) {
        this.sendtoesId = sendtoesId;
    }

    public Date getIdate() {
        return idate;
    }

    public void setIdate(Date idate) {
        this.idate = idate;
    }

    public boolean getSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public Date getSdate() {
        return sdate;
    }

    public void setSdate(Date sdate) {
        this.sdate = sdate;
    }

    public Date getEdate() {
        return edate;
    }

    public void setEdate(Date edate) {
        this.edate = edate;
    }

    public Integer getErrcnt() {
        return errcnt;
    }

    public void setErrcnt(Integer errcnt) {
        this.errcnt = errcnt;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public void setErrdesc(String errdesc) {
        this.errdesc = errdesc;
    }

    public String getDatatext() {
        return datatext;
    }

    public void setDatatext(String datatext) {
        this.datatext = datatext;
    }

    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="eq, hash, toString">
    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id's hash, or 0 before the id is assigned.
        hash += (sendtoesId != null ? sendtoesId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Sendtoes)) {
            return false;
        }
        Sendtoes other = (Sendtoes) object;
        // Two instances whose ids are both still null compare equal, so unsaved rows collapse into
        // one entry in a HashSet.
        if ((this.sendtoesId == null && other.sendtoesId != null) || (this.sendtoesId != null && !this.sendtoesId.equals(other.sendtoesId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.obrevik.core.admission.model.db.Sendtoes[ sendtoesId=" + sendtoesId + " ]";
    }
    // </editor-fold>

}
