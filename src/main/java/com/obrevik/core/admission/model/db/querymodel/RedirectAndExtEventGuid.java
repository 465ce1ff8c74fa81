/*
 * Holds an endpoint id, an ext event GUID string and a comm type id. Each private field is reached
 * through a getter and setter pair that share one lowercase JSON name, so reading and writing use
 * the same key.
 */
package com.obrevik.core.admission.model.db.querymodel;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

public class RedirectAndExtEventGuid {

	/**
	 * The no-argument constructor lets Jackson create an empty instance and then fill it through
	 * the annotated setters.
	 */
	public RedirectAndExtEventGuid() {
	}
	
	public RedirectAndExtEventGuid(int endpointId,
					String exteventguid,
					int commTypeId) {
		this.endpointId = endpointId;
		this.exteventguid = exteventguid;
		this.commTypeId = commTypeId;
	}
	
	private int endpointId;

	/**
	 * The getter and setter both name "endpointid", so the JSON key is the same in both
	 * directions.
	 */
	@JsonGetter("endpointid")
	public int getEndpointId() {
		return endpointId;
	}

	@JsonSetter("endpointid")
	public void setEndpointId(int endpointId) {
		this.endpointId = endpointId;
	}
	
	private String exteventguid;

	@JsonGetter("exteventguid")
	public String getExteventguid() {
		return exteventguid;
	}

	@JsonSetter("exteventguid")
	public void setExteventguid(String exteventguid) {
		this.exteventguid = exteventguid;
	}

	private int commTypeId;

	@JsonGetter("commtypeid")
	public int getCommTypeId() {
		return commTypeId;
	}

	@JsonSetter("commtypeid")
	public void setCommTypeId(int commTypeId) {
		this.commTypeId = commTypeId;
	}
	
	
	
}
