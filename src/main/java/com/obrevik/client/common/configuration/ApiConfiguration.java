/*
 * A mutable holder of the values an API client needs: login and token, the parts of the server
 * URL, the socket and connection timeouts, and an app id. Fields are protected so subclasses can
 * set them directly, and no setter checks its input. Unset strings stay null and the timeouts
 * start at 0.
 */
package com.obrevik.client.common.configuration;

/**
 * Connection settings shared by every API: where the server is, who logs in, and the timeouts.
 */
public class ApiConfiguration {

   /**
    * Login name, password and token are kept side by side; nothing here decides which one a
    * request sends.
    */
   protected String userLogon;
   protected String userPassword;
   protected String userToken;
   /**
    * Scheme, host, port, path and version are stored separately; each is a URL part left for the
    * caller to join.
    */
   protected String apiScheme;
   protected String apiHost;
   // -1 leaves the port out of the URL
   protected int apiPort = -1;
   protected String apiPath;
   protected String apiVersion;
   protected int socketTimeout;
   protected int connectionTimeout;
   protected String appId;

   public String getUserLogon() {
      return userLogon;
   }

   public void setUserLogon(String userLogon) {
      this.userLogon = userLogon;
   }

   public String getUserPassword() {
      return userPassword;
   }

   public void setUserPassword(String userPassword) {
      this.userPassword = userPassword;
   }

   public String getUserToken() {
      return userToken;
   }

   public void setUserToken(String userToken) {
      this.userToken = userToken;
   }

   public String getApiScheme() {
      return apiScheme;
   }

   public void setApiScheme(String apiScheme) {
      this.apiScheme = apiScheme;
   }

   public String getApiHost() {
      return apiHost;
   }

   public void setApiHost(String apiHost) {
      this.apiHost = apiHost;
   }

   public int getApiPort() {
      return apiPort;
   }

   /**
    * Passing -1 removes the port from the URL again.
    */
   public void setApiPort(int apiPort) {
      this.apiPort = apiPort;
   }

   public String getApiPath() {
      return apiPath;
   }

   public void setApiPath(String apiPath) {
      this.apiPath = apiPath;
   }

   public String getApiVersion() {
      return apiVersion;
   }

   public void setApiVersion(String apiVersion) {
      this.apiVersion = apiVersion;
   }

   public int getSocketTimeout() {
      return socketTimeout;
   }

   public void setSocketTimeout(int socketTimeout) {
      this.socketTimeout = socketTimeout;
   }

   public int getConnectionTimeout() {
      return connectionTimeout;
   }

   public void setConnectionTimeout(int connectionTimeout) {
      this.connectionTimeout = connectionTimeout;
   }

   public String getAppId() {
      return appId;
   }

   public void setAppId(String appId) {
      this.appId = appId;
   }
}
