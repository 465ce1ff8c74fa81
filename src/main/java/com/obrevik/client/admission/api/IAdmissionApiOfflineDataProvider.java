/*
 * Supplies locally held admission data to ApiCallTaskOffline, one method per offline call it
 * handles: events, barcode checks, tickets by name and sectors. Every method may throw, and such
 * exceptions leave internalPerformApiCall unhandled.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.admission.datamodels.event.EventContainerModel;
import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.SectorsResultModel;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameResultModel;

public interface IAdmissionApiOfflineDataProvider {
    /**
     * Takes no request, so the event list does not depend on the caller's EventParamModel.
     */
    EventContainerModel getAllEvents() throws Exception;
    CheckBarcodeResultModel checkTicket(BarcodeParamModel requestObject) throws Exception;
    TicketsByNameResultModel getTicketsByName(TicketsByNameParamModel requestObject) throws Exception;
    SectorsResultModel getSectors(SectorsParamModel requestObject) throws Exception;
}
