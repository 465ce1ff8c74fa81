/*
 * Holds one group of tickets that share a customer name and email, serialized by Jackson. The
 * single-ticket constructor starts a group from that ticket's customer fields, and AddItem appends
 * the tickets of another group. equals and hashCode look only at name and email, so groups can be
 * keyed by that pair. compareTo orders groups by name and then by email, ignoring case.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TicketsByNameResultItem implements Comparable {

    @JsonProperty("name")
    public String name;

    @JsonProperty("email")
    public String email;

    @JsonProperty("tickets")
    @JacksonXmlElementWrapper(localName = "tickets")
    @JacksonXmlProperty(localName = "ticket")
    public List<Ticketsforbarcode> tickets;

    /**
     * Leaves tickets null, so AddItem must not be called on this object until tickets is set.
     */
    public TicketsByNameResultItem() {
    }

    /**
     * Stores the given list itself, so a later AddItem on this object also adds to the caller's
     * list.
     */
    public TicketsByNameResultItem(List<Ticketsforbarcode> tickets, String name, String email) {
        this.tickets = tickets;
        this.name = name;
        this.email = email;
    }

    /**
     * Wraps the ticket in a new mutable ArrayList so that later AddItem calls can append to it.
     */
    public TicketsByNameResultItem(Ticketsforbarcode ticket) {
        this.name = ticket.getCustName();
        this.email = ticket.getCustEmail();
        this.tickets = new ArrayList<>();
        this.tickets.add(ticket);
    }

    public void AddItem(TicketsByNameResultItem item) {
        this.tickets.addAll(item.tickets);
    }

    @Override
    public int compareTo(Object o) {
        int cmp = 0;
        // An argument of any other type compares as 0.
        if (o instanceof TicketsByNameResultItem) {
            // Objects.compare returns 0 when both names are the same reference, including both
            // null; otherwise the case-insensitive comparator decides. So "Ann" and "ann" compare
            // equal here and the email breaks the tie.
            cmp = Objects.compare(this.name, ((TicketsByNameResultItem) o).name, String.CASE_INSENSITIVE_ORDER);
            if (cmp == 0) {
                cmp = Objects.compare(this.email, ((TicketsByNameResultItem) o).email, String.CASE_INSENSITIVE_ORDER);
            }
        }
        return cmp;
    }

    @Override
    public int hashCode() {
        // With name and email both null the result is 17 * (17 * 5) = 1445.
        int hash = 5;
        hash = 17 * hash + Objects.hashCode(this.name);
        hash = 17 * hash + Objects.hashCode(this.email);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TicketsByNameResultItem other = (TicketsByNameResultItem) obj;
        // Unlike compareTo, these checks are exact and case-sensitive.
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        if (!Objects.equals(this.email, other.email)) {
            return false;
        }
        return true;
    }
}
