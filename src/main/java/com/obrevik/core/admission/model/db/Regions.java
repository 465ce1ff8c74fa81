/*
 * JPA entity for the REGIONS table that Jackson also writes as an XML root element; its one field,
 * the REGION_ID key, appears in JSON and XML under the name regionid.
 */
package com.obrevik.core.admission.model.db;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * A region of the get_regions result.
 */
@JacksonXmlRootElement
@Entity
@Table(name = "REGIONS")
public class Regions implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @NotNull
    @Column(name = "REGION_ID")
    @JsonProperty("regionid")
    private Integer regionId;
}
