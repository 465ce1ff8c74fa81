/*
 * Routes admission work (login, event and ticket fetches, barcode checks, offline upload) to the
 * API held by ApiManager, reading its settings from PrefsManager. A singleton keeps the context
 * used to start the upload service, while the usage mode is static and set at init from
 * working_mode. login picks the path: an offline API opens the event screen directly,
 * connection_mode "1" goes to the login server, and any other value logs in with the stored server
 * settings. init must run before uploadOfflineMovement, which uses the stored context.
 */
package com.obrevik.admission.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.service.UploadOfflineMovementsService;
import com.obrevik.admission.util.Constants;
import com.obrevik.client.admission.api.AdmissionApiOffline;
import com.obrevik.client.admission.api.AdmissionApiType;
import com.obrevik.client.admission.configuration.AdmissionApiConfiguration;
import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.client.admission.datamodels.event.EventParamModel;
import com.obrevik.client.admission.datamodels.ticket.TicketParamModel;
import com.obrevik.client.admission.datamodels.ticket.TicketResultModel;
import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.LoginResponse;
import com.obrevik.client.admission.datamodels.user.loginserver.ServerSettingsResult;
import com.obrevik.client.android.callback.CallbackBase;
import com.obrevik.client.android.manager.NetworkManager;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.android.manager.UIManager;
import com.obrevik.client.common.communication.ICallback;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;

public class AdmissionController {

    public enum UsageMode {
        ONLINE,
        OFFLINE
    }

    /**
     * Set by init from working_mode and replaceable through setActualUsageMode; getTickets
     * branches on it.
     */
    private static UsageMode mActualUsageMode;
    public static void setActualUsageMode(UsageMode actualUsageMode) {
        mActualUsageMode = actualUsageMode;
    }

    public static int getActualUsageModeInt() {
        // ONLINE gives 0; OFFLINE, and also null, gives 1.
        return mActualUsageMode == UsageMode.ONLINE ? 0 : 1;
    }

    private static AdmissionController instance;
    private Context context;

    private AdmissionController() {}

    public static void init(Context context) {
        // A second call throws, so init runs once per process.
        if(instance != null) throw new IllegalStateException("AdmissionController already initialized!");
        else {
            instance = new AdmissionController();

            instance.context = context;
            
            // working_mode "2" gives OFFLINE and any other number ONLINE (default "1"); a
            // non-numeric value throws NumberFormatException out of init after instance is already
            // assigned.
            mActualUsageMode = Integer.parseInt(PrefsManager.getString("working_mode", "1")) == 2 ? UsageMode.OFFLINE : UsageMode.ONLINE;

        }
    }

	public static UsageMode getActualUsageMode() {
		return mActualUsageMode;
	}

    public static void login(LoginParamModel paramModel, ICallback<LoginResponse> loginResponseCallback, ICallback<ServerSettingsResult> loginServerListener, Activity parent)
    {

    	String connectionMode= PrefsManager.getString("connection_mode", "1");
    	

    	// Refreshes the admission API first, so the check below sees the one chosen for the
    	// current settings.
    	ApiManager.setAdmissionAPI();
    	// With the offline API there is no network login: the event screen opens and neither
    	// callback is called.
    	if(ApiManager.getAdmissionApi() instanceof AdmissionApiOffline){
			Intent i = UIManager.getIntentForActivity("com.obrevik.intent.action.EVENT");
			parent.startActivity(i);
    	}else{
    		if("1".equals(connectionMode)){
    			// On this path the result goes to loginServerListener; loginResponseCallback is
    			// not used.
    			ApiManager.getLoginServerApi().login(paramModel, loginServerListener);
    		}else{
    			loginWithStoredSettings(paramModel, loginResponseCallback, parent);
    		}
    	}
	}

    /**
     * Logs in to the admission server that the stored server settings name.
     */
    public static void loginWithStoredSettings(LoginParamModel paramModel, ICallback<LoginResponse> loginResponseCallback, Activity parent)
    {
    			AdmissionApiConfiguration configuration = ApiManager.getApiConfiguration();

    			String serverType = PrefsManager.getString("server_type", "1");
    			String hostname = PrefsManager.getString("server_address", "");
    			URI url = null;

    			try {
    				// The scheme, host and path all come from server_address. A malformed address
    				// shows ERROR_INVALID_SERVER_URL and stops the login.
    				url = new URI(hostname);
    				configuration.setApiScheme(url.getScheme());
    				configuration.setApiHost(url.getHost());
    				configuration.setApiPath(url.getPath());
				} catch (URISyntaxException e) {
					UIManager.showErrorMessage(parent, Constants.ERROR_INVALID_SERVER_URL, null);
					e.printStackTrace();
					return;
				}

    			// The port comes from server_port, not from the URI; a non-numeric value throws
    			// NumberFormatException.
    			configuration.setApiPort(Integer.parseInt(PrefsManager.getString("server_port", "80")));
    			configuration.setAdmissionServerName(PrefsManager.getString("server_name", ""));

    			configuration.setUserLogon(paramModel.getUser());
    			configuration.setUserPassword(paramModel.getPassword());

    			int venueId = 0;
    			try {
    				// A missing or non-numeric venue_id falls back to 0.
    				venueId = Integer.parseInt(PrefsManager.getString("venue_id", "0"));
    			} catch (Exception e) {
    				venueId = 0;
    			}
    			AdmissionApplication.setVenueId(venueId);

    			// "1" opens the event screen without a login call; "2" and "3" set their type and
    			// log in below; any other value keeps the previous API type and still logs in.
    			switch (serverType) {
    				case "1" :
    					configuration.setApiType(AdmissionApiType.STEM4);
    					ApiManager.setAdmissionAPI();

    	    			Intent i = UIManager.getIntentForActivity("com.obrevik.intent.action.EVENT");
    	    			parent.startActivity(i);

    					return;
	    			case "2":
	    				configuration.setApiType(AdmissionApiType.STEM5);
	    				ApiManager.setAdmissionAPI();
	    			break;
    				case "3" :
    					configuration.setApiType(AdmissionApiType.ITAS);
    					ApiManager.setAdmissionAPI();
    				break;
    			}

				ApiManager.getAdmissionApi().login(paramModel, loginResponseCallback);
	}

	public static void getEvents(ICallback<EventContainerModel> listener)
	{

		// Converts entry_time hours to milliseconds, e.g. the default 6 gives 6*1000*60*60 =
		// 21,600,000.
		int plusTime = Integer.valueOf(PrefsManager.getString("entry_time", "6")) * 1000 * 60 * 60; //óra
		// 365 days in milliseconds, with no leap-day adjustment.
		long oneYearTime = 86400000L * 365; //egy év
		// The window starts entry_time hours before now, so events that began within that time are
		// still listed, and ends one year after its start.
		long dateFrom = System.currentTimeMillis() - plusTime;
		long dateTo = dateFrom + oneYearTime;

		String serverName = ApiManager.getApiConfiguration().getAdmissionServerName();
		int venueId = AdmissionApplication.getVenueId();

		Date from = new Date(dateFrom);
		Date to = new Date(dateTo);

		EventParamModel params = new EventParamModel(serverName, venueId,
				from,
				to);

		ApiManager.getAdmissionApi().getEventList(params, listener);
	}

	public static void getTickets(ArrayList<Integer> events, ICallback<TicketResultModel> listener)
	{

		switch (mActualUsageMode) {
			case ONLINE:

				String serverName = ApiManager.getApiConfiguration().getAdmissionServerName();
				int venueId = AdmissionApplication.getVenueId();
				TicketParamModel params = new TicketParamModel(serverName, venueId, events);
				ApiManager.getAdmissionApi().getTickets(params, listener);
				break;
			case OFFLINE:

				// Tickets cannot be fetched offline, so the listener always gets
				// ERROR_GET_TICKETS_OFFLINE.
				listener.onFailed(Constants.ERROR_GET_TICKETS_OFFLINE, null);
				break;
		}
	}

	public static void checkBarcode(BarcodeParamModel barcodeParamModel, CallbackBase<CheckBarcodeResultModel> listener)
    {
        // No usage-mode check; the request goes to whichever admission API is currently set.
        ApiManager.getAdmissionApi().checkBarcode(barcodeParamModel, listener);
    }

	public static void uploadOfflineMovement()
	{
		// The service starts only when stored offline movements exist and the network is online;
		// otherwise nothing happens here.
		if (!DatabaseManager.getHistory().getOfflineMovements().isEmpty() && NetworkManager.getInstance().isOnline()) {
			Intent uploadService = new Intent(instance.context, UploadOfflineMovementsService.class);
			instance.context.startService(uploadService);
		}
	}
}
