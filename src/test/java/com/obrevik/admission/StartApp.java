/*
 * Renders the app's start screen into target/start.png. Native graphics mode lets draw() paint
 * real pixels into the ARGB_8888 bitmap that save() writes as a PNG.
 */
package com.obrevik.admission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obrevik.admission.application.AdmissionApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part of a start (README: mvn test -Dtest=StartApp): creates the real application,
 * launches the launcher activity the manifest names and saves the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AdmissionApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        View screen = Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), launch)
                .setup().get().getWindow().getDecorView();
        save(screen, "target/start.png");
    }

    /**
     * Uses the view's laid-out width and height, so it must run after setup(); a zero size makes
     * createBitmap throw.
     */
    static void save(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the file even when compress throws; the quality value 100 has
        // no effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + path);
    }
}
