/*
 * Decides whether an update is needed and applies it. The requirement comes from the injected
 * comparator applied to the local and remote version strings. performUpdate downloads files into a
 * temporary directory, runs the update instructions against them, then empties and removes that
 * directory.
 */
package com.obrevik.client.common.updater;

import com.obrevik.client.common.external.jupar.Downloader;
import com.obrevik.client.common.external.jupar.Updater;
import com.obrevik.client.common.external.jupar.objects.Modes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.xml.sax.SAXException;

public class ITUpdater {

    String localVersion;
    String remoteVersion;
    Modes updateMode;
    String filesLocation;
    String instructionsLocation;
    String tmpDir;
    ITVersionComparator comparator;

    public ITUpdater(String localVersion, String remoteVersion, Modes updateMode, String filesLocation, String instructionsLocation, String tmpDir, ITVersionComparator comparator) throws IOException, FileNotFoundException,
            InterruptedException, IllegalArgumentException {
        this.localVersion = localVersion;
        this.remoteVersion = remoteVersion;
        this.updateMode = updateMode;
        this.filesLocation = filesLocation;
        this.instructionsLocation = instructionsLocation;
        this.tmpDir = tmpDir;
        this.comparator = comparator;
    }

    public ITUpdateRequirement getUpdateRequirement() {
        // The comparator alone decides; this class adds no version logic of its own.
        return comparator.compareVersions(localVersion, remoteVersion);
    }

    public String getNewRelease() {
        return remoteVersion;
    }

    public void performUpdate() throws SAXException, IOException, FileNotFoundException, InterruptedException {
        Downloader dl = new Downloader();
        // Both steps share tmpDir and mode, and an exception in either one skips the cleanup
        // below.
        dl.download(filesLocation, tmpDir, updateMode);

        Updater update = new Updater();
        update.update(instructionsLocation, tmpDir, updateMode);

        // clean up the temporary directory
        File tmp = new File(tmpDir);
        if (tmp.exists()) {

            // Deletes only the direct entries of tmpDir before removing the directory itself.
            for (File file : tmp.listFiles()) {
                file.delete();
            }

            tmp.delete();
        }

    }
}
