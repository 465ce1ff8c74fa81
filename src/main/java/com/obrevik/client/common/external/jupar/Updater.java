/*
 * Reads the update instructions through UpdateXMLParser and carries them out one by one, in
 * document order. Any exception stops the run, so instructions after a failed one are not done.
 * File names are relative to tmp, and destinations are used as given.
 */
package com.obrevik.client.common.external.jupar;

import com.obrevik.client.common.external.jupar.objects.Action;
import com.obrevik.client.common.external.jupar.objects.Modes;
import com.obrevik.client.common.external.jupar.parsers.UpdateXMLParser;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Carries out an update's instructions on the files downloaded to tmp: MOVE a file to its
 * destination, DELETE a destination, EXECUTE a downloaded jar and wait for it.
 */
public class Updater {

    public Updater() {
    }

    public void update(String instructionsxml, String tmp, Modes mode)
            throws SAXException, FileNotFoundException, IOException, InterruptedException {
        NodeList instructions = new UpdateXMLParser().parse(instructionsxml, mode);
        for (int i = 0; i < instructions.getLength(); i++) {
            Element instruction = (Element) instructions.item(i);
            // The action is upper-cased, so "move" also works; the element must be present and
            // must name an Action constant.
            switch (Action.valueOf(text(instruction, "action").toUpperCase())) {
                case MOVE:
                    File source = new File(tmp, text(instruction, "file"));
                    File destination = new File(text(instruction, "destination"));
                    // Missing parent directories are created so that the rename has somewhere to
                    // go.
                    if (destination.getParentFile() != null) {
                        destination.getParentFile().mkdirs();
                    }
                    // A failed rename throws and stops the remaining instructions.
                    if (!source.renameTo(destination)) {
                        throw new IOException("Cannot move " + source + " to " + destination);
                    }
                    break;
                case DELETE:
                    // The delete result is ignored, so a destination that is already missing does
                    // not stop the update.
                    new File(text(instruction, "destination")).delete();
                    break;
                case EXECUTE:
                    // waitFor blocks until the jar exits, so later instructions see what it did;
                    // its exit code is not checked.
                    Runtime.getRuntime().exec(new String[]{"java", "-jar", new File(tmp, text(instruction, "file")).getPath()}).waitFor();
                    break;
            }
        }
    }

    private static String text(Element instruction, String name) {
        NodeList nodes = instruction.getElementsByTagName(name);
        // Returns the trimmed text of the first element with that name, or null when there is
        // none.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}
