/*
 * Carries one event-listing request that static converters turn into the parameter model of each
 * backend. Each converter picks only the fields its backend needs: venue and event date for the
 * core model, server and venue for Stem4, and the date range for Stem5. The constructor sets the
 * server, venue and date range.
 */
package com.obrevik.client.admission.datamodels.event;

import com.obrevik.client.admission.datamodels.event.stem4.Stem4EventParamModel;
import com.obrevik.client.admission.datamodels.event.stem5.Stem5EventParamModel;
import com.obrevik.core.common.model.ParamModelBase;

import java.sql.Date;

public class EventParamModel extends ParamModelBase {

    private Date eventDate; //ITAS
    private String aServer; // STEM4
    private int venueId; // Common
    /**
     * Written fully qualified because the imported java.sql.Date takes the short name Date in this
     * file.
     */
    private java.util.Date dateFrom; // STEM5
    private java.util.Date dateTo; // STEM5

    public EventParamModel(String aServer, int venueId, java.util.Date dateFrom, java.util.Date dateTo) {
        this.aServer = aServer;
        this.venueId = venueId;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * The return type is fully qualified because the core class has the same simple name as this
     * one.
     */
    public static com.obrevik.core.admission.model.admission.EventParamModel convertToItasEventParamModel(EventParamModel request) {
        return new com.obrevik.core.admission.model.admission.EventParamModel(
                request.getVenueId(), request.getEventDate() );
    }

    /**
     * Passes only the server and venue; the date range is not used on this path.
     */
    public static Stem4EventParamModel convertToStem4ParamModel(EventParamModel request) {
        return new Stem4EventParamModel(
                request.getaServer(), request.getVenueId() );
    }

    /**
     * Passes only the date range; venueId and aServer are not sent to this backend.
     */
    public static Stem5EventParamModel convertToStem5ParamModel(EventParamModel request) {
        return new Stem5EventParamModel(
                request.getDateFrom(), request.getDateTo() );
    }

    public String getaServer() {
        return aServer;
    }

    public int getVenueId() {
        return venueId;
    }

    public java.util.Date getDateFrom() {
        return dateFrom;
    }

    public java.util.Date getDateTo() {
        return dateTo;
    }

    public Date getEventDate() {
        return eventDate;
    }
}
