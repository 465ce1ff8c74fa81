package com.obrevik.client.common.external.jupar.parsers;

import com.obrevik.client.common.external.jupar.objects.Modes;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the list of files to download: the text of every file element, in order.
 */
public class DownloaderXMLParser extends ParserBase {

    public List<String> parse(String filename, Modes mode) throws SAXException, IOException {
        // getElementsByTagName searches the whole document, so nested file elements count too, in
        // document order.
        NodeList files = parseDocument(filename, mode).getElementsByTagName("file");
        List<String> result = new ArrayList<>();
        for (int i = 0; i < files.getLength(); i++) {
            // Text is trimmed, so whitespace around a name in the XML is dropped.
            result.add(files.item(i).getTextContent().trim());
        }
        return result;
    }
}
