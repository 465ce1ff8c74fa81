package com.obrevik.client.admission.datamodels.ticket.uploadtickets;

/**
 * Result of an offline ticket upload, as every backend delivers it.
 */
public interface UploadTicketsResultModel {
}
