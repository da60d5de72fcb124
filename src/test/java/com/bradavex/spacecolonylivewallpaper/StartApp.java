/*
 * Walks through the launcher, the settings screen, the running wallpaper and the daydream, in that
 * order. It prints what each click starts, the preference tree with its stored values, three
 * seconds of frame and GL call figures, the result of a double tap and of a background change, and
 * how many frames the wallpaper and the daydream draw. The wallpaper must exist before Daydream is
 * attached, because the attached and detached figures compare its counts. All counts come from
 * d.a, by GL call name.
 */
package com.bradavex.spacecolonylivewallpaper;

import static com.bradavex.spacecolonylivewallpaper.WallpaperRun.frames;
import static com.bradavex.spacecolonylivewallpaper.WallpaperRun.prefs;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.view.MotionEvent;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app's parts under Robolectric as Android would and prints
 * what each shows. It asserts nothing, and the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("== OpenApp (launcher)");
        OpenApp app = Robolectric.setupActivity(OpenApp.class);
        System.out.println("text: " + ((TextView)app.findViewById(R.id.wallpaper_text)).getText());
        // Each control is clicked and its intent read before the next click, so no intent is left
        // on the queue for the next control.
        for (int id : new int[]{R.id.wallpaper_button, R.id.wallpaper_settings, R.id.wallpaper_imageMore}) {
            app.findViewById(id).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // The more control is not a TextView, so it gets a fixed label in place of its text.
            String label = app.findViewById(id) instanceof TextView ? ((TextView)app.findViewById(id)).getText().toString() : "more image";
            System.out.println("'" + label + "' clicked: " + intent + " " + intent.getExtras());
        }

        System.out.println("== WallpaperSettings");
        WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
        print(settings.getPreferenceScreen(), "");

        System.out.println("== WallpaperService");
        // The time covers the whole WallpaperRun constructor: service setup, engine creation and
        // every surface callback, which load the scene.
        long started = System.currentTimeMillis();
        WallpaperRun run = new WallpaperRun();
        System.out.println("engine created, surface created and changed to 1080x1920, visible; scene loaded in "
                + (System.currentTimeMillis() - started) + " ms");
        for (int second = 1; second <= 3; ++second) {
            // If glClear went from 120 to 180 and the summed calls from 2000 to 5000, this prints
            // 60 frames and 50 calls a frame. Math.max keeps a second with no frame from dividing
            // by zero.
            int frames = run.gl.a("glClear");
            int calls = glCalls(run.gl);
            frames(1000);
            frames = run.gl.a("glClear") - frames;
            // The draws figure divides the totals since the wallpaper started, not this second's
            // counts.
            System.out.println("second " + second + ": " + frames + " frames, " + (glCalls(run.gl) - calls) / Math.max(1, frames)
                    + " GL calls and " + run.gl.a("glDrawArrays") / run.gl.a("glClear") + " draws a frame");
        }
        // Two downs at the same spot with no up between them count as a double tap, which moves
        // the camera to another track and stores that track.
        run.touch(MotionEvent.ACTION_DOWN, 540, 960);
        run.touch(MotionEvent.ACTION_DOWN, 540, 960);
        // "3" is printed as the fallback when the key was never written.
        System.out.println("double tap: cameraTraks_pref is now " + prefs().getString("cameraTraks_pref", "3"));
        // A changed background brings new compressed uploads; the 200 ms of frames lets them
        // happen before the count is taken again.
        int uploads = run.gl.a("glCompressedTexImage2D");
        prefs().edit().putString("back_pref", "4").commit();
        frames(200);
        System.out.println("back_pref set to 4: " + (run.gl.a("glCompressedTexImage2D") - uploads) + " texture levels uploaded");

        System.out.println("== Daydream");
        Daydream dream = Robolectric.setupService(Daydream.class);
        dream.onAttachedToWindow();
        // Counting starts at the moment the daydream is attached.
        int wallpaperFrames = run.gl.a("glClear");
        frames(1000);
        System.out.println("attached: wallpaper drew " + (run.gl.a("glClear") - wallpaperFrames) + " frames, the daydream "
                + ((d)com.badlogic.gdx.g.g).a("glClear"));
        dream.onDetachedFromWindow();
        wallpaperFrames = run.gl.a("glClear");
        frames(1000);
        System.out.println("detached: wallpaper drew " + (run.gl.a("glClear") - wallpaperFrames) + " frames");
    }

    /**
     * Sums the counts of a fixed list of GL names; a call that is not in the list is left out of
     * the per-frame figure.
     */
    private static int glCalls(d gl) {
        int calls = 0;
        for (String name : new String[]{"glActiveTexture", "glBindTexture", "glBlendFunc", "glClear", "glClearColor",
                "glClearDepthf", "glDepthFunc", "glDepthMask", "glDisable", "glDrawArrays", "glEnable", "glFrontFace",
                "glUniform1f", "glUniform1i", "glUniform3f", "glUniformMatrix3fv", "glUniformMatrix4fv", "glUseProgram"}) {
            calls += gl.a(name);
        }
        return calls;
    }

    private static void print(PreferenceGroup group, String indent) {
        for (int i = 0; i < group.getPreferenceCount(); ++i) {
            Preference preference = group.getPreference(i);
            // The value comes from what is stored, so a preference that was never written prints
            // null, not its default.
            Object value = preference.getKey() == null ? null : prefs().getAll().get(preference.getKey());
            System.out.println(indent + preference.getTitle() + (preference.getKey() == null ? "" : " [" + preference.getKey() + "] = " + value));
            if (preference instanceof PreferenceGroup) {
                // Nested groups print under their parent, two spaces deeper for each level.
                print((PreferenceGroup)preference, indent + "  ");
            }
        }
    }
}
