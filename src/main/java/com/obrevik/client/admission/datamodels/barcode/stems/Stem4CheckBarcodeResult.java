/*
 * Holds the answer to a barcode check, which Jackson fills from a body whose root is
 * "ASCheckBarcodeResponse". The fields have package access and only getters, so code outside this
 * package can read the values but not change them. The integer constants are codes that callers
 * can compare with getResult; the class itself never reads them.
 */
package com.obrevik.client.admission.datamodels.barcode.stems;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.math.BigDecimal;
import java.util.Date;

@JsonRootName("ASCheckBarcodeResponse")
public class Stem4CheckBarcodeResult {

	public static final int RESULT_ENTRY_OK = 0;
	public static final int RESULT_ENTRY_REENTER = 6;
	public static final int RESULT_ENTRY_UNSOLD_TICKET = 12;
    public static final int RESULT_ENTRY_INVALID_EVENT = 20;
    public static final int RESULT_ENTRY_INVALID_VENUE = 21;
    public static final int RESULT_ENTRY_INVALID_TICKET = 10;
    public static final int RESULT_ENTRY_OUT_OF_DATE = 9;
	public static final int RESULT_EVENT_NOT_FOUND = 3;

    /**
     * Stays 0 if the key is missing from the JSON, and 0 matches RESULT_ENTRY_OK.
     */
    @JsonProperty("Result")
    int result;
    @JsonProperty("Rebat_Id")
    int rebatId;
    @JsonProperty("Rebat_Str")
    int rebatString;
    @JsonProperty("TicketCnt")
    int ticketCount;
    @JsonProperty("LastMoveTime")
    Date lastMoveTime;
    @JsonProperty("EventDate")
    Date eventDate;
    @JsonProperty("ProgramName")
    String programName;
    @JsonProperty("Color")
    int color;
    @JsonProperty("WavFileName")
    String wavFileName;
    @JsonProperty("SectorName")
    String sectorName;
    /**
     * BigDecimal holds the amount as sent, without binary floating-point rounding.
     */
    @JsonProperty("Price")
    BigDecimal price;
    @JsonProperty("RatePrice")
    BigDecimal ratePrice;
    @JsonProperty("ResultText")
    String resultText;


    /**
     * Compare this value with the RESULT_* constants; RESULT_ENTRY_OK (0) is the only code whose
     * name means a plain admit.
     */
    public int getResult() {
        return result;
    }

    public int getRebatId() {
        return rebatId;
    }

    public int getRebatString() {
        return rebatString;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public Date getLastMoveTime() {
        return lastMoveTime;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public String getProgramName() {
        return programName;
    }

    public int getColor() {
        return color;
    }

    public String getWavFileName() {
        return wavFileName;
    }

    public String getSectorName() {
        return sectorName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getRatePrice() {
        return ratePrice;
    }

    public String getResultText() {
        return resultText;
    }
}
