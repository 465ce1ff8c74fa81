/*
 * Answers a tickets-for-event check with a single flag, updateneeded, which is false unless it is
 * set.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * check_tickets_for_event result model
 */
public class CheckTicketsForEventResultModel {
    @JsonProperty("updateneeded")
    public boolean updateNeeded;
}
