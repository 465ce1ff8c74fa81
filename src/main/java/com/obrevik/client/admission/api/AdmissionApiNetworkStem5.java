/*
 * Implements the admission API against a network backend by turning each supported request into an
 * ApiCallTaskXml started with a named remote function. Requests are first converted into
 * variant-specific parameter models, and replies are parsed into variant-specific result classes;
 * a ConvertingCallback then builds the shared result model before the caller's callback sees it.
 * Exceptions thrown while building or starting a task are reported to the callback through
 * handleException. The stored configuration and online check are exposed through
 * getApiConfiguration and isOnline.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.admission.datamodels.barcode.stems.Stem5BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.stems.Stem5CheckBarcodeResult;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.client.admission.datamodels.event.EventParamModel;
import com.obrevik.client.admission.datamodels.event.stem5.Stem5EventContainerModel;
import com.obrevik.client.admission.datamodels.event.stem5.Stem5EventParamModel;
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

public class AdmissionApiNetworkStem5 implements IAdmissionApi {


    public static final String TAG = AdmissionApiNetworkStem5.class.getName();
    /**
     * Set only in the constructor and returned unchanged by getApiConfiguration.
     */
    private ApiConfiguration apiConfiguration;
    /**
     * May be null, in which case isOnline reports true.
     */
    private IOnlineCheck iOnlineCheck;

    public AdmissionApiNetworkStem5(ApiConfiguration apiConfiguration, IOnlineCheck iOnlineCheck) {
        this.apiConfiguration = apiConfiguration;
        this.iOnlineCheck = iOnlineCheck;
    }


    @Override
    public void login(LoginParamModel request, final ICallback<LoginResponse> cb) {

        try {
            // Login uses no converting callback: the reply is parsed straight into LoginResponse
            // and given to cb. Only exceptions thrown synchronously by the task's constructor or
            // execute() are caught here.
            new ApiCallTaskXml<>(this, "Login", request, LoginResponse.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }
    }

    @Override
    public void getVenueList(VenueParamModel request, ICallback<VenueContainerModel> cb) {

    }

    @Override
    public void getEventList(EventParamModel request, final ICallback<EventContainerModel> cb) {

        // Conversion runs outside the try block, so an exception from it reaches the caller of
        // getEventList rather than cb.
        Stem5EventParamModel stem5parameters = EventParamModel.convertToStem5ParamModel(request);
        // Wraps cb; convertFrom is the hook that builds the shared EventContainerModel from the
        // parsed Stem5EventContainerModel through its constructor.
        ConvertingCallback<EventContainerModel, Stem5EventContainerModel> ccb = new ConvertingCallback<EventContainerModel, Stem5EventContainerModel>(cb) {
            @Override
            protected EventContainerModel convertFrom(Stem5EventContainerModel eventResultModel) {
                return new EventContainerModel(eventResultModel);
            }
        };

        try {
            new ApiCallTaskXml<>(this, "ASGetEvents", stem5parameters, Stem5EventContainerModel.class, ccb).execute();
        } catch (Exception ex) {
            // Failures go to the unwrapped cb, so no conversion step is involved.
            handleException(ex, cb);
        }
    }

    @Override
    public void checkBarcode(BarcodeParamModel request, final ICallback<CheckBarcodeResultModel> cb) {


        // As in getEventList, the request is converted before the try block, so a conversion error
        // is not routed to cb.
        Stem5BarcodeParamModel stem5parameters = BarcodeParamModel.convertToStem5ParamModel(request);
        ConvertingCallback<CheckBarcodeResultModel, Stem5CheckBarcodeResult> ccb = new ConvertingCallback<CheckBarcodeResultModel, Stem5CheckBarcodeResult>(cb) {

            @Override
            protected CheckBarcodeResultModel convertFrom(Stem5CheckBarcodeResult checkBarcodeResultModel) {
                return new CheckBarcodeResultModel(checkBarcodeResultModel);
            }
        };

        try {
            // The reply is parsed as Stem5CheckBarcodeResult and reaches cb as a
            // CheckBarcodeResultModel through ccb.
            new ApiCallTaskXml<>(this, "ASCheckBarcode", stem5parameters, Stem5CheckBarcodeResult.class, ccb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }

    }



    @Override
    public void getTickets(TicketParamModel request, ICallback<TicketResultModel> cb) {

        // Uses the shared stems parameter model, and the reply type is the Stem4 one rather than a
        // Stem5 type.
        StemsTicketParamModel stemsTicketParamModel = TicketParamModel.convertToStemsParamModel(request);
        ConvertingCallback<TicketResultModel, Stem4TicketResultModel> ccb = new ConvertingCallback<TicketResultModel, Stem4TicketResultModel>(cb) {
            @Override
            protected TicketResultModel convertFrom(Stem4TicketResultModel s) {
                return new TicketResultModel(s);
            }
        };

        try {
            // The reply is parsed as Stem4TicketResultModel and converted to TicketResultModel.
            new ApiCallTaskXml<>(this, "MACLSzrtCreateOfflineBarcodeList", stemsTicketParamModel, Stem4TicketResultModel.class, ccb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }

    }

    @Override
    public void uploadOfflineTickets(UploadTicketsParamModel request, ICallback<UploadTicketsResultModel> cb) {

        StemsUploadTicketsParamModel stemsUploadTicketsParamModel = UploadTicketsParamModel.ConvertToStemsParamModel(request);

        try {
            // Unlike the other calls, cb is passed directly with Stem4UploadTicketsResult as the
            // reply class, so no convertFrom step builds an UploadTicketsResultModel.
            new ApiCallTaskXml<>(this, "upload_tickets", stemsUploadTicketsParamModel, Stem4UploadTicketsResult.class, cb).execute();
        } catch (Exception ex) {
            handleException(ex, cb);
        }

    }


    @Override
    public void uploadOfflineMovement(Movements request, ICallback<String> cb) {

    }

    @Override
    public void getClientAppVersion(ClientAppVersionParamModel requestObject, ICallback<ClientAppVersionResultModel> cb) {

    }

    @Override
    public void getRegions(RegionsParamModel request, ICallback<RegionsResultModel> cb) {

    }

    @Override
    public void getTicketsByName(TicketsByNameParamModel request, ICallback<TicketsByNameResultModel> cb) {
    }

    @Override
    public void getTicketsForEvent(TicketsForEventParamModel request, ICallback<TicketsForEventResultModel> cb) {
    }

    @Override
    public void getStatistics(StatisticsParamModel request, ICallback<StatisticsResultModel> cb) {

    }

    @Override
    public void getSectors(SectorsParamModel request, ICallback<SectorsResultModel> cb) {

    }


    // 2: host could not be resolved, 1: any other failure
    private <T> void handleException(Exception e, ICallback<T> cb) {

        // NETWORK_ERROR is sent with no message list; INTERNAL_ERROR carries the exception message
        // as a single-element list, which may contain null.
        if(e instanceof UnknownHostException){
            // The check is by type, so subclasses of UnknownHostException also map to
            // NETWORK_ERROR; any other exception, such as an IllegalStateException, falls to
            // INTERNAL_ERROR.
            cb.onFailed(ITPConstants.NETWORK_ERROR, null);
        } else {
            cb.onFailed(ITPConstants.INTERNAL_ERROR, Collections.singletonList(e.getMessage()));
        }


    }


    @Override
    public boolean isOnline() {
        // A null iOnlineCheck counts as online; otherwise the answer is delegated to it.
        return iOnlineCheck == null || iOnlineCheck.isOnline();
    }

    @Override
    public boolean reloginOnDemand(ApiCallResult<Object> callResult) {
        // Answers false to a relogin request for any call result.
        return false;
    }

    @Override
    public ApiConfiguration getApiConfiguration() {
        return apiConfiguration;
    }


}
