package com.obrevik.core.admission.model.admission;

/**
 * Enum class of barcode checks
 */
public enum CheckBarcodeResultType {
    /**
     * OK is the single success value. Every other constant names a reason for rejection or an
     * error.
     */
    OK,
    REENTER,
    TICKET_NOT_FOUND,
    DISABLED,
    NO_ADMISSION_PERIOD,
    OUT_OF_DATE,
    EVENT_NOT_FOUND,
    VENUE_NOT_FOUND,
    ENTRY_OFFLINE,// Ticket is scanned offline previously
    TAG_LOST, // Tag is not scanned in expected directional (out->in->out)
    UNSOLD_TICKET, //Only sold tickets can be scanned
    INVALID_SECTOR,  //Ticket does not belongs to any of given sectors
    UNKNOWN_ERROR
}
