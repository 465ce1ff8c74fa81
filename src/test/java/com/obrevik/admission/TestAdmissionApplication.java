package com.obrevik.admission;

import android.hardware.Camera;

import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.controller.AdmissionController;
import com.obrevik.admission.database.DatabaseManager;
import com.obrevik.admission.manager.ApiManager;
import com.obrevik.admission.util.Designer;
import com.obrevik.admission.util.SoundNotificationManager;
import com.obrevik.client.android.form.ResourceGetter;
import com.obrevik.client.android.manager.NetworkManager;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.client.android.manager.UIManager;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The real application, started as in a new process: Robolectric keeps the app's static
 * singletons between tests, so they are cleared before each start.
 */
public class TestAdmissionApplication extends AdmissionApplication {

    @Override
    public void onCreate() {
        // Each listed class must declare a static field named exactly "instance". If one is
        // missing, setStatic throws IllegalStateException.
        for (Class<?> c : new Class<?>[]{PrefsManager.class, NetworkManager.class, ApiManager.class, UIManager.class,
                SoundNotificationManager.class, AdmissionController.class, DatabaseManager.class, ResourceGetter.class}) {
            setStatic(c, "instance", null);
        }
        // A static counter that would otherwise carry over between tests.
        setStatic(UIManager.class, "errordialogs", 0);
        // Starts from LIGHT, so any other theme can only come from what this start reads.
        setStatic(Designer.class, "currentTheme", Designer.LIGHT);
        // a second start of the same application object keeps none of the first one's state
        for (Field f : AdmissionApplication.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                try {
                    // Only int and boolean get a default value. A field of any other primitive
                    // type would make set throw on null.
                    f.set(this, f.getType() == int.class ? (Object) 0 : f.getType() == boolean.class ? (Object) false : null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // the device plays any sound it is given, and has a back camera
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as back-facing.
        ShadowCamera.addCameraInfo(0, back);
        // Runs last, after every static and instance field has been reset and the device set up.
        super.onCreate();
    }

    /**
     * The field must be static, since it is set on null. Any reflective failure is rethrown
     * unchecked.
     */
    static void setStatic(Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
