/*
 * Runs an API call locally by reading its answer from an IAdmissionApiOfflineDataProvider instead
 * of the network. internalPerformApiCall picks the provider method by the function name given to
 * the constructor and stores its return value as the result payload, while the base ApiCallTask
 * keeps the name, request, return type and callback.
 */
package com.obrevik.client.admission.api;

import com.obrevik.client.admission.datamodels.barcode.BarcodeParamModel;
import com.obrevik.client.common.communication.ApiCallTask;
import com.obrevik.client.common.communication.ICallback;
import com.obrevik.core.admission.model.admission.SectorsParamModel;
import com.obrevik.core.admission.model.admission.TicketsByNameParamModel;
import com.obrevik.core.common.model.ApiCallResult;
import com.obrevik.core.common.model.ParamModelBase;

public class ApiCallTaskOffline <S extends ParamModelBase, T> extends ApiCallTask<S, T> {


    /**
     * Source of every payload; its methods are called directly, so it must be non-null for any of
     * the four named calls.
     */
    IAdmissionApiOfflineDataProvider offlineDataProvider;

    public ApiCallTaskOffline(String functionName, S requestObject, Class<T> returnType, ICallback<T> callback, IAdmissionApiOfflineDataProvider offlineDataProvider) {
        super(functionName, requestObject, returnType, callback);
        this.offlineDataProvider = offlineDataProvider;
    }

    @Override
    protected ApiCallResult<T> internalPerformApiCall() throws Exception {
        // A fresh result per call with only payload set below; any exception from the provider
        // leaves the method uncaught through its throws clause.
        ApiCallResult<T> result = new ApiCallResult<>();


        // A name with no matching case skips every assignment, and the result is returned as
        // constructed.
        switch (functionName){
            case "get_events":
                // get_events ignores requestObject; the other cases cast it to the parameter type
                // their provider method needs, so a request of another type throws
                // ClassCastException.
                result.payload = (T) this.offlineDataProvider.getAllEvents();
                break;
            case "check_barcode":
                result.payload = (T) this.offlineDataProvider.checkTicket((BarcodeParamModel) requestObject);
                break;
            case "get_tickets_by_name":
                // The (T) casts are unchecked because of type erasure, so a payload that does not
                // match returnType only fails where the caller uses it.
                result.payload =(T) this.offlineDataProvider.getTicketsByName((TicketsByNameParamModel)requestObject);
                break;
            case "get_sectors":
                result.payload =(T) this.offlineDataProvider.getSectors((SectorsParamModel)requestObject);
                break;
        }

        return result;

    }
}
