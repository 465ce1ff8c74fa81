/*
 * Holds the outcome of a barcode check for serialization: a CheckBarcodeResultType verdict plus
 * ticket, movement, seat, customer, event, pricing and statistics details. All fields are public
 * and none are set here, so whatever builds the result decides which are filled; unset objects
 * stay null, while ints and booleans stay 0 or false.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/*
 *  Check Barcode Result Model
 */

public class CheckBarcodeResultModel {
    @JsonProperty("result")
    public CheckBarcodeResultType result;
    @JsonProperty("barcode")
    public String barcode;
    @JsonProperty("asticketid")
    public BigInteger asticketId;
    @JsonProperty("movetime")
    public Date moveTime;
    /**
     * There are two direction fields: moveDirection uses the Direction enum, while direction
     * further down is a plain int, and each is written out on its own.
     */
    @JsonProperty("movedirection")
    public Direction moveDirection;
    @JsonProperty("disabled")
    public boolean disabled;
    /**
     * In XML the extra data is an extradata element with one line element per string.
     */
    @JsonProperty("extradata")
    @JacksonXmlElementWrapper(localName="extradata")
    @JacksonXmlProperty(localName="line")
    public List<String> extraData;
    @JsonProperty("sectorname")
    public String sectorName;
    @JsonProperty("seatname")
    public String seatName;
    @JsonProperty("rowname")
    public String rowName;
    @JsonProperty("venuename")
    public String venueName;
    @JsonProperty("customername")
    public String customerName;
    @JsonProperty("address")
    public String address;
    @JsonProperty("city")
    public String city;
    @JsonProperty("zip")
    public String zip;
    @JsonProperty("country")
    public String country;
    @JsonProperty("eventid")
    public int eventId;
    @JsonProperty("eventdate")
    public Date eventDate;
    @JsonProperty("programname")
    public String programName;
    @JsonProperty("direction")
    public int direction;
    @JsonProperty("discount")
    public boolean discount;
    /**
     * Prices use BigDecimal, so amounts keep their exact decimal scale.
     */
    @JsonProperty("rateprice")
    public BigDecimal ratePrice;
    @JsonProperty("statusid")
    public int statusId;
    @JsonProperty("lastmovetime")
    public Date lastMoveTime;
    @JsonProperty("movecount")
    public int moveCount;
    @JsonProperty("wavfilename")
    public String wavFileName;
    @JsonProperty("tickettypeid")
    public int ticketTypeId;
    @JsonProperty("startingoing")
    public Date startIngoing;
    @JsonProperty("endingoing")
    public Date endIngoing;
    /**
     * Each statistics item is a pair of name and value strings, as in StatisticsResultItem.
     */
    @JsonProperty("statisticsdata")
    @JacksonXmlElementWrapper(localName="statisticsdata")
    @JacksonXmlProperty(localName="item")
    public List<StatisticsResultItem> statisticsData;
    @JsonProperty("color")
    public int color;
    @JsonProperty("auditname")
    public String auditName;
    @JsonProperty("venueid")
    public int venueId;
    @JsonProperty("message")
    public String message;
    @JsonProperty("price")
    public BigDecimal price;
    @JsonProperty("ticketcount")
    public int ticketCount;

    /**
     * Jackson needs this no-argument constructor to create the object when reading it back.
     */
    public CheckBarcodeResultModel(){
    }
}
