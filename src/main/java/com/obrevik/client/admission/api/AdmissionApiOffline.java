/*
 * Serves a subset of admission API calls from local data instead of a network. Each supported
 * method starts an ApiCallTaskOffline with a function name that the task maps to a method of the
 * IAdmissionApiOfflineDataProvider given at construction, and the task's result goes to the
 * caller's callback. Request models are passed through without conversion. isOnline always answers
 * false and getApiConfiguration returns null.
 */
package com.obrevik.client.admission.api;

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
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.client.common.configuration.ApiConfiguration;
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
import com.obrevik.core.common.model.ApiCallResult;

public class AdmissionApiOffline implements IAdmissionApi {


    /**
     * Shared by every task this instance starts; it is package-private and not final, so code in
     * the same package can replace it.
     */
    IAdmissionApiOfflineDataProvider offlineDataProvider;

    public AdmissionApiOffline(IAdmissionApiOfflineDataProvider offlineDataProvider) {
        this.offlineDataProvider = offlineDataProvider;
    }

    @Override
    public void login(LoginParamModel request, ICallback<LoginResponse> cb) {
    }

    @Override
    public void getVenueList(VenueParamModel request, ICallback<VenueContainerModel> cb) {
    }

    @Override
    public void getEventList(EventParamModel request, ICallback<EventContainerModel> cb) {
        try {
            // The name "get_events" must match a case in ApiCallTaskOffline; a name with no case
            // leaves the payload unassigned. Exceptions thrown while starting the task are only
            // printed to standard error, and cb is not called from here.
            new ApiCallTaskOffline<>("get_events", request, EventContainerModel.class, cb, offlineDataProvider).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkBarcode(BarcodeParamModel request, ICallback<CheckBarcodeResultModel> cb) {

        try {
            // Dispatched to checkTicket on the provider with this request as its argument.
            new ApiCallTaskOffline<>("check_barcode", request, CheckBarcodeResultModel.class, cb, offlineDataProvider).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTickets(TicketParamModel request, ICallback<TicketResultModel> cb) {
    }

    @Override
    public void uploadOfflineTickets(UploadTicketsParamModel request, ICallback<UploadTicketsResultModel> cb) {
    }

    @Override
    public void getClientAppVersion(ClientAppVersionParamModel request, ICallback<ClientAppVersionResultModel> cb) {
    }

    @Override
    public void getRegions(RegionsParamModel request, ICallback<RegionsResultModel> cb) {
    }

    @Override
    public void getTicketsByName(TicketsByNameParamModel request, ICallback<TicketsByNameResultModel> cb) {

        try {
            // Routed to getTicketsByName on the provider, which receives this same request object.
            new ApiCallTaskOffline<>("get_tickets_by_name", request, TicketsByNameResultModel.class, cb, offlineDataProvider).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTicketsForEvent(TicketsForEventParamModel request, ICallback<TicketsForEventResultModel> cb) {
    }

    @Override
    public void getStatistics(StatisticsParamModel request, ICallback<StatisticsResultModel> cb) {
    }

    @Override
    public void getSectors(SectorsParamModel request, ICallback<SectorsResultModel> cb) {
        try {
            // Routed to getSectors on the provider; SectorsResultModel must match what the
            // provider returns, as the task casts the payload without a runtime check.
            new ApiCallTaskOffline<>("get_sectors", request, SectorsResultModel.class, cb, offlineDataProvider).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadOfflineMovement(Movements request, ICallback<String> cb) {
    }

    @Override
    public boolean isOnline() {
        // Always offline, whatever the provider holds.
        return false;
    }

    @Override
    public boolean reloginOnDemand(ApiCallResult<Object> callResult) {
        return false;
    }

    @Override
    public ApiConfiguration getApiConfiguration() {
        // No configuration exists for local data, so callers get null.
        return null;
    }
}
