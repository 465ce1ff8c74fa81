/*
 * Runs ITUpdater end to end and prints instead of asserting. Under a temp directory it writes a
 * payload file, a files.xml that names the payload's URL and an update.xml that moves the payload
 * to app/app.bin, and serves them with FileServerStub. It then prints the updater's verdict for
 * 1.0 → 2.0, performs the update and prints the moved file's content. The server is stopped in
 * finally, so its port is freed even when the update throws.
 */
package com.obrevik.client.common.updater;

import com.obrevik.client.common.external.jupar.objects.Modes;
import com.obrevik.stubs.FileServerStub;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Example of the updater (README: mvn test -Dtest=UpdaterExample): an update published on the file
 * server stand-in, decided by a version comparator, then downloaded and applied.
 */
public class UpdaterExample {

    @Test
    public void example() throws Exception {
        File root = Files.createTempDirectory("updater-example").toFile();
        File served = new File(root, "served");
        File app = new File(root, "app");
        served.mkdirs();
        app.mkdirs();
        FileServerStub server = new FileServerStub(0, served);
        try {
            Files.write(new File(served, "app-2.0.bin").toPath(), "version 2".getBytes(StandardCharsets.UTF_8));
            Files.write(new File(served, "files.xml").toPath(),
                    ("<download><file>" + server.url("app-2.0.bin") + "</file></download>").getBytes(StandardCharsets.UTF_8));
            // The destination is the absolute path of app/app.bin, written straight into the XML.
            Files.write(new File(served, "update.xml").toPath(), ("<update><instruction><action>MOVE</action><file>app-2.0.bin</file>"
                    + "<destination>" + new File(app, "app.bin") + "</destination></instruction></update>").getBytes(StandardCharsets.UTF_8));

            // With UpdaterTest's comparator, major 1 against major 2 makes this update mandatory.
            ITUpdater updater = new ITUpdater("1.0", "2.0", Modes.URL, server.url("files.xml"), server.url("update.xml"),
                    new File(root, "tmp").getPath(), UpdaterTest.MAJOR_IS_MANDATORY);
            System.out.println("update from 1.0 to " + updater.getNewRelease() + ": " + updater.getUpdateRequirement());
            updater.performUpdate();
            System.out.println(new File(app, "app.bin") + ": "
                    + new String(Files.readAllBytes(new File(app, "app.bin").toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop();
        }
    }
}
