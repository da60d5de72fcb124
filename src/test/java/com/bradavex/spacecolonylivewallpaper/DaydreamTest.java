/*
 * Starts the wallpaper, then attaches Daydream, and compares the counts that d.a gives for glClear
 * and glDrawArrays on two GL objects: the wallpaper's, and the one g.g holds while the daydream is
 * attached. While it is attached only the daydream's counts rise. After detaching, g.g is the
 * wallpaper's object again and only its counts rise.
 */
package com.bradavex.spacecolonylivewallpaper;

import static com.bradavex.spacecolonylivewallpaper.WallpaperRun.frames;
import static org.junit.Assert.*;

import com.badlogic.gdx.backends.android.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaydreamTest {
    @Test
    public void daydreamPausesTheWallpaperAndDrawsTheSceneItself() throws Exception {
        WallpaperRun run = new WallpaperRun();
        // 100 ms lets the wallpaper draw its first frames before the daydream starts.
        frames(100);
        Daydream dream = Robolectric.setupService(Daydream.class);
        dream.onAttachedToWindow();
        // Both run the same engine object.
        assertSame(run.engine, dream.engine);
        d dreamGl = (d)com.badlogic.gdx.g.g;
        assertNotSame(run.gl, dreamGl);
        int wallpaperFrames = run.gl.a("glClear");
        frames(300);
        // A glClear count that stays the same over 300 ms shows the wallpaper drew no frame while
        // the daydream was attached.
        assertEquals(wallpaperFrames, run.gl.a("glClear"));
        assertTrue(dreamGl.a("glClear") > 5);
        assertTrue(dreamGl.a("glDrawArrays") > 50);
        dream.onDetachedFromWindow();
        assertSame(run.gl, com.badlogic.gdx.g.g);
        int dreamFrames = dreamGl.a("glClear");
        frames(300);
        assertEquals(dreamFrames, dreamGl.a("glClear"));
        assertTrue(run.gl.a("glClear") > wallpaperFrames + 5);
    }
}
