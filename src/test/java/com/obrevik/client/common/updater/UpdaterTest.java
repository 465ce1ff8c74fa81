/*
 * Tests ITUpdater: the version comparator's verdict, a full update over HTTP from FileServerStub,
 * and the same update in FILE mode from local paths. publish() writes a payload, a files.xml
 * naming where to fetch it and an update.xml that moves it into app and deletes app/old.bin.
 * assertUpdated then checks the moved content, the deleted file and the removed working folder.
 */
package com.obrevik.client.common.updater;

import com.obrevik.client.common.external.jupar.objects.Modes;
import com.obrevik.stubs.FileServerStub;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UpdaterTest {

    /** A new major version is mandatory, any other new version optional. */
    static final ITVersionComparator MAJOR_IS_MANDATORY = (local, remote) -> local.equals(remote)
            ? ITUpdateRequirement.NO_UPDATE_REQUIRED
            : local.split("\\.")[0].equals(remote.split("\\.")[0]) ? ITUpdateRequirement.OPTIONAL_UPDATE : ITUpdateRequirement.MANDATORY_UPDATE;

    /**
     * The folder and everything in it are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(File dir, String name, String content) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The update's files in a served folder, moving the payload to app/app.bin and deleting app/old.bin. */
    private File[] publish(File served, String payloadLocation) throws Exception {
        // newFolder throws if "app" already exists, so publish() can run only once per test.
        File app = folder.newFolder("app");
        File old = write(app, "old.bin", "version 1");
        write(served, "app-2.0.bin", "version 2");
        write(served, "files.xml", "<download><file>" + payloadLocation + "</file></download>");
        // The two actions are spelled in different case, and both must be applied for
        // assertUpdated to pass.
        write(served, "update.xml", "<update>"
                + "<instruction><action>MOVE</action><file>app-2.0.bin</file><destination>" + new File(app, "app.bin") + "</destination></instruction>"
                + "<instruction><action>delete</action><destination>" + old + "</destination></instruction></update>");
        return new File[]{app, old};
    }

    /**
     * app[0] is the app folder and app[1] the file to be deleted; tmp must be gone once the update
     * ends.
     */
    private static void assertUpdated(File[] app, File tmp) throws Exception {
        assertEquals("version 2", new String(Files.readAllBytes(new File(app[0], "app.bin").toPath()), StandardCharsets.UTF_8));
        assertFalse(app[1].exists());
        assertFalse(tmp.exists());
    }

    @Test
    public void theComparatorDecidesBetweenAnOptionalAndAMandatoryUpdate() throws Exception {
        // The URLs and tmp folder are null here, because the requirement comes from the two
        // version strings alone.
        assertEquals(ITUpdateRequirement.OPTIONAL_UPDATE,
                new ITUpdater("1.0", "1.1", Modes.URL, null, null, null, MAJOR_IS_MANDATORY).getUpdateRequirement());
        assertEquals(ITUpdateRequirement.MANDATORY_UPDATE,
                new ITUpdater("1.0", "2.0", Modes.URL, null, null, null, MAJOR_IS_MANDATORY).getUpdateRequirement());
    }

    @Test
    public void anUpdateDownloadsMovesDeletesAndCleansUp() throws Exception {
        File served = folder.newFolder("served");
        FileServerStub server = new FileServerStub(0, served);
        try {
            File[] app = publish(served, server.url("app-2.0.bin"));
            File tmp = new File(folder.getRoot(), "tmp");
            new ITUpdater("1.0", "2.0", Modes.URL, server.url("files.xml"), server.url("update.xml"), tmp.getPath(), MAJOR_IS_MANDATORY)
                    .performUpdate();
            assertUpdated(app, tmp);
        } finally {
            server.stop();
        }
    }

    @Test
    public void fileModeWorksFromLocalFiles() throws Exception {
        File local = folder.newFolder("local");
        // In FILE mode the two XML files are given as paths, but the payload's location inside
        // files.xml is a file: URI.
        File[] app = publish(local, new File(local, "app-2.0.bin").toURI().toString());
        File tmp = new File(folder.getRoot(), "tmp");
        new ITUpdater("1.0", "2.0", Modes.FILE, new File(local, "files.xml").getPath(), new File(local, "update.xml").getPath(),
                tmp.getPath(), MAJOR_IS_MANDATORY).performUpdate();
        assertUpdated(app, tmp);
    }
}
