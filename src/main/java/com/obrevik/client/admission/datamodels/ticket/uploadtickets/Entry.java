/*
 * Holds one recorded ticket scan: when it happened, the barcode, direction, result code, and the
 * event and work mode it belongs to. UploadTicketsParamModel reads eventId from each entry to
 * build its event list, then calls convertToStem4Entry to get the part of the entry that is sent.
 */
package com.obrevik.client.admission.datamodels.ticket.uploadtickets;

import com.obrevik.client.admission.datamodels.ticket.uploadtickets.stem4.Stem4Entry;

public class Entry {

    private String dateTime;
    private String barcode;
    private int direction;
    private int resultCode;
    /**
     * UploadTicketsParamModel collects this value across all entries into a list of distinct event
     * ids.
     */
    private int eventId;
    private int workMode;

    public Entry(String dateTime, String barcode, int direction, int resultCode, int eventId, int workMode) {
        this.dateTime = dateTime;
        this.barcode = barcode;
        this.direction = direction;
        this.resultCode = resultCode;
        this.eventId = eventId;
        this.workMode = workMode;
    }

    /**
     * Copies only date/time, barcode, direction and result code. eventId and workMode are dropped
     * here because the outgoing request carries event ids once, as a separate list, and has no
     * field for work mode.
     */
    public Stem4Entry convertToStem4Entry() {
        return new Stem4Entry(getDateTime(), getBarcode(), getDirection(), getResultCode());
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }
}
