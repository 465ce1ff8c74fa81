/*
 * Builds the Stem5 events query: a row window of at most rowCount rows starting at firstRowNumber,
 * plus a date range sent as UTC strings. The dated constructor formats both bounds through one
 * shared static formatter, so the fields hold text rather than Date objects.
 */
package com.obrevik.client.admission.datamodels.event.stem5;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obrevik.core.common.model.ParamModelBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Stem5EventParamModel extends ParamModelBase{

    /**
     * Seconds are kept but milliseconds are dropped and '.000Z' is written literally, so a time of
     * 14:30:05.789 UTC becomes ...T14:30:05.000Z.
     */
    private static SimpleDateFormat stem5AdmissionDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'");

    static {
        // the dates are sent with the UTC marker Z, so they are formatted in UTC
        stem5AdmissionDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Leaves both date bounds null while the row window keeps its field defaults.
     */
    public Stem5EventParamModel(){

    }

    public Stem5EventParamModel(Date dateFrom, Date dateTo){
        this.firstRowNumber = 1;
        this.rowCount = 1000;

        this.dateFrom = stem5AdmissionDateFormat.format(dateFrom);
        this.dateTo = stem5AdmissionDateFormat.format(dateTo);
    }

    @JsonProperty("firstrownumber")
    private int firstRowNumber = 1;

    @JsonProperty("rowcount")
    private int rowCount = 1000;

    @JsonProperty("eventdatefrom")
    private String dateFrom;

    @JsonProperty("eventdateto")
    private String dateTo;


}
