/*
 * Process-wide singleton built once by init. It loads stored credentials and an app id, parses
 * network.xml from the assets into an admission configuration, and then builds only the admission
 * and/or login API objects named in the EnumSet. Every static accessor goes through the single
 * instance, so init must succeed before any of them is called. The admission API is either a
 * database-backed offline one or one of three network variants picked by the stored server type,
 * and setAdmissionAPI can repeat that choice later. Credentials are mirrored to preferences, and
 * logout clears them together with the user token held in the shared configuration.
 */
package com.obrevik.admission.manager;

import android.content.Context;

import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.client.admission.api.AdmissionApiNetworkItas;
import com.obrevik.client.admission.api.AdmissionApiNetworkStem4;
import com.obrevik.client.admission.api.AdmissionApiNetworkStem5;
import com.obrevik.client.admission.api.AdmissionApiOffline;
import com.obrevik.client.admission.api.AdmissionApiType;
import com.obrevik.client.admission.api.IAdmissionApi;
import com.obrevik.client.admission.api.ILoginServerApi;
import com.obrevik.client.admission.api.LoginServerApiNetwork;
import com.obrevik.client.admission.configuration.AdmissionApiConfiguration;
import com.obrevik.client.android.executor.AndroidApiCallTaskExecutorFactory;
import com.obrevik.client.android.manager.NetworkManager;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.common.communication.ApiCallTaskExecutorFactory;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.EnumSet;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Initializes and keeps references to the app's Apis.
 */
public class ApiManager {

    /**
     * Selects which APIs the constructor builds; the getter for an API that was not requested
     * returns null.
     */
    public static enum Api {
        ADMISSION,
        LOGIN,
    }

    /**
     * Tag names read from network.xml; each tag's first occurrence is used.
     */
    private static final String API_VERSION = "version";
    private static final String API_CONNECTION_TIMEOUT = "connectionTimeout";
    private static final String API_SOCKET_TIMEOUT = "socketTimeout";
    private static final String LOGIN_SERVER_ADDRESS = "loginServerAddress";

    private static final String NETWORK_CONFIG_FILE = "network.xml";

    private static ApiManager instance;

    private Context context;

    private EnumSet<Api> apis;

    private IAdmissionApi admissionApi;
    private AdmissionApiConfiguration admissionApiConfiguration;
    private ILoginServerApi loginServerApi;

    private String userName;
    private String password;
    private String appID;

    private ApiManager(Context context, EnumSet<Api> apis) throws Exception {
        // The executor factory is registered before any API object is created.
        ApiCallTaskExecutorFactory.setImplementation( new AndroidApiCallTaskExecutorFactory() );
        this.context = context;
        this.apis = apis;

        // User data must load first, because createApiConfiguration copies appID into the
        // configuration; in the reverse order a first launch would get a null app id.
        initUserData();
        initAPIs();
    }

    private void initAPIs() throws Exception {
        Document doc;
        try (InputStream input = context.getAssets().open(NETWORK_CONFIG_FILE)) {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Entity references in the asset are not expanded while parsing.
            dbFactory.setExpandEntityReferences(false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            doc = dBuilder.parse(input);
        }
        // Merges adjacent text nodes, so each value is read as a single node.
        doc.getDocumentElement().normalize();
        Element config = doc.getDocumentElement();
        // The configuration is built even when only LOGIN is requested, because the login
        // configuration is copied from it.
        createApiConfiguration(config);

        if(apis.contains(Api.ADMISSION)) {
            initAdmissionAPI();
        }

        if(apis.contains(Api.LOGIN)) {
            initLoginServerAPI(config);
        }
    }

    private void createApiConfiguration(Element config) {
        admissionApiConfiguration = new AdmissionApiConfiguration();

        // Each of these tags must exist: a missing tag makes item(0) return null and the call
        // fails, and a non-numeric timeout makes parseInt throw, which aborts init.
        admissionApiConfiguration.setApiVersion(config.getElementsByTagName(API_VERSION).item(0).getTextContent());

        admissionApiConfiguration.setSocketTimeout(Integer.parseInt(config.getElementsByTagName(API_SOCKET_TIMEOUT).item(0).getTextContent()));
        admissionApiConfiguration.setConnectionTimeout(Integer.parseInt(config.getElementsByTagName(API_CONNECTION_TIMEOUT).item(0).getTextContent()));
        admissionApiConfiguration.setAppId(appID);
        // The default "3" selects the third AdmissionApiType; a value outside 1 to the number of
        // types throws ArrayIndexOutOfBoundsException, which is not caught here.
        int typePosition = Integer.parseInt(PrefsManager.getString("server_type", "3"));
        try {
            // With an empty stored address, the scheme, host, path and port stay unset. The port
            // always comes from the "server_port" preference (default 8080), not from the URI.
            URI serverUri = new URI(PrefsManager.getString("server_address", ""));
            if(!serverUri.toString().equals("")) {
                admissionApiConfiguration.setApiScheme(serverUri.getScheme());
                admissionApiConfiguration.setApiHost(serverUri.getHost());
                admissionApiConfiguration.setApiPath(serverUri.getPath());
                admissionApiConfiguration.setApiPort(Integer.parseInt(PrefsManager.getString("server_port", "8080")));
            }
            // stored server type is 1-based
            admissionApiConfiguration.setApiType(AdmissionApiType.values()[typePosition-1]);

        } catch (URISyntaxException e) {
            // A malformed address also skips setApiType, so the API type is left unset.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the admission API on the existing instance, for example after the working mode or
     * connectivity changes. It uses the same rules as initAdmissionAPI and requires init to have
     * run first.
     */
    public static void setAdmissionAPI() {
        // working mode 2 or no connection forces the offline api
        if(Integer.parseInt(PrefsManager.getString("working_mode", "1")) == 2 ||
                !NetworkManager.getInstance().isOnline()) {
            instance.admissionApi = new AdmissionApiOffline(DatabaseManager.getInstance());
            return;
        }
        // A type not listed below leaves the previous admission API in place.
        switch(instance.admissionApiConfiguration.getApiType()) {
            case STEM4:
                instance.admissionApi = new AdmissionApiNetworkStem4(instance.admissionApiConfiguration, NetworkManager.getInstance());
                break;
            case STEM5:
                instance.admissionApi = new AdmissionApiNetworkStem5(instance.admissionApiConfiguration, NetworkManager.getInstance());
                break;
            case ITAS:
                instance.admissionApi = new AdmissionApiNetworkItas(instance.admissionApiConfiguration, NetworkManager.getInstance());
                break;
        }
    }

    /**
     * Called only from the constructor, when ADMISSION was requested; if the type matches no case,
     * admissionApi stays null.
     */
    private void initAdmissionAPI() {
        // working mode 2 or no connection forces the offline api
        if(Integer.parseInt(PrefsManager.getString("working_mode", "1")) == 2 ||
                !NetworkManager.getInstance().isOnline()) {
            admissionApi = new AdmissionApiOffline(DatabaseManager.getInstance());
            return;
        }
        switch(admissionApiConfiguration.getApiType()) {
            case STEM4:
                admissionApi = new AdmissionApiNetworkStem4(admissionApiConfiguration, NetworkManager.getInstance() );
                break;
            case STEM5:
                admissionApi = new AdmissionApiNetworkStem5(admissionApiConfiguration, NetworkManager.getInstance() );
                break;
            case ITAS:
                admissionApi = new AdmissionApiNetworkItas(admissionApiConfiguration, NetworkManager.getInstance() );
                break;
        }
    }

    private void initLoginServerAPI(Element config) throws URISyntaxException {
        // same version, app id and timeouts as the admission server, at the address in network.xml
        AdmissionApiConfiguration loginServerConfiguration = new AdmissionApiConfiguration(admissionApiConfiguration);
        URI loginServerUri = new URI(config.getElementsByTagName(LOGIN_SERVER_ADDRESS).item(0).getTextContent());
        loginServerConfiguration.setApiScheme(loginServerUri.getScheme());
        loginServerConfiguration.setApiHost(loginServerUri.getHost());
        loginServerConfiguration.setApiPort(loginServerUri.getPort());
        loginServerConfiguration.setApiPath(loginServerUri.getPath());
        loginServerApi = new LoginServerApiNetwork(loginServerConfiguration, NetworkManager.getInstance());
    }

    /**
     * Name and password are null until stored. The app id is generated once and persisted, so it
     * stays the same across later launches.
     */
    private void initUserData() {
        userName = PrefsManager.getString("userName", null);
        password = PrefsManager.getString("password", null);
        appID = PrefsManager.getString("appID", null);
        if(appID == null) {
            appID = UUID.randomUUID().toString();
            PrefsManager.putString("appID", appID);
        }
    }

    /**
     * A second call throws. If the constructor throws, instance stays null and init can be called
     * again.
     */
    public static void init(Context context, EnumSet<Api> apis) throws Exception {
        if (instance != null) {
            throw new Exception("ApiManager already initialized!");
        }

        instance = new ApiManager(context, apis);
    }

    public static AdmissionApiConfiguration getApiConfiguration(){
        return instance.admissionApiConfiguration;
    }

    public static IAdmissionApi getAdmissionApi() {
        return instance.admissionApi;
    }

    public static ILoginServerApi getLoginServerApi() {
        return instance.loginServerApi;
    }

    public static String getUserName() {
        return instance.userName;
    }

    /**
     * Kept in memory and in preferences, so the next init reloads it.
     */
    public static void setUserName(String userName) {
        instance.userName = userName;
        PrefsManager.putString("userName", userName);
    }

    public static String getPassword() {
        return instance.password;
    }

    public static void setPassword(String password) {
        instance.password = password;
        PrefsManager.putString("password", password);
    }

    /**
     * A false answer is not side-effect free: if the token, name or password is missing, logout
     * runs and also removes any stored name and password.
     */
    public static boolean isUserIn() {
        boolean isIn = false;
        if (instance.admissionApiConfiguration.getUserToken() != null && instance.userName != null && instance.password != null) {
            isIn = true;
        } else {
            logout();
        }
        return isIn;
    }

    public static void logout() {
        instance.password = null;
        instance.userName = null;
        PrefsManager.remove("password");
        PrefsManager.remove("userName");
        // The token lives in the shared admission configuration, so clearing it here affects what
        // getApiConfiguration returns afterwards.
        ApiManager.getApiConfiguration().setUserToken(null);
    }
}
