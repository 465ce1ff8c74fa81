/*
 * Holds the outcome of one barcode check in a single shape, whichever source produced it. Each of
 * the four source constructors copies from one source: the core check result, a Stem4 result, a
 * Stem5 result or a ticket database row. Each fills only the fields that source offers and leaves
 * the rest at null, 0 or false. Stem4 and Stem5 numeric codes are turned into
 * CheckBarcodeResultType by separate tables, because the same code means different things in each.
 * Price and date getters also have null-tolerant forms that return an empty string or 0 when the
 * value is unset.
 */
package com.obrevik.client.admission.datamodels.barcode;

import com.obrevik.client.admission.datamodels.barcode.stems.Stem4CheckBarcodeResult;
import com.obrevik.client.admission.datamodels.barcode.stems.Stem5CheckBarcodeResult;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.Direction;
import com.obrevik.core.admission.model.admission.StatisticsResultItem;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckBarcodeResultModel {
    private String barcode;
    private CheckBarcodeResultType result;
    private Date moveTime;
    private BigInteger asticketId;
    /**
     * Filled only from the core model's moveCount or through setMovecount.
     */
    private int movecount;
    private Direction moveDirection;
    private String programName;
    private int venueId;
    private String venueName;
    private int eventId;
    private int regionId;
    private Date eventDate;
    private String auditName;
    private String sectorName;
    private String rowName;
    private String seatName;
    /**
     * Raw Stem5 status code, kept beside the mapped result so callers can still read the original
     * number.
     */
    private int status;
    private String wavFileName;
    private int color;
    private BigDecimal price;
    private BigDecimal ratePrice;
    private String customerName;
    private int ticketTypeId;
    /**
     * Raw integer direction, kept apart from moveDirection. Only the core and ticket-row
     * constructors fill it, so on the Stem paths it stays 0.
     */
    private int direction;
    private Date lastMoveTime;
    private int ticketCount;
    /**
     * rebatId and rebatString are filled only from Stem4 results or through their setters.
     */
    private int rebatId;
    private int rebatString;
    private int statusId;
    private int ticketIssuerId;
    private String resultText;
    private Date startEventDate;
    private Date endEventDate;
    private String firstName;
    private String lastName;
    private String country;
    private String city;
    private String zip;
    private String address;
    private boolean disabled;
    private boolean discount;

    private ArrayList<String> extraData;
    private List<StatisticsResultItem> statisticsData;

    /**
     * Empty instance for callers that fill it through the setters. Result and moveDirection start
     * as null and the numbers start at 0.
     */
    public CheckBarcodeResultModel() {
    }

    /**
     * Copies the core model field by field. statisticsData is shared by reference, while extraData
     * gets its own copy below.
     */
    public CheckBarcodeResultModel(com.obrevik.core.admission.model.admission.CheckBarcodeResultModel itasModel) {

        this.movecount = itasModel.moveCount;
        this.asticketId = itasModel.asticketId;
        this.moveDirection = itasModel.moveDirection;
        this.result = itasModel.result;
        this.ticketCount = itasModel.ticketCount;
        this.lastMoveTime = itasModel.lastMoveTime;
        this.eventDate = itasModel.eventDate;
        this.programName = itasModel.programName;
        this.color = itasModel.color;
        this.wavFileName = itasModel.wavFileName;
        this.venueName = itasModel.venueName;
        this.auditName = itasModel.auditName;
        this.sectorName = itasModel.sectorName;
        this.rowName = itasModel.rowName;
        this.seatName = itasModel.seatName;
        this.price = itasModel.price;
        this.ratePrice = itasModel.ratePrice;
        this.barcode = itasModel.barcode;
        this.statusId = itasModel.statusId;
        this.ticketTypeId = itasModel.ticketTypeId;
        this.customerName = itasModel.customerName;
        this.country = itasModel.country;
        this.city = itasModel.city;
        this.zip = itasModel.zip;
        this.moveTime = itasModel.moveTime;
        this.address = itasModel.address;
        this.direction = itasModel.direction;
        this.disabled = itasModel.disabled;
        this.discount = itasModel.discount;
        this.venueId = itasModel.venueId;
        this.eventId = itasModel.eventId;
        this.seatName = itasModel.seatName;
        this.rowName = itasModel.rowName;
        this.sectorName = itasModel.sectorName;
        this.statisticsData = itasModel.statisticsData;
        // extraData gets its own ArrayList so that later changes to the source list do not reach
        // this model. A null source leaves extraData null rather than empty.
        if(itasModel.extraData!=null) {
            this.extraData = new ArrayList<String>();
            this.extraData.addAll(itasModel.extraData);
        }
    }

    /**
     * Builds from a Stem4 result. The numeric code goes through initStem4Result, and only the
     * listed fields are copied, so the venue, event, barcode and customer fields stay at their
     * defaults.
     */
    public CheckBarcodeResultModel(Stem4CheckBarcodeResult stem4CheckBarcodeResult) {
        this.initStem4Result(stem4CheckBarcodeResult.getResult());
        rebatId = stem4CheckBarcodeResult.getRebatId();
        rebatString = stem4CheckBarcodeResult.getRebatString();
        ticketCount = stem4CheckBarcodeResult.getTicketCount();
        lastMoveTime = stem4CheckBarcodeResult.getLastMoveTime();
        eventDate = stem4CheckBarcodeResult.getEventDate();
        programName = stem4CheckBarcodeResult.getProgramName();
        color = stem4CheckBarcodeResult.getColor();
        wavFileName = stem4CheckBarcodeResult.getWavFileName();
        sectorName = stem4CheckBarcodeResult.getSectorName();
        price = stem4CheckBarcodeResult.getPrice();
        ratePrice = stem4CheckBarcodeResult.getRatePrice();
        resultText = stem4CheckBarcodeResult.getResultText();
    }

    /**
     * Builds from a Stem5 result. eventDate and startEventDate both come from the start date, so
     * getEventDate and getStartEventDate return the same value.
     */
    public CheckBarcodeResultModel(Stem5CheckBarcodeResult stem5CheckBarcodeResult) {

        barcode = stem5CheckBarcodeResult.getBarcode();
        address = stem5CheckBarcodeResult.getAddress();
        statusId = stem5CheckBarcodeResult.getStatusId();
        sectorName = stem5CheckBarcodeResult.getSectorName();
        price = stem5CheckBarcodeResult.getPrice();
        ratePrice = stem5CheckBarcodeResult.getRatePrice();
        firstName = stem5CheckBarcodeResult.getFirstName();
        lastName = stem5CheckBarcodeResult.getLastName();
        country = stem5CheckBarcodeResult.getCountry();
        city = stem5CheckBarcodeResult.getCity();
        zip = stem5CheckBarcodeResult.getZip();
        disabled = stem5CheckBarcodeResult.isDisabled();
        discount = stem5CheckBarcodeResult.isDiscount();
        venueId = stem5CheckBarcodeResult.getVenueId();
        eventId = stem5CheckBarcodeResult.getEventId();
        eventDate = stem5CheckBarcodeResult.getStartEventDate();
        startEventDate = stem5CheckBarcodeResult.getStartEventDate();
        endEventDate = stem5CheckBarcodeResult.getEndEventDate();
        programName = stem5CheckBarcodeResult.getProgramName();
        venueName = stem5CheckBarcodeResult.getVenueName();
        moveTime = stem5CheckBarcodeResult.getMoveTime();
        status = stem5CheckBarcodeResult.getStatus();
        // Only 1 maps to IN. Every other value, 0 or an unexpected number alike, becomes OUT.
        moveDirection = stem5CheckBarcodeResult.getMoveDirection() == 1 ? Direction.IN : Direction.OUT;
        // Derives the result type from status while status stays stored raw. For example, status 2
        // sets result to REENTER, and getStatus still returns 2.
        initStem5Result(status);
    }

    /**
     * Builds from a ticket row plus the issuer id given by the caller. The result is not set here
     * and stays null until setResult is called.
     */
    public CheckBarcodeResultModel(Ticketsforbarcode ticketForBarcode, int ticketIssuerId) {
        this.ticketIssuerId = ticketIssuerId;
        this.asticketId = ticketForBarcode.getAsticketId();
        this.regionId = ticketForBarcode.getRegionId();
        this.venueId = ticketForBarcode.getVenueId();
        this.eventId = ticketForBarcode.getEventId();
        this.color = ticketForBarcode.getColor();
        this.wavFileName = ticketForBarcode.getWavfile();
        this.venueName = ticketForBarcode.getVenuename();
        this.sectorName = ticketForBarcode.getSectorname();
        this.auditName = ticketForBarcode.getAuditname();
        this.rowName = ticketForBarcode.getRowname();
        this.direction = ticketForBarcode.getDirection();
        this.seatName = ticketForBarcode.getSeatname();
        this.price = ticketForBarcode.getPrice();
        this.ratePrice = ticketForBarcode.getRateprice();
        this.statusId = ticketForBarcode.getStatusId();
        this.ticketTypeId = ticketForBarcode.getTickettypeId();
        this.customerName = ticketForBarcode.getCustName();
        this.moveTime = ticketForBarcode.getMoveTime();
        this.eventDate = ticketForBarcode.getEventdate();
        this.barcode = ticketForBarcode.getBarcode();
        this.programName = ticketForBarcode.getProgramname();

        // The direction letter is upper-cased before matching, so "i" and "I" both give IN. A null
        // value or any other letter leaves moveDirection null.
        if(ticketForBarcode.getMoveDirection()!=null) {
            switch (ticketForBarcode.getMoveDirection().toUpperCase()) {
                case "I":
                    this.moveDirection = Direction.IN;
                    break;
                case "O":
                    this.moveDirection = Direction.OUT;
                    break;
            }
        }
    }

    /**
     * Maps Stem5 status codes: 0 gives OK, 2 REENTER, 3 TICKET_NOT_FOUND and 6 OUT_OF_DATE. Any
     * other code, for example 1 or a negative number, gives UNKNOWN_ERROR.
     */
    private void initStem5Result(int result) {
        switch (result) {
            case 0:
                this.result = CheckBarcodeResultType.OK;
                break;
            case 2:
                this.result = CheckBarcodeResultType.REENTER;
                break;
            case 3:
                this.result = CheckBarcodeResultType.TICKET_NOT_FOUND;
                break;
            case 6:
                this.result = CheckBarcodeResultType.OUT_OF_DATE;
                break;
            default:
                this.result = CheckBarcodeResultType.UNKNOWN_ERROR;
        }

    }

   /**
    * Maps Stem4 codes, which differ from Stem5: code 6 here means REENTER, while in Stem5 it means
    * OUT_OF_DATE. Codes 3 and 20 both give EVENT_NOT_FOUND, and unlisted codes give UNKNOWN_ERROR.
    */
   private void initStem4Result(int result) {
        switch (result) {
            case 0:
                this.result = CheckBarcodeResultType.OK;
                break;
            case 3:
                this.result = CheckBarcodeResultType.EVENT_NOT_FOUND;
                break;
            case 6:
                this.result = CheckBarcodeResultType.REENTER;
                break;
            case 9:
                this.result = CheckBarcodeResultType.OUT_OF_DATE;
                break;
            case 10:
                this.result = CheckBarcodeResultType.TICKET_NOT_FOUND;
                break;
            case 12:
                this.result = CheckBarcodeResultType.UNSOLD_TICKET;
                break;
            case 20:
                this.result = CheckBarcodeResultType.EVENT_NOT_FOUND;
                break;
            case 21:
                this.result = CheckBarcodeResultType.VENUE_NOT_FOUND;
                break;
            default:
                this.result = CheckBarcodeResultType.UNKNOWN_ERROR;
        }

    }

    public CheckBarcodeResultType getResult() {
        return result;
    }

    public Direction getMoveDirection() {
        return moveDirection;
    }

    /**
     * Returns the amount as text through BigDecimal.toString, so a value of 12.50 reads "12.50". A
     * missing amount gives an empty string, never null, and getPrice follows the same rule.
     */
    public String getRatePrice() {
        return ratePrice != null ? ratePrice.toString() : "";
    }

    public String getPrice() {
        return price != null ? price.toString() : "";
    }

    /**
     * Gives epoch milliseconds, or 0 when the date is unset, so an unset date cannot be told apart
     * from a date set exactly at the epoch. The other Long getters behave the same way.
     */
    public long getStartEventDateLong() {
        return startEventDate != null ? startEventDate.getTime() : 0;
    }

    public Date getStartEventDate() {
        return startEventDate;
    }

    public Date getLastMoveTime() {
        return lastMoveTime;
    }

    public long getLastMoveTimeLong() {
        return lastMoveTime != null ? lastMoveTime.getTime() : 0;
    }

    public Date getEndEventDate() {
        return endEventDate;
    }

    public long getEndEventDateLong() {
        return endEventDate != null ? endEventDate.getTime() : 0;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public long getEventDateLong() {
        return eventDate != null ? eventDate.getTime() : 0;
    }

    public Date getMoveTime() {
        return moveTime;
    }

    public long getMoveTimeLong() {
        return moveTime != null ? moveTime.getTime() : 0;
    }

    public String getProgramName() {
        return programName;
    }

    public String getWavFileName() {
        return wavFileName;
    }

    public String getSectorName() {
        return sectorName;
    }

    public String getResultText() {
        return resultText;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getRowName() {
        return rowName;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isDiscount() {
        return discount;
    }

    public int getRebatString() {
        return rebatString;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public int getTicketTypeId() {
        return ticketTypeId;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getVenueId() {
        return venueId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getRebatId() {
        return rebatId;
    }

    public int getStatus() {
        return status;
    }

    public int getColor() {
        return color;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * model.
     */
    public ArrayList<String> getExtraData() {
        return extraData;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<StatisticsResultItem> getStatisticsData() {
        return statisticsData;
    }

    public BigInteger getAsticketId() {
        return asticketId;
    }

    public int getMovecount() {
        return movecount;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getTicketIssuerId() {
        return ticketIssuerId;
    }

    /**
     * Lets callers set or override the result, for example on a ticket-row instance, where the
     * constructor leaves it null.
     */
    public void setResult(CheckBarcodeResultType result) {
        this.result = result;
    }

    public void setMoveDirection(Direction moveDirection) {
        this.moveDirection = moveDirection;
    }

    public void setRatePrice(BigDecimal ratePrice) {
        this.ratePrice = ratePrice;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setStartEventDate(Date startEventDate) {
        this.startEventDate = startEventDate;
    }

    /**
     * The overloads that take milliseconds wrap the value in a new Date. setStartEventDate(0)
     * therefore stores a Date rather than null, and getStartEventDate then returns non-null.
     */
    public void setStartEventDate(long startEventDate) {
        this.startEventDate = new Date(startEventDate);
    }

    public void setLastMoveTime(Date lastMoveTime) {
        this.lastMoveTime = lastMoveTime;
    }

    public void setLastMoveTime(long lastMoveTime) {
        this.lastMoveTime = new Date(lastMoveTime);
    }

    public void setEndEventDate(Date endEventDate) {
        this.endEventDate = endEventDate;
    }

    public void setEndEventDate(long endEventDate) {
        this.endEventDate = new Date(endEventDate);
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventDate(long eventDate) {
        this.eventDate = new Date(eventDate);
    }

    public void setMoveTime(Date moveTime) {
        this.moveTime = moveTime;
    }

    public void setMoveTime(long moveTime) {
        this.moveTime = new Date(moveTime);
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setWavFileName(String wavFileName) {
        this.wavFileName = wavFileName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public void setTicketTypeId(int ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }

    public void setRebatString(int rebatString) {
        this.rebatString = rebatString;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setRebatId(int rebatId) {
        this.rebatId = rebatId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Stores the given list as it is, unlike the core-model constructor, which copies it.
     */
    public void setExtraData(ArrayList<String> extraData) {
        this.extraData = extraData;
    }

    public void setStatisticsData(List<StatisticsResultItem> statisticsData) {
        this.statisticsData = statisticsData;
    }

    public void setAsticketId(BigInteger asticketId) {
        this.asticketId = asticketId;
    }

    public void setMovecount(int movecount) {
        this.movecount = movecount;
    }

    /**
     * Only the ticket-row constructor fills ticketIssuerId, so on the other paths this setter is
     * the only way to set it.
     */
    public void setTicketIssuerId(int ticketIssuerId) {
        this.ticketIssuerId = ticketIssuerId;
    }

    /**
     * regionId likewise comes only from the ticket-row constructor or from this setter, and stays
     * 0 otherwise.
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
