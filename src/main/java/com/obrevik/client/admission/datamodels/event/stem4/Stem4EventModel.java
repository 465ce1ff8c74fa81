/*
 * Maps one Event element of the events response to an id, program name and date; Jackson fills the
 * private fields through their annotations, and the class exposes them read-only.
 */
package com.obrevik.client.admission.datamodels.event.stem4;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.Date;

@JsonRootName("Event")
@JacksonXmlRootElement(localName = "Event")
public class Stem4EventModel {

    /**
     * Stays 0 when EventExtID is missing.
     */
    @JacksonXmlProperty(localName = "EventExtID")
    private int id;

    @JacksonXmlProperty(localName = "ProgramName")
    private String programName;

    @JacksonXmlProperty(localName = "EventDate")
    private Date date;

    public int getId() {
        return id;
    }

    public String getProgramName() {
        return programName;
    }

    public Date getDate() {
        return date;
    }
}
