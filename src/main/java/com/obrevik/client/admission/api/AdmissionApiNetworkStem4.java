/*
 * Implements the admission API against the Stem4 service using XML calls. Each supported method
 * converts the client request into a Stem4 or shared Stems parameter model, starts an
 * ApiCallTaskXml with a function name from AdmissionApiConstants, and, for events, barcodes and
 * tickets, wraps the callback so the parsed Stem4 result is rebuilt as the client model.
 * getVenueList, getEventList, checkBarcode, getTickets and uploadOfflineTickets are handled; login
 * and the calls built on core models have empty bodies and never call their callback. No session
 * state is kept: the configuration is only passed back out, and reloginOnDemand always returns
 * false.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.admission.datamodels.barcode.stems.Stem4BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.stems.Stem4CheckBarcodeResult;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.client.admission.datamodels.event.EventParamModel;
import com.obrevik.client.admission.datamodels.event.stem4.Stem4EventContainerModel;
import com.obrevik.client.admission.datamodels.event.stem4.Stem4EventParamModel;
import com.obrevik.client.admission.datamodels.ticket.TicketParamModel;
import com.obrevik.client.admission.datamodels.ticket.TicketResultModel;
import com.obrevik.client.admission.datamodels.ticket.stems.Stem4TicketResultModel;
import com.obrevik.client.admission.datamodels.ticket.stems.StemsTicketParamModel;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.UploadTicketsParamModel;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.UploadTicketsResultModel;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.stem4.Stem4UploadTicketsResult;
import com.obrevik.client.admission.datamodels.ticket.uploadtickets.stem4.StemsUploadTicketsParamModel;
import com.obrevik.client.admission.datamodels.user.LoginParamModel;
import com.obrevik.client.admission.datamodels.user.LoginResponse;
import com.obrevik.client.admission.datamodels.venue.VenueContainerModel;
import com.obrevik.client.admission.datamodels.venue.VenueParamModel;
import com.obrevik.client.admission.datamodels.venue.stems.Stem4VenueParamModel;
import com.obrevik.client.admission.network.ApiCallTaskXml;
import com.obrevik.client.common.communication.ConvertingCallback;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.client.common.configuration.ApiConfiguration;
import com.obrevik.client.common.network.IOnlineCheck;
import com.obrevik.core.admission.model.admission.ClientAppVersionParamModel;
import com.obrevik.core.admission.model.admission.ClientAppVersionResultModel;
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
import com.obrevik.core.admission.model.db.Movements;
import com.obrevik.core.common.constant.ITPConstants;
import com.obrevik.core.common.model.ApiCallResult;

import java.net.UnknownHostException;
import java.util.Collections;

public class AdmissionApiNetworkStem4 implements IAdmissionApi {
    public static final String TAG = AdmissionApiNetworkStem4.class.getName();

    /**
     * Used as given: this class sets no path and writes no session values into it.
     */
    private ApiConfiguration apiConfiguration;
    /**
     * May be null; isOnline then reports online.
     */
    private IOnlineCheck iOnlineCheck;

    /**
     * Keeps both arguments; unlike the ITAS constructor it sets no API path, so the path is
     * whatever the configuration already held.
     */
    public AdmissionApiNetworkStem4(ApiConfiguration apiConfiguration, IOnlineCheck iOnlineCheck) {
        this.apiConfiguration = apiConfiguration;
        this.iOnlineCheck = iOnlineCheck;
    }

    /**
     * Empty body: cb is never called and nothing is stored, so a caller waiting on this login gets
     * no response.
     */
    @Override
    public void login(LoginParamModel request, final ICallback<LoginResponse> cb) {
    }

    @Override
    public void getVenueList(VenueParamModel request, final ICallback<VenueContainerModel> cb) {
        // Converts the client venue request to the Stem4 parameter model passed to the XML task.
        Stem4VenueParamModel parameters = VenueParamModel.convertToStem4ParamModel(request);
        try {
            // The result is parsed straight into VenueContainerModel, so cb is passed without a
            // converting wrapper, unlike the event, barcode and ticket calls.
            new ApiCallTaskXml<>(this,AdmissionApiConstants.GET_VENUE_LIST, parameters, VenueContainerModel.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void getEventList(EventParamModel request, final ICallback<EventContainerModel> cb) {
        Stem4EventParamModel stem4parameters = EventParamModel.convertToStem4ParamModel(request);
        // The Stem4 event container is a separate type, so the wrapper rebuilds it as the client
        // EventContainerModel before cb sees it.
        ConvertingCallback<EventContainerModel, Stem4EventContainerModel> ccb = new ConvertingCallback<EventContainerModel, Stem4EventContainerModel>(cb) {
            @Override
            protected EventContainerModel convertFrom(Stem4EventContainerModel s) {
                return new EventContainerModel(s);
            }
        };

        try {
            // Stem4 function names come from the AdmissionApiConstants group and are passed
            // unchanged.
            new ApiCallTaskXml<>(this, AdmissionApiConstants.GET_EVENT_LIST, stem4parameters, Stem4EventContainerModel.class, ccb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void checkBarcode(BarcodeParamModel request, final ICallback<CheckBarcodeResultModel> cb) {
        // Converts to the Stem4 barcode model; the result parsed as Stem4CheckBarcodeResult is
        // rebuilt into the client CheckBarcodeResultModel by the wrapper below.
        Stem4BarcodeParamModel stem4parameters = BarcodeParamModel.convertToStem4ParamModel(request);
        ConvertingCallback<CheckBarcodeResultModel, Stem4CheckBarcodeResult> ccb =
                new ConvertingCallback<CheckBarcodeResultModel, Stem4CheckBarcodeResult>(cb) {
                    @Override
                    protected CheckBarcodeResultModel convertFrom(Stem4CheckBarcodeResult s) {
                        return new CheckBarcodeResultModel(s);
                    }
                };
        // Start-up exceptions go to cb through handleException, skipping the converter, as in the
        // other calls.
        try {
            new ApiCallTaskXml<>(this, AdmissionApiConstants.CHECK_BARCODE, stem4parameters, Stem4CheckBarcodeResult.class, ccb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void getTickets(TicketParamModel request, final ICallback<TicketResultModel> cb) {
        // Tickets use the shared Stems parameter model rather than a Stem4-specific one, while the
        // result is parsed as Stem4TicketResultModel and then converted.
        StemsTicketParamModel stemsTicketParamModel = TicketParamModel.convertToStemsParamModel(request);
        ConvertingCallback<TicketResultModel, Stem4TicketResultModel> ccb = new ConvertingCallback<TicketResultModel, Stem4TicketResultModel>(cb) {
            @Override
            protected TicketResultModel convertFrom(Stem4TicketResultModel s) {
                return new TicketResultModel(s);
            }
        };
        try {
            new ApiCallTaskXml<>(this,AdmissionApiConstants.GET_TICKETS, stemsTicketParamModel, Stem4TicketResultModel.class, ccb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void uploadOfflineTickets(UploadTicketsParamModel request, ICallback<UploadTicketsResultModel> cb) {
        // Converts the client upload request into the shared Stems upload model.
        StemsUploadTicketsParamModel stemsUploadTicketsParamModel = UploadTicketsParamModel.ConvertToStemsParamModel(request);
        try {
            // No converter here: cb is handed to the task together with Stem4UploadTicketsResult
            // as the class to parse.
            new ApiCallTaskXml<>(this,AdmissionApiConstants.UPLOAD_TICKETS, stemsUploadTicketsParamModel, Stem4UploadTicketsResult.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    /**
     * Returns without calling cb; the same holds for every unsupported call below.
     */
    @Override
    public void uploadOfflineMovement(Movements request, ICallback<String> cb) {
        // uploadOfflineMovement is not supported in STEM4
    }

    @Override
    public void getClientAppVersion(ClientAppVersionParamModel request, ICallback<ClientAppVersionResultModel> cb) {
        // getClientAppVersion is not supported in STEM4
    }

    @Override
    public void getRegions(RegionsParamModel request, ICallback<RegionsResultModel> cb) {
        // getRegions is not supported in STEM4
    }

    @Override
    public void getTicketsByName(TicketsByNameParamModel request, ICallback<TicketsByNameResultModel> cb) {
        // getTicketsByName is not supported in STEM4
    }

    @Override
    public void getTicketsForEvent(TicketsForEventParamModel request, ICallback<TicketsForEventResultModel> cb) {
        // getTicketsForEvent is not supported in STEM4
    }

    @Override
    public void getStatistics(StatisticsParamModel request, ICallback<StatisticsResultModel> cb) {
        // getStatistics is not supported in STEM4
    }

    @Override
    public void getSectors(SectorsParamModel request, ICallback<SectorsResultModel> cb) {
        // getSectors is not supported in STEM4
    }

    /**
     * Same mapping as the ITAS client: NETWORK_ERROR for an unresolved host with no messages, and
     * INTERNAL_ERROR with the exception message for everything else.
     */
    private <T> void handleException(Exception e, ICallback<T> cb) {
        if (e instanceof UnknownHostException) {
            cb.onFailed(ITPConstants.NETWORK_ERROR, null);
        } else {
            // A null exception message yields a one-item list holding null.
            cb.onFailed(ITPConstants.INTERNAL_ERROR, Collections.singletonList(e.getMessage()));
        }
    }

    @Override
    public boolean isOnline() {
        // With no online check supplied, this client always reports online.
        return iOnlineCheck == null || iOnlineCheck.isOnline();
    }

    @Override
    public boolean reloginOnDemand(ApiCallResult<Object> callResult) {
        // False for every result, including an authentication error, so this client never logs in
        // again on its own.
        return false;
    }

    @Override
    public ApiConfiguration getApiConfiguration() {
        // Returns the object the constructor received, unchanged by this class.
        return apiConfiguration;
    }

}
