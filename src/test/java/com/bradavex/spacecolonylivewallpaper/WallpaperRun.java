/*
 * Starts WallpaperService through Robolectric and sends its engine the calls Android sends a shown
 * wallpaper, then keeps the GL object that g.g holds afterwards. frames() advances the app by
 * pumping the main looper in real time. touch() sends motion events to the engine, and prefs()
 * opens the file the settings screen writes. scene() reads private fields of the running scene by
 * reflection through field().
 */
package com.bradavex.spacecolonylivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.d;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper started as Android starts it, with its frames run in real time. */
final class WallpaperRun {
    /**
     * Field initializers run before the constructor body, so the service exists, and the engine
     * has been made from it, before the callbacks below.
     */
    final WallpaperService service = Robolectric.setupService(WallpaperService.class);
    final WallpaperEngine engine = (WallpaperEngine)this.service.onCreateEngine();
    final d gl;

    WallpaperRun() {
        SurfaceHolder holder = this.engine.getSurfaceHolder();
        // The order is Android's: create, surface created, surface sized to 1080x1920, then shown.
        // The scene is loaded during these calls.
        this.engine.onCreate(holder);
        this.engine.onSurfaceCreated(holder);
        this.engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        this.engine.onVisibilityChanged(true);
        // This is read only after the callbacks, because they are what set g.g.
        this.gl = (d)com.badlogic.gdx.g.g;
    }

    static SharedPreferences prefs() {
        // This is the same name WallpaperSettings gives its preference manager; mode 0 is private.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.bradavex.spacecolonylivewallpaper.settings", 0);
    }

    /** Runs the frames that the wallpaper's timer asks for during that time. */
    static void frames(long millis) throws InterruptedException {
        // This is wall-clock time, so how many frames run depends on the machine and its load,
        // which is why the tests check ranges.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs every main-looper task that is already due. The 2 ms sleep lets the wallpaper's
            // timer come due again, giving at most about 500 passes a second.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
    }

    Object scene(String name) throws Exception {
        // Follows a fixed path of private fields: the service's app, that object's b, its
        // listener, then the listener's delegate, whose named field is returned.
        Object core = field(field(field(this.service, "app"), "b"), "listener");
        return field(field(core, "delegate"), name);
    }

    void touch(int action, float x, float y) {
        // The down time and the event time are both now, with meta state 0.
        this.engine.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    static Object field(Object owner, String name) throws Exception {
        // Climbs from the object's class through its superclasses until one declares the name, so
        // inherited private fields are found too.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            }
            catch (NoSuchFieldException exception) {
                // Once Object has been searched, the NoSuchFieldException is passed on.
                if (type.getSuperclass() == null) {
                    throw exception;
                }
            }
        }
    }
}
