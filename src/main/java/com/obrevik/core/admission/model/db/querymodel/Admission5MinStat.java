/*
 * Carries one row of admission statistics: a date, two int values and two long counters, all
 * public and written by Jackson under the lowercase names set in each annotation.
 */
package com.obrevik.core.admission.model.db.querymodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class Admission5MinStat {

    /**
     * The only constructor, so every instance receives all five values at creation, in field
     * order.
     */
    public Admission5MinStat(Date dcDate, int hcDate, int m5Date, long cntIn, long cntOut) {
        this.dcDate = dcDate;
        this.hcDate = hcDate;
        this.m5Date = m5Date;
        this.cntIn = cntIn;
        this.cntOut = cntOut;
    }

    @JsonProperty("dcdate")
    public Date dcDate;

    @JsonProperty("hcdate")
    public int hcDate;

    @JsonProperty("m5date")
    public int m5Date;

    @JsonProperty("cntin")
    public long cntIn;

    @JsonProperty("cntout")
    public long cntOut;


}
