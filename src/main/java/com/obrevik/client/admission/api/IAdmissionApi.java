/*
 * Declares the calls an admission backend offers, each taking a request model and an ICallback
 * that receives the result or a failure instead of a return value. AdmissionApiNetworkStem5 and
 * AdmissionApiOffline implement it, and IApiBase adds shared members such as isOnline,
 * reloginOnDemand and getApiConfiguration, which both override.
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
import com.obrevik.client.common.communication.IApiBase;
import com.obrevik.client.common.communication.ICallback;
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

public interface IAdmissionApi extends IApiBase {
    void login(LoginParamModel request, ICallback<LoginResponse> cb);
    void getVenueList(VenueParamModel request, ICallback<VenueContainerModel> cb);
    /**
     * Of these calls, getEventList, checkBarcode, getTicketsByName and getSectors are the ones
     * AdmissionApiOffline answers from local data; the network implementation sends login,
     * getEventList, checkBarcode, getTickets and uploadOfflineTickets.
     */
    void getEventList(EventParamModel request, ICallback<EventContainerModel> cb);
    void checkBarcode(BarcodeParamModel request, ICallback<CheckBarcodeResultModel> cb);
    void getTickets(TicketParamModel request, ICallback<TicketResultModel> cb);
    /**
     * The network implementation converts this model to a stems parameter model before sending it.
     */
    void uploadOfflineTickets(UploadTicketsParamModel tickets, ICallback<UploadTicketsResultModel> cb);
    void getClientAppVersion(ClientAppVersionParamModel requestObject, ICallback<ClientAppVersionResultModel> cb);
    void getRegions(RegionsParamModel request, ICallback<RegionsResultModel> cb);
    void getTicketsByName(TicketsByNameParamModel request, ICallback<TicketsByNameResultModel> cb);
    void getTicketsForEvent(TicketsForEventParamModel request, ICallback<TicketsForEventResultModel> cb);
    void getStatistics(StatisticsParamModel request, ICallback<StatisticsResultModel> cb);
    void getSectors(SectorsParamModel request, ICallback<SectorsResultModel> cb);

    /**
     * Takes a Movements record from the core db model and reports a plain String result rather
     * than a result model.
     */
    void uploadOfflineMovement(Movements movement, ICallback<String> stringICallback);

}
