/*
 * Holds one ticket movement: the ticket id, when it moved, its direction as free text and a
 * last-modified time. Jackson names come from the annotations on the private fields, while plain
 * getters and setters expose the same values to Java callers.
 */
package com.obrevik.core.admission.model.db.querymodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Result of one movement.
 *
 */
public class TicketDatasToInsideTickets {
    /**
     * The annotation sits on the private field, so Jackson uses this key for the property even
     * though the getter and setter carry no annotation.
     */
    @JsonProperty("ticketid")
    private int ticketid;

    @JsonProperty("movetime")
    private Date movetime;

    @JsonProperty("movedirection")
    private String movedirection;

    @JsonProperty("lastmod")
    private Date lastmod;

    /**
     * The only constructor, so each instance is built with all four values. A null may be passed
     * for either date or for the direction.
     */
    public TicketDatasToInsideTickets(int ticketid, Date movetime, String movedirection, Date lastmod) {
        this.ticketid = ticketid;
        this.movetime = movetime;
        this.movedirection = movedirection;
        this.lastmod = lastmod;
    }

    public int getTicketid() {
        return ticketid;
    }

    public void setTicketid(int ticketid) {
        this.ticketid = ticketid;
    }

    public Date getMovetime() {
        return movetime;
    }

    public void setMovetime(Date movetime) {
        this.movetime = movetime;
    }

    public String getMovedirection() {
        return movedirection;
    }

    public void setMovedirection(String movedirection) {
        this.movedirection = movedirection;
    }

    public Date getLastmod() {
        return lastmod;
    }

    public void setLastmod(Date lastmod) {
        this.lastmod = lastmod;
    }
}
