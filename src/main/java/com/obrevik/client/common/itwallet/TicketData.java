/*
 * TicketData holds one ticket's fields and converts them to and from a tag-length-value byte form
 * built and read by TLVHelper, using the one-byte tag constants declared here. toBytes writes the
 * numeric tags first, then the event time if set, then the text fields, then RFU last. parse goes
 * the other way: it asks TLVHelper.Parse for a tag-to-value map and fills a fresh instance, giving
 * absent numeric tags zero and leaving absent text fields null. equals, hashCode and toString all
 * cover the same set of fields, so two tickets that parse to the same values compare equal.
 */
package com.obrevik.client.common.itwallet;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Map;

/**
 * PO class defining single ticket attached to ObreVik
 */
public class TicketData {

    /**
     * ObreVik Standard Tag (one byte)
     */

    public static final Byte TICKET_INDEX = 0x01;

    /**
     * DATA Tickets TLV
     */

    // Short
    public static final Byte CATEGORY = 0x02;

    // Byte
    public static final Byte TICKET_DETAIL = 0x03;

    // Standard Tags (one byte)
    // Int
    public static final Byte VENUE_ID = 0x04;
    // Int
    public static final Byte EVENT_ID = 0x05;
    // Int
    public static final Byte EXPIRY_DATE = 0x06;
    // Byte
    public static final Byte TICKET_ATTRIBUTES = 0x07;
    // Byte
    public static final Byte EVENT_ATTRIBUTES = 0x08;
    // Barcode
    public static final Byte BARCODE = 0x09;

    // Non-Mutable Tags
    // Int
    public static final Byte EVENT_DATETIME = 0x10;
    // String
    public static final Byte PROGRAM_NAME = 0x11;
    // String
    public static final Byte PERFORMER = 0x12;
    // String
    public static final Byte VENUE_NAME = 0x13;
    // String
    public static final Byte AUDIT_NAME = 0x20;
    // String
    public static final Byte ADDRESS = 0x21;
    // String
    public static final Byte SECTOR_NAME = 0x30;
    // String
    public static final Byte ROW_NAME = 0x31;
    // String
    public static final Byte SIDE = 0x32;
    // String
    public static final Byte SEAT = 0x33;
    // String
    public static final Byte CURRENCY = 0x40;
    // String
    public static final Byte PRICE = 0x41;
    // String
    public static final Byte PRICE_TYPE = 0x42;

    // RFU
    public static final Byte RFU = (byte) 0xf0;

    // non mutable;
    Date eventDateTime;
    /**
     * Text fields are written with addString and read back by decoding the stored bytes as UTF-8;
     * a field whose tag is absent in parse stays null.
     */
    String programName;
    String performer;
    String venueName;
    String auditName;
    String address;
    String sectorName;
    String rowName;
    String side;
    String seat;
    String currency;
    String price;
    String priceType;

    // mutable fields

    char index;
    /**
     * Read back in parse as two bytes with ByteBuffer.getShort.
     */
    short category;
    /**
     * Single-byte value; parse keeps only the first byte of its tag value.
     */
    byte ticketDetail;
    int venueID;
    int eventID;
    /**
     * Stored and parsed as a plain 4-byte int with no conversion to or from Date, unlike
     * eventDateTime.
     */
    int expiryDateTime;
    byte ticketAttributes;
    byte eventAttributes;
    /**
     * Written last by toBytes under the RFU tag; parse sets it only when that tag is present,
     * otherwise it keeps the field default of 0.
     */
    byte rfu;
    String barcode;


    public Date getEventDateTime() {
        return eventDateTime;
    }

    public String getProgramName() {
        return programName;
    }

    public String getPerformer() {
        return performer;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getAddress() {
        return address;
    }

    public String getSectorName() {
        return sectorName;
    }

    public String getRowName() {
        return rowName;
    }

    public String getSide() {
        return side;
    }

    public String getSeat() {
        return seat;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceType() {
        return priceType;
    }

    public char getIndex() {
        return index;
    }

    public short getCategory() {
        return category;
    }

    public byte getTicketDetail() {
        return ticketDetail;
    }

    public int getVenueID() {
        return venueID;
    }

    public int getEventID() {
        return eventID;
    }

    public int getExpiryDateTime() {
        return expiryDateTime;
    }

    public byte getTicketAttributes() {
        return ticketAttributes;
    }

    public byte getEventAttributes() {
        return eventAttributes;
    }

    public byte getRFU() {
        return rfu;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setEventDateTime(final Date eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public void setProgramName(final String programName) {
        this.programName = programName;
    }

    public void setPerformer(final String performer) {
        this.performer = performer;
    }

    public void setVenueName(final String venueName) {
        this.venueName = venueName;
    }

    public void setAuditName(final String auditName) {
        this.auditName = auditName;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setSectorName(final String sectorName) {
        this.sectorName = sectorName;
    }

    public void setRowName(final String rowName) {
        this.rowName = rowName;
    }

    public void setSide(final String side) {
        this.side = side;
    }

    public void setSeat(final String seat) {
        this.seat = seat;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setPrice(final String price) {
        this.price = price;
    }

    public void setPriceType(final String priceType) {
        this.priceType = priceType;
    }

    public void setIndex(final char index) {
        this.index = index;
    }

    public void setCategory(final short category) {
        this.category = category;
    }

    public void setTicketDetail(final byte ticketDetail) {
        this.ticketDetail = ticketDetail;
    }

    public void setVenueID(final int venueID) {
        this.venueID = venueID;
    }

    public void setEventID(final int eventID) {
        this.eventID = eventID;
    }

    public void setExpiryDateTime(final int expiryDateTime) {
        this.expiryDateTime = expiryDateTime;
    }

    public void setTicketAttributes(final byte ticketAttributes) {
        this.ticketAttributes = ticketAttributes;
    }

    public void setEventAttributes(final byte eventAttributes) {
        this.eventAttributes = eventAttributes;
    }

    public void setRFU(final byte rfu) {
        this.rfu = rfu;
    }

    public void setBarcode(final String barcode) {
        this.barcode = barcode;
    }

    /**
     * Each call builds a new TLVHelper, so the result reflects the fields as they are at call
     * time. Numeric fields are written whatever their value, so a zero venueID still produces a
     * VENUE_ID entry. Only the event time is conditional.
     */
    public byte[] toBytes() throws IOException {
        final TLVHelper helper = new TLVHelper();

        // standard tags
        helper.addChar(TICKET_INDEX, this.index);
        helper.addShort(CATEGORY, this.category);
        helper.addByte(TICKET_DETAIL, this.ticketDetail);
        helper.addInt(VENUE_ID, this.venueID);
        helper.addInt(EVENT_ID, this.eventID);
        helper.addInt(EXPIRY_DATE, this.expiryDateTime);
        helper.addByte(TICKET_ATTRIBUTES, this.ticketAttributes);
        helper.addByte(EVENT_ATTRIBUTES, this.eventAttributes);
        helper.addString(BARCODE, this.barcode);

        // With a null date no EVENT_DATETIME entry is written, and parse then leaves eventDateTime
        // null. The int cast keeps the round trip only for dates whose seconds count fits in an
        // int; for example 1500 ms becomes 1 and parses back as 1000 ms.
        if (this.eventDateTime != null) {
            // seconds since 1970 in an int, like the expiry time; parts of a second are dropped
            final int time = (int) (this.eventDateTime.getTime() / 1000);
            helper.addInt(EVENT_DATETIME, time);
        }
        helper.addString(PROGRAM_NAME, this.programName);
        helper.addString(PERFORMER, this.performer);
        helper.addString(VENUE_NAME, this.venueName);
        helper.addString(AUDIT_NAME, this.auditName);
        helper.addString(ADDRESS, this.address);
        helper.addString(SECTOR_NAME, this.sectorName);
        helper.addString(ROW_NAME, this.rowName);
        helper.addString(SIDE, this.side);
        helper.addString(SEAT, this.seat);
        helper.addString(CURRENCY, this.currency);
        helper.addString(PRICE, this.price);
        helper.addString(PRICE_TYPE, this.priceType);

        // RFU goes after all other tags; parse reads from a map, so the order matters only to
        // whatever reads the raw bytes.
        helper.addByte(RFU, this.rfu);

        // Returns whatever byte array the helper has built from the calls above.
        return helper.getBytes();
    }

    /**
     * The getClass test means an instance of a subclass never equals a plain TicketData, even with
     * identical fields.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        final TicketData that = (TicketData) o;

        // Primitives are compared with ==, and each reference field with a null-safe test in which
        // two nulls count as equal. For example, two tickets with identical numbers and both
        // barcodes null are equal, but one null and one empty barcode are not.
        return (this.index == that.index) &&
            (this.category == that.category) &&
            (this.ticketDetail == that.ticketDetail) &&
            (this.venueID == that.venueID) &&
            (this.eventID == that.eventID) &&
            (this.expiryDateTime == that.expiryDateTime) &&
            (this.ticketAttributes == that.ticketAttributes) &&
            (this.eventAttributes == that.eventAttributes) &&
            (this.rfu == that.rfu) &&
            (this.eventDateTime != null ? this.eventDateTime.equals(that.eventDateTime) : that.eventDateTime == null) &&
            (this.programName != null ? this.programName.equals(that.programName) : that.programName == null) &&
            (this.performer != null ? this.performer.equals(that.performer) : that.performer == null) &&
            (this.venueName != null ? this.venueName.equals(that.venueName) : that.venueName == null) &&
            (this.auditName != null ? this.auditName.equals(that.auditName) : that.auditName == null) &&
            (this.address != null ? this.address.equals(that.address) : that.address == null) &&
            (this.sectorName != null ? this.sectorName.equals(that.sectorName) : that.sectorName == null) &&
            (this.rowName != null ? this.rowName.equals(that.rowName) : that.rowName == null) &&
            (this.side != null ? this.side.equals(that.side) : that.side == null) &&
            (this.seat != null ? this.seat.equals(that.seat) : that.seat == null) &&
            (this.currency != null ? this.currency.equals(that.currency) : that.currency == null) &&
            (this.price != null ? this.price.equals(that.price) : that.price == null) &&
            (this.priceType != null ? this.priceType.equals(that.priceType) : that.priceType == null) &&
            (this.barcode != null ? this.barcode.equals(that.barcode) : that.barcode == null);
    }

    /**
     * Folds in every field that equals compares, so equal objects get equal hashes. Each step
     * multiplies the running value by 31 and adds the next field's hash, and a null field adds 0.
     * Overflow simply wraps, which is harmless here.
     */
    @Override
    public int hashCode() {
        int result = this.eventDateTime != null ? this.eventDateTime.hashCode() : 0;
        result = (31 * result) + (this.programName != null ? this.programName.hashCode() : 0);
        result = (31 * result) + (this.performer != null ? this.performer.hashCode() : 0);
        result = (31 * result) + (this.venueName != null ? this.venueName.hashCode() : 0);
        result = (31 * result) + (this.auditName != null ? this.auditName.hashCode() : 0);
        result = (31 * result) + (this.address != null ? this.address.hashCode() : 0);
        result = (31 * result) + (this.sectorName != null ? this.sectorName.hashCode() : 0);
        result = (31 * result) + (this.rowName != null ? this.rowName.hashCode() : 0);
        result = (31 * result) + (this.side != null ? this.side.hashCode() : 0);
        result = (31 * result) + (this.seat != null ? this.seat.hashCode() : 0);
        result = (31 * result) + (this.currency != null ? this.currency.hashCode() : 0);
        result = (31 * result) + (this.price != null ? this.price.hashCode() : 0);
        result = (31 * result) + (this.priceType != null ? this.priceType.hashCode() : 0);
        // A char widens without a sign, while the short and byte fields below widen with sign
        // extension. A ticketDetail of (byte) 0xFF therefore adds -1, not 255.
        result = (31 * result) + (int) this.index;
        result = (31 * result) + (int) this.category;
        result = (31 * result) + (int) this.ticketDetail;
        result = (31 * result) + this.venueID;
        result = (31 * result) + this.eventID;
        result = (31 * result) + this.expiryDateTime;
        result = (31 * result) + (int) this.ticketAttributes;
        result = (31 * result) + (int) this.eventAttributes;
        result = (31 * result) + (int) this.rfu;
        result = (31 * result) + (this.barcode != null ? this.barcode.hashCode() : 0);
        return result;
    }

    /**
     * Text fields are shown in single quotes and null shows as null; index is shown as a
     * character, not as a number.
     */
    @Override
    public String toString() {
        return "TicketData{" +
            "eventDateTime=" + eventDateTime +
            ", programName='" + programName + '\'' +
            ", performer='" + performer + '\'' +
            ", venueName='" + venueName + '\'' +
            ", auditName='" + auditName + '\'' +
            ", address='" + address + '\'' +
            ", sectorName='" + sectorName + '\'' +
            ", rowName='" + rowName + '\'' +
            ", side='" + side + '\'' +
            ", seat='" + seat + '\'' +
            ", currency='" + currency + '\'' +
            ", price='" + price + '\'' +
            ", priceType='" + priceType + '\'' +
            ", index=" + this.index +
            ", category=" + this.category +
            ", ticketDetail=" + this.ticketDetail +
            ", venueID=" + this.venueID +
            ", eventID=" + this.eventID +
            ", expiryDateTime=" + this.expiryDateTime +
            ", ticketAttributes=" + this.ticketAttributes +
            ", eventAttributes=" + this.eventAttributes +
            ", rfu=" + this.rfu +
            ", barcode='" + barcode + '\'' +
            '}';
    }

    /**
     * Tags may appear in any order in the input because every lookup goes through the map. A
     * missing numeric tag gives 0, and a missing text tag or EVENT_DATETIME gives null. Exceptions
     * from TLVHelper.Parse, from string decoding or from short values propagate to the caller.
     */
    public static TicketData parse(final byte[] data) throws Exception {
        final TicketData result = new TicketData();
        final Map<Byte, byte[]> tlvMap = TLVHelper.Parse(data);

        // Read as a 4-byte int of seconds, as toBytes writes it.
        if (tlvMap.containsKey(EVENT_DATETIME)) {
            // The long literal 1000L makes the multiply run in long. In int arithmetic any value
            // above 2,147,483 seconds would overflow. For example, a stored 1 gives a Date of 1000
            // ms.
            result.setEventDateTime(new Date(getBuffer(tlvMap, EVENT_DATETIME).getInt() * 1000L));
        }
        if (tlvMap.containsKey(PROGRAM_NAME)) {
            result.setProgramName(new String(tlvMap.get(PROGRAM_NAME), "UTF-8"));
        }
        if (tlvMap.containsKey(PERFORMER)) {
            result.setPerformer(new String(tlvMap.get(PERFORMER), "UTF-8"));
        }
        if (tlvMap.containsKey(VENUE_NAME)) {
            result.setVenueName(new String(tlvMap.get(VENUE_NAME), "UTF-8"));
        }
        if (tlvMap.containsKey(AUDIT_NAME)) {
            result.setAuditName(new String(tlvMap.get(AUDIT_NAME), "UTF-8"));
        }
        if (tlvMap.containsKey(ADDRESS)) {
            result.setAddress(new String(tlvMap.get(ADDRESS), "UTF-8"));
        }
        if (tlvMap.containsKey(SECTOR_NAME)) {
            result.setSectorName(new String(tlvMap.get(SECTOR_NAME), "UTF-8"));
        }
        if (tlvMap.containsKey(ROW_NAME)) {
            result.setRowName(new String(tlvMap.get(ROW_NAME), "UTF-8"));
        }
        if (tlvMap.containsKey(SIDE)) {
            result.setSide(new String(tlvMap.get(SIDE), "UTF-8"));
        }
        if (tlvMap.containsKey(SEAT)) {
            result.setSeat(new String(tlvMap.get(SEAT), "UTF-8"));
        }

        if (tlvMap.containsKey(CURRENCY)) {
            result.setCurrency(new String(tlvMap.get(CURRENCY), "UTF-8"));
        }
        if (tlvMap.containsKey(PRICE)) {
            result.setPrice(new String(tlvMap.get(PRICE), "UTF-8"));
        }
        if (tlvMap.containsKey(PRICE_TYPE)) {
            result.setPriceType(new String(tlvMap.get(PRICE_TYPE), "UTF-8"));
        }

        if (tlvMap.containsKey(TICKET_INDEX)) {
            // getChar reads the first two bytes in ByteBuffer's default big-endian order; a value
            // shorter than two bytes throws BufferUnderflowException.
            result.setIndex(getBuffer(tlvMap, TICKET_INDEX).getChar());
        } else {
            // These explicit zero defaults match the field defaults of a new instance, so a
            // missing tag and a zero value parse the same.
            result.setIndex('\0');
        }

        if (tlvMap.containsKey(CATEGORY)) {
            result.setCategory(getBuffer(tlvMap, CATEGORY).getShort());
        } else {
            result.setCategory((short) 0);
        }

        if (tlvMap.containsKey(TICKET_DETAIL)) {
            // Only byte 0 of the value is used; an empty value throws
            // ArrayIndexOutOfBoundsException.
            result.setTicketDetail(tlvMap.get(TICKET_DETAIL)[0]);
        } else {
            result.setTicketDetail((byte) 0);
        }

        if (tlvMap.containsKey(VENUE_ID)) {
            // getInt reads the first four bytes big-endian and ignores any extra bytes. For
            // example, 00 00 01 00 gives 256.
            result.setVenueID(getBuffer(tlvMap, VENUE_ID).getInt());
        } else {
            result.setVenueID(0);
        }

        if (tlvMap.containsKey(EVENT_ID)) {
            result.setEventID(getBuffer(tlvMap, EVENT_ID).getInt());
        } else {
            result.setEventID(0);
        }

        if (tlvMap.containsKey(EXPIRY_DATE)) {
            result.setExpiryDateTime(getBuffer(tlvMap, EXPIRY_DATE).getInt());
        } else {
            result.setExpiryDateTime(0);
        }

        if (tlvMap.containsKey(TICKET_ATTRIBUTES)) {
            result.setTicketAttributes(tlvMap.get(TICKET_ATTRIBUTES)[0]);
        } else {
            result.setTicketAttributes((byte) 0);
        }

        if (tlvMap.containsKey(EVENT_ATTRIBUTES)) {
            result.setEventAttributes(tlvMap.get(EVENT_ATTRIBUTES)[0]);
        } else {
            result.setEventAttributes((byte) 0);
        }

        if (tlvMap.containsKey(BARCODE)) {
            // The barcode is decoded as UTF-8 like the other text fields.
            result.setBarcode(new String(tlvMap.get(BARCODE), "UTF-8"));
        }

        // Unlike the other single-byte tags, there is no else branch here, because rfu already
        // holds 0 on a new instance.
        if (tlvMap.containsKey(RFU)) {
            result.setRFU(tlvMap.get(RFU)[0]);
        }

        return result;
    }

    /**
     * ByteBuffer.wrap shares the map's array and starts at position 0. The cast lets the code
     * compile where rewind is declared to return Buffer. Callers check containsKey first, because
     * a missing tag yields null and wrap then throws NullPointerException.
     */
    private static ByteBuffer getBuffer(final Map<Byte, byte[]> tlvMap, final Byte tag) {
        return (ByteBuffer) ByteBuffer.wrap(tlvMap.get(tag)).rewind();
    }

}
