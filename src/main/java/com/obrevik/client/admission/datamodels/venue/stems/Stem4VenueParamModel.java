/*
 * Request body named ASGetVenues, whose one field, the server string, Jackson writes as AServer.
 */
package com.obrevik.client.admission.datamodels.venue.stems;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.obrevik.core.common.model.ParamModelBase;

@JsonRootName("ASGetVenues")
public class Stem4VenueParamModel  extends ParamModelBase {

		@JsonProperty("AServer")
		String aServer;
		
		public Stem4VenueParamModel(String aServer){
			this.aServer=aServer;
		}
		
		
}
