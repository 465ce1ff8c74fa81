/*
 * Holds the answer to a barcode check, which Jackson fills from "dto_as_checkbarcode_res". It
 * carries the ticket, holder, event and venue data, the last move, and the underscored status keys
 * _resultcode_, _result_, _responseversion_ and _responseflags_. The constants are codes that
 * callers can compare with getResultCode; nothing in the class reads them. Fields have package
 * access and only getters.
 */
package com.obrevik.client.admission.datamodels.barcode.stems;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.math.BigDecimal;
import java.util.Date;

@JsonRootName("dto_as_checkbarcode_res")
public class Stem5CheckBarcodeResult {

	public static final int RESULT_OK = 0;
	public static final int RESULT_REENTER = 2;
	public static final int RESULT_TICKET_NOT_FOUND = 3;
	public static final int RESULT_DISABLED = 4;
	public static final int RESULT_NO_ADMISSION_PERIOD = 6;

	/**
	 * Any key missing from the JSON leaves its field at the Java default: 0 for int, false for
	 * boolean, null for objects.
	 */
	@JsonProperty("id")
	int id;
	@JsonProperty("version")
	int version;
	@JsonProperty("event_id")
	int eventId;
	@JsonProperty("venue_id")
	int venueId;
	@JsonProperty("itemtype_id")
	int itemTypeId;
	@JsonProperty("status_id")
	int statusId;
	@JsonProperty("status")
	int status;
	@JsonProperty("barcode")
	String barcode;
	@JsonProperty("firstname")
	String firstName;
	@JsonProperty("lastname")
	String lastName;
	@JsonProperty("country")
	String country;
	@JsonProperty("city")
	String city;
	@JsonProperty("zip")
	String zip;
	@JsonProperty("address")
	String address;
	@JsonProperty("discount")
	boolean discount;
	@JsonProperty("disabled")
	boolean disabled;
	@JsonProperty("starteventdate")
	Date startEventDate;
	@JsonProperty("endeventdate")
	Date endEventDate;
	@JsonProperty("programname")
	String programName;
	@JsonProperty("venuename")
	String venueName;
	@JsonProperty("movetime")
	Date moveTime;
	/**
	 * Uses the same wire key as the request's direction field in Stem5BarcodeParamModel.
	 */
	@JsonProperty("movedirection")
	int moveDirection;
	/**
	 * The numeric outcome that the RESULT_* constants describe; if the key is absent it stays 0,
	 * which equals RESULT_OK.
	 */
	@JsonProperty("_resultcode_")
	int resultCode;
	/**
	 * The text that comes with the outcome; it is a different value from resultCode, although the
	 * getter is named getResult.
	 */
	@JsonProperty("_result_")
	String result;
	@JsonProperty("_responseversion_")
	int responseVersion;
	@JsonProperty("_responseflags_")
	int responseFlags;
	@JsonProperty("sectorname")
	String sectorName;
	/**
	 * Both prices are BigDecimal, so the amounts keep the scale they are sent with.
	 */
	@JsonProperty("price")
	BigDecimal price;
	@JsonProperty("rateprice")
	BigDecimal ratePrice;

	public int getResponseFlags() {
		return responseFlags;
	}

	public int getResponseVersion() {
		return responseVersion;
	}

	/**
	 * Check this value, not getResult, against the RESULT_* constants, since getResult returns a
	 * String.
	 */
	public int getResultCode() {
		return resultCode;
	}

	public String getResult() {
		return result;
	}

	public int getStatus() {
		return status;
	}

	public int getMoveDirection() {
		return moveDirection;
	}

	public Date getMoveTime() {
		return moveTime;
	}

	public String getVenueName() {
		return venueName;
	}

	public String getProgramName() {
		return programName;
	}

	public Date getEndEventDate() {
		return endEventDate;
	}

	public Date getStartEventDate() {
		return startEventDate;
	}

	public int getEventId() {
		return eventId;
	}

	public int getVenueId() {
		return venueId;
	}

	public boolean isDiscount() {
		return discount;
	}

	/**
	 * This flag is a separate field from the RESULT_DISABLED code; the class does not link the
	 * two.
	 */
	public boolean isDisabled() {
		return disabled;
	}

	public String getAddress() {
		return address;
	}

	public String getZip() {
		return zip;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getLastName() {
		return lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public BigDecimal getRatePrice() {
		return ratePrice;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public String getSectorName() {
		return sectorName;
	}

	public int getStatusId() {
		return statusId;
	}

	public String getBarcode() {
		return barcode;
	}

	public int getItemTypeId() {
		return itemTypeId;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns "version", which is a different field from "_responseversion_" in
	 * getResponseVersion.
	 */
	public int getVersion() {
		return version;
	}

}
