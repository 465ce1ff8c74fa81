/*
 * Carries the settings an admission API client needs: the inherited credential, endpoint and
 * timeout fields plus the admission server name, database guid, ticket issuer, region and API
 * type. Objects are filled through setters after the no-argument constructor, or duplicated with
 * the copy constructor.
 */
package com.obrevik.client.admission.configuration;

import com.obrevik.client.admission.api.AdmissionApiType;
import com.obrevik.client.common.configuration.ApiConfiguration;

public class AdmissionApiConfiguration extends ApiConfiguration {

   /**
    * Package-private, so classes in this package can read and write these directly without going
    * through the setters.
    */
   AdmissionApiType apiType;
   String admissionServerName;
   String dataBaseGuid;
   int ticketIssuerId;
   int regionId;

   /**
    * Leaves the int ids at 0 and the references null until setters run.
    */
   public AdmissionApiConfiguration() {}

   /**
    * Shallow copy: every field declared here and each listed inherited field is assigned by
    * reference, so both objects share the same enum and String instances. A null config throws
    * NullPointerException at the first field read.
    */
   public AdmissionApiConfiguration(AdmissionApiConfiguration config) {
      userLogon = config.userLogon;
      userPassword = config.userPassword;
      userToken = config.userToken;
      apiScheme = config.apiScheme;
      apiHost = config.apiHost;
      apiPort = config.apiPort;
      apiPath = config.apiPath;
      apiVersion = config.apiVersion;
      socketTimeout = config.socketTimeout;
      connectionTimeout = config.connectionTimeout;
      this.apiType = config.apiType;
      this.admissionServerName = config.admissionServerName;
      this.dataBaseGuid = config.dataBaseGuid;
      this.ticketIssuerId = config.ticketIssuerId;
      this.regionId = config.regionId;
      this.appId = config.appId;
   }

   public AdmissionApiType getApiType() {
      return apiType;
   }

   public void setApiType(final AdmissionApiType suspendType) {
      this.apiType = suspendType;
   }

   public String getAdmissionServerName() {
      return admissionServerName;
   }

   public void setAdmissionServerName(String admissionServerName) {
      this.admissionServerName = admissionServerName;
   }

   public void setDataBaseGuid(String dataBaseGuid) {
      this.dataBaseGuid = dataBaseGuid;
   }

   public String getDataBaseGuid() {
      return dataBaseGuid;
   }

   public int getTicketIssuerId() {
      return ticketIssuerId;
   }

   public void setTicketIssuerId(int ticketIssuerId) {
      this.ticketIssuerId = ticketIssuerId;
   }

   public int getRegionId() {
      return regionId;
   }

   public void setRegionId(int regionId) {
      this.regionId = regionId;
   }

}
