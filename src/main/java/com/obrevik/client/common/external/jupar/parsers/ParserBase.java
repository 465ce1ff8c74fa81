/*
 * Opens an XML source named by a file path, a URL or a context-classloader resource name, and
 * parses it into a DOM Document. parseDocument turns a missing stream into FileNotFoundException,
 * wraps parser setup errors as SAXException, and closes the stream once it is opened.
 */
package com.obrevik.client.common.external.jupar.parsers;

import com.obrevik.client.common.external.jupar.objects.Modes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public abstract class ParserBase {
  
    protected static InputStream getInputStream(String filename, Modes mode) throws MalformedURLException, IOException {
        // Stays null for RESOURCE when no such resource exists, while FILE and URL throw instead.
        InputStream inputstream = null;
        switch (mode) {
          case FILE:
              inputstream = new FileInputStream(new File(filename));
              break;
          case URL:
              URL u = new URL(filename);
              URLConnection conn = u.openConnection();
              inputstream = conn.getInputStream();
              break;
          case RESOURCE:
              // The name is looked up through the current thread's context class loader, so what
              // is found depends on the calling thread.
              ClassLoader classloader = Thread.currentThread().getContextClassLoader();
              inputstream = classloader.getResourceAsStream(filename); 
        }
        return inputstream;
    }

    /** The XML document at the location; a resource that is not there is a FileNotFoundException. */
    protected static Document parseDocument(String filename, Modes mode) throws SAXException, IOException {
        InputStream input = getInputStream(filename, mode);
        if (input == null) {
            throw new FileNotFoundException(filename);
        }
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input);
        } catch (ParserConfigurationException e) {
            // A parser configuration failure is rethrown as SAXException, so callers deal only
            // with SAX and IO errors.
            throw new SAXException(e);
        } finally {
            input.close();
        }
    }
}
