package com.obrevik.client.common.external.jupar.parsers;

import com.obrevik.client.common.external.jupar.objects.Modes;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.IOException;

/**
 * Reads an update's instructions: the instruction elements, each with an action and, as the
 * action needs, a file and a destination.
 */
public class UpdateXMLParser extends ParserBase {

    public NodeList parse(String filename, Modes mode) throws SAXException, IOException {
        // Instruction elements are found at any depth, in document order.
        return parseDocument(filename, mode).getElementsByTagName("instruction");
    }
}
