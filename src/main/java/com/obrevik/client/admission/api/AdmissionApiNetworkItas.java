/*
 * Implements the admission API against the ITAS service using JSON calls. Each supported method
 * turns its client request into an ITAS core model when needed, wraps the caller's callback in a
 * ConvertingCallback when the ITAS result must become a client model, and starts an
 * ApiCallTaskJson with a function name. The configuration object is shared state: the constructor
 * sets its API path, a login conversion writes token, ticket issuer and region into it, and
 * reloginOnDemand reads region and issuer back, with the logon and password it holds, to log in
 * again after RESPONSE_NOT_AUTHENTICATED. Exceptions thrown while starting a call reach the caller
 * through handleException, while getTickets, uploadOfflineTickets and getRegions return without
 * touching their callback.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.configuration.AdmissionApiConfiguration;
import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.client.admission.datamodels.event.EventParamModel;
import com.obrevik.client.admission.datamodels.ticket.TicketParamModel;
import com.obrevik.client.admission.datamodels.ticket.TicketResultModel;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.UploadTicketsParamModel;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.UploadTicketsResultModel;
import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.LoginResponse;
import com.obrevik.client.admission.datamodels.venue.VenueContainerModel;
import com.obrevik.client.admission.datamodels.venue.VenueParamModel;
import com.obrevik.client.common.communication.ConvertingCallback;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.client.common.configuration.ApiConfiguration;
import com.obrevik.client.common.network.ApiCallTaskJson;
import com.obrevik.client.common.network.IOnlineCheck;
import com.obrevik.core.admission.model.admission.CheckBarcodeParamModel;
import com.obrevik.core.admission.model.admission.ClientAppVersionParamModel;
import com.obrevik.core.admission.model.admission.ClientAppVersionResultModel;
import com.obrevik.core.admission.model.admission.EventResultModel;
import com.obrevik.core.admission.model.admission.LoginResultModel;
import com.obrevik.core.admission.model.admission.RegionsParamModel;
import com.obrevik.core.admission.model.admission.RegionsResultModel;
import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.SectorsResultModel;
import com.obrevik.core.admission.model.admission.StatisticsParamModel;
import com.obrevik.core.admission.model.admission.StatisticsResultModel;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameResultModel;
import com.obrevik.core.admission.model.admission.TicketsForEventParamModel;
import com.obrevik.core.admission.model.admission.TicketsForEventResultModel;
import com.obrevik.core.admission.model.admission.VenueResultModel;
import com.obrevik.core.admission.model.db.Movements;
import com.obrevik.core.common.constant.ITPConstants;
import com.obrevik.core.common.model.ApiCallResult;

import java.net.UnknownHostException;
import java.util.Collections;

public class AdmissionApiNetworkItas implements IAdmissionApi {

    public static final String TAG = AdmissionApiNetworkItas.class.getName();

    /**
     * The same object the caller passed in, not a copy; this class writes its path and session
     * values into it, so every other holder of that object sees the changes.
     */
    private AdmissionApiConfiguration apiConfiguration;
    /**
     * May be null; isOnline then treats the client as online.
     */
    private IOnlineCheck iOnlineCheck;

    public AdmissionApiNetworkItas(AdmissionApiConfiguration apiConfiguration, IOnlineCheck iOnlineCheck) {
        this.apiConfiguration = apiConfiguration;
        // Runs on the passed object itself, replacing any path it already held.
        this.apiConfiguration.setApiPath("/itas/admission");
        this.iOnlineCheck = iOnlineCheck;
    }

    @Override
    public void login(LoginParamModel request, final ICallback<LoginResponse> cb) {
        // Maps the client login model to the ITAS core model of the same simple name, hence the
        // fully qualified type.
        com.obrevik.core.admission.model.admission.LoginParamModel paramModel =
                LoginParamModel.convertToItasLoginParamModel(request);

        // Wraps the caller's callback so the raw login result is turned into a LoginResponse
        // before it reaches the caller; the session it opens is kept for the later calls.
        ConvertingCallback<LoginResponse, LoginResultModel> ccb = new ConvertingCallback<LoginResponse, LoginResultModel>(cb) {
            @Override
            protected LoginResponse convertFrom(LoginResultModel s) {
                // Runs only when a login result is converted; the region and issuer stored here
                // are what reloginOnDemand later sends back, so a re-login reuses the session
                // chosen at this login.
                apiConfiguration.setUserToken(s.token);
                apiConfiguration.setTicketIssuerId(s.ticketissuerId);
                apiConfiguration.setRegionId(s.regionId);
                return new LoginResponse(s);
            }
        };

        try {
            // Only exceptions thrown while building or starting the task are caught; they go to cb
            // directly, skipping the converter, since no result exists to convert.
            new ApiCallTaskJson<>(this, AdmissionApiConstants.FUNCTION_LOGIN, paramModel, LoginResultModel.class, ccb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void getVenueList(VenueParamModel request, final ICallback<VenueContainerModel> cb) {
        com.obrevik.core.admission.model.admission.VenueParamModel paramModel =
                VenueParamModel.convertToItasVenueParamModel(request);

        ConvertingCallback<VenueContainerModel, VenueResultModel> ccb = new ConvertingCallback<VenueContainerModel, VenueResultModel>(cb) {
            @Override
            protected VenueContainerModel convertFrom(VenueResultModel s) {
                return new VenueContainerModel(s);
            }
        };

        try {
            // From here on the function names are string literals rather than
            // AdmissionApiConstants entries; only login and reloginOnDemand use a constant.
            new ApiCallTaskJson<>(this, "get_venues", paramModel, VenueResultModel.class, ccb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void getEventList(EventParamModel request, final ICallback<EventContainerModel> cb) {
        com.obrevik.core.admission.model.admission.EventParamModel paramModel =
                EventParamModel.convertToItasEventParamModel(request);

        // Same pattern as venues: the ITAS event result is wrapped into the client
        // EventContainerModel before cb sees it.
        ConvertingCallback<EventContainerModel, EventResultModel> ccb = new ConvertingCallback<EventContainerModel, EventResultModel>(cb) {
            @Override
            protected EventContainerModel convertFrom(EventResultModel s) {
                return new EventContainerModel(s);
            }
        };

        try {
            new ApiCallTaskJson<>(this, "get_events", paramModel, EventResultModel.class, ccb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void checkBarcode(BarcodeParamModel request, final ICallback<CheckBarcodeResultModel> cb) {
        CheckBarcodeParamModel itasModel = BarcodeParamModel.convertToItasParamModel(request);
        // The core result type shares its simple name with the imported client
        // CheckBarcodeResultModel, so it is written out in full; convertFrom maps core to client.
        ConvertingCallback<CheckBarcodeResultModel, com.obrevik.core.admission.model.admission.CheckBarcodeResultModel> ccb =
                new ConvertingCallback<CheckBarcodeResultModel, com.obrevik.core.admission.model.admission.CheckBarcodeResultModel>(cb) {
                    @Override
                    protected CheckBarcodeResultModel convertFrom(com.obrevik.core.admission.model.admission.CheckBarcodeResultModel s) {
                        return new CheckBarcodeResultModel(s);
                    }
                };

        try {
            new ApiCallTaskJson<>(this,
                    "check_barcode", itasModel, com.obrevik.core.admission.model.admission.CheckBarcodeResultModel.class, ccb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    /**
     * Returns without calling cb, so a caller waiting for a result or a failure gets neither.
     */
    @Override
    public void getTickets(TicketParamModel request, ICallback<TicketResultModel> cb) {
        // getTickets is not supported in ITAS
    }

    /**
     * Same as getTickets: cb is never called.
     */
    @Override
    public void uploadOfflineTickets(UploadTicketsParamModel request, ICallback<UploadTicketsResultModel> cb) {
        // uploadOfflineTickets is not supported in ITAS
    }

    @Override
    public void uploadOfflineMovement(Movements request, ICallback<String> cb) {
        try {
            // Movements is passed without conversion and cb receives the String result directly,
            // with no converting wrapper.
            new ApiCallTaskJson<>(this, "upload_offline_movement", request, String.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void getClientAppVersion(ClientAppVersionParamModel request, ICallback<ClientAppVersionResultModel> cb) {
        try {
            // Request and result types are already core models, so cb goes straight to the task;
            // the same holds for the tickets-by-name, tickets-for-event, statistics and sector
            // calls below.
            new ApiCallTaskJson<>(this, "get_client_app_version", request, ClientAppVersionResultModel.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    /**
     * Like the other unsupported calls, cb is left uncalled.
     */
    @Override
    public void getRegions(RegionsParamModel request, ICallback<RegionsResultModel> cb) {
        // getRegions is not supported in ITAS
    }

    @Override
    public void getTicketsByName(TicketsByNameParamModel request, ICallback<TicketsByNameResultModel> cb) {
        try {
            new ApiCallTaskJson<>(this, "get_tickets_by_name", request, TicketsByNameResultModel.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void getTicketsForEvent(TicketsForEventParamModel request, ICallback<TicketsForEventResultModel> cb) {
        try {
            new ApiCallTaskJson<>(this, "get_tickets_for_event", request, TicketsForEventResultModel.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void getStatistics(StatisticsParamModel request, ICallback<StatisticsResultModel> cb) {
        try {
            new ApiCallTaskJson<>(this, "get_statistics", request, StatisticsResultModel.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void getSectors(SectorsParamModel request, ICallback<SectorsResultModel> cb) {
        try {
            new ApiCallTaskJson<>(this, "get_sectors", request, SectorsResultModel.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    /**
     * NETWORK_ERROR means the host could not be resolved and carries no message list; any other
     * exception gives INTERNAL_ERROR with its message as a one-item list.
     */
    private <T> void handleException(Exception e, ICallback<T> cb) {
        // Only an UnknownHostException counts as a network error; every other exception type,
        // including other I/O errors, is reported as internal.
        if (e instanceof UnknownHostException) {
            cb.onFailed(ITPConstants.NETWORK_ERROR, null);
        } else {
            // getMessage() may return null, in which case the list holds a single null item.
            cb.onFailed(ITPConstants.INTERNAL_ERROR, Collections.singletonList(e.getMessage()));
        }
    }

    @Override
    public boolean isOnline() {
        // With no online check supplied, the client always reports online.
        return iOnlineCheck == null || iOnlineCheck.isOnline();
    }

    @Override
    public boolean reloginOnDemand(ApiCallResult<Object> callResult) {
        // RESPONSE_NOT_AUTHENTICATED is the only case that triggers a silent re-login; any other
        // error returns false at once.
        if (callResult.error_code == ITPConstants.RESPONSE_NOT_AUTHENTICATED) { //invalid token
            // Built from the configuration rather than from a caller's request: logon and password
            // come from wherever they were set, region and issuer from the last login conversion.
            com.obrevik.core.admission.model.admission.LoginParamModel paramModel = new com.obrevik.core.admission.model.admission.LoginParamModel();
            paramModel.loginName = apiConfiguration.getUserLogon();
            paramModel.password = apiConfiguration.getUserPassword();
            paramModel.regionId = apiConfiguration.getRegionId();
            paramModel.ticketissuerId = apiConfiguration.getTicketIssuerId();

            try {
                // call() returns the result directly instead of reporting through a callback, so
                // null is passed for it; unlike login, only the token is taken from this result,
                // and region and issuer stay as they were.
                ApiCallResult<LoginResultModel> loginResult = new ApiCallTaskJson<>(this, AdmissionApiConstants.FUNCTION_LOGIN, paramModel, LoginResultModel.class, null).call();
                // The token is stored only on NO_ERRORS; any other result falls through to
                // false and leaves the old token in place.
                if (loginResult.error_code == ITPConstants.NO_ERRORS) {
                    apiConfiguration.setUserToken(loginResult.payload.token);
                    return true;
                }
            } catch (Exception ex) {
                // A failed re-login is only printed, and the method falls through to return false.
                ex.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public ApiConfiguration getApiConfiguration() {
        // Returns the constructor's object, carrying the ITAS path and any session values written
        // by login.
        return apiConfiguration;
    }

}
