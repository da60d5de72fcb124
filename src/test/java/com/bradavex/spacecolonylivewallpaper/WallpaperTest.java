/*
 * Runs the wallpaper in real time through WallpaperRun and checks it by the counts d.a gives for
 * GL calls and by private scene fields read with scene(). The tests cover what a start loads,
 * frame rates set by battery_pref, settings applied while running, drags and double taps on the
 * camera, the accelerometer option, random choices, the frame-rate table, chunked asset reads and
 * the big ship's collider. Robolectric starts each test with a fresh application, so preferences
 * written by one test do not carry over to the next.
 */
package com.bradavex.spacecolonylivewallpaper;

import static com.bradavex.spacecolonylivewallpaper.WallpaperRun.frames;
import static com.bradavex.spacecolonylivewallpaper.WallpaperRun.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.badlogic.gdx.math.ah;

import java.io.FilterInputStream;
import java.io.IOException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Test
    public void loadsTheSceneAndDrawsFramesAtTheSetRate() throws Exception {
        WallpaperRun run = new WallpaperRun();
        // These counts are read before any frame runs, so the constructor alone loads the whole
        // scene, including the fields checked below.
        assertEquals(5, run.gl.a("glCreateProgram"));
        assertEquals(6, run.gl.a("glGenTexture"));
        assertEquals(56, ((com.badlogic.gdx.utils.a_2)run.scene("sceneMeshes")).b);
        assertEquals(7, ((float[][])run.scene("cameraTracks")).length);
        int frames = run.gl.a("glClear");
        int draws = run.gl.a("glDrawArrays");
        frames(1000);
        int fast = run.gl.a("glClear") - frames;
        // At 60 frames a second about 60 glClear calls are expected; 45 to 70 leaves room for
        // timer jitter and the 2 ms looper steps.
        assertTrue("frames at 60 fps: " + fast, fast >= 45 && fast <= 70);
        // That is at least 10 draws a frame on average.
        assertTrue(run.gl.a("glDrawArrays") - draws >= fast * 10);
        // 40 picks 30 frames a second, as the table in batteryValuesPickTheFrameRate shows.
        prefs().edit().putString("battery_pref", "40").commit();
        frames = run.gl.a("glClear");
        frames(1000);
        int slow = run.gl.a("glClear") - frames;
        // Around 30, with the same margin for jitter.
        assertTrue("frames at 30 fps: " + slow, slow >= 22 && slow <= 36);
        assertEquals(Color.BLACK, run.engine.onComputeColors().getPrimaryColor().toArgb());
    }

    @Test
    public void settingsChangedWhileRunningReachTheScene() throws Exception {
        // the big ship, which comes into view and leaves it, is left out while draws are counted
        prefs().edit().putBoolean("shipsBigBox_pref", false).commit();
        WallpaperRun run = new WallpaperRun();
        // 100 ms of frames come first, so the counted window starts after the first frames.
        frames(100);
        int frames = run.gl.a("glClear");
        int draws = run.gl.a("glDrawArrays");
        frames(300);
        // This is the average number of draws a frame: 1800 draws over 18 frames gives 100.
        float before = (run.gl.a("glDrawArrays") - draws) / (float)(run.gl.a("glClear") - frames);
        prefs().edit().putBoolean("shipsSmallBox_pref", false).commit();
        frames(100);
        frames = run.gl.a("glClear");
        draws = run.gl.a("glDrawArrays");
        frames(300);
        float after = (run.gl.a("glDrawArrays") - draws) / (float)(run.gl.a("glClear") - frames);
        assertEquals("six small ships fewer", 6.0f, before - after, 0.5f);
        // Kept to show that a new big_ship_pref makes a new mesh object.
        Object bigShip = run.scene("bigShipAuraMesh");
        int uploads = run.gl.a("glCompressedTexImage2D");
        prefs().edit().putString("back_pref", "5").putString("aura_pref", "2").putString("buildsIllumination_pref", "3")
                .putString("big_ship_pref", "1").putString("cameraTraks_pref", "5").commit();
        // Committing uploads nothing by itself; the new textures go up during the next frames.
        assertEquals(uploads, run.gl.a("glCompressedTexImage2D"));
        // A new camera track starts a transition at once, aimed at track 5's own array.
        assertTrue((Boolean)run.scene("transitioning"));
        assertSame(((float[][])run.scene("cameraTracks"))[5], run.scene("targetTrack"));
        frames(100);
        // back and aura: 11 levels of 1024 px; lights: 9 levels of 256 px
        assertEquals(uploads + 11 + 11 + 9, run.gl.a("glCompressedTexImage2D"));
        assertNotSame(bigShip, run.scene("bigShipAuraMesh"));
    }

    @Test
    public void dragMovesTheCameraAlongItsTrack() throws Exception {
        WallpaperRun run = new WallpaperRun();
        frames(100);
        float start = (Float)run.scene("trackProgress");
        // The drag starts at x 100 and moves to 900 in steps of 200 at one height, 800 pixels to
        // the right.
        run.touch(MotionEvent.ACTION_DOWN, 100, 800);
        for (int x = 300; x <= 900; x += 200) {
            run.touch(MotionEvent.ACTION_MOVE, x, 800);
        }
        frames(300);
        // without the drag the camera moves about 0.0024 of its track in that time
        assertTrue("moved " + ((Float)run.scene("trackProgress") - start), (Float)run.scene("trackProgress") - start > 0.01f);
    }

    @Test
    public void doubleTapAtOneSpotMovesTheCameraToAnotherTrack() throws Exception {
        WallpaperRun run = new WallpaperRun();
        frames(100);
        // Taps 5 pixels apart on each axis still count as one spot.
        run.touch(MotionEvent.ACTION_DOWN, 500, 800);
        run.touch(MotionEvent.ACTION_DOWN, 505, 805);
        String track = prefs().getString("cameraTraks_pref", "3");
        // "3" is the fallback for a missing key, so any other value means the tap stored a new
        // track.
        assertNotEquals("3", track);
        // Waits up to 40 × 100 ms, that is 4 s, for the transition, and stops early once it has
        // finished.
        for (int i = 0; i < 40 && (Boolean)run.scene("transitioning"); ++i) {
            frames(100);
        }
        // The stored string is the track's index into cameraTracks.
        assertSame(((float[][])run.scene("cameraTracks"))[Integer.parseInt(track)], run.scene("currentTrack"));
    }

    @Test
    public void doubleTapNeedsOneSpotAndItsOption() throws Exception {
        WallpaperRun run = new WallpaperRun();
        frames(100);
        // Taps 500 pixels apart are not one spot, so this pair changes nothing.
        run.touch(MotionEvent.ACTION_DOWN, 100, 800);
        run.touch(MotionEvent.ACTION_DOWN, 600, 800);
        // With the option off, even two taps at one spot change nothing.
        prefs().edit().putBoolean("camDCBox_pref", false).commit();
        run.touch(MotionEvent.ACTION_DOWN, 500, 800);
        run.touch(MotionEvent.ACTION_DOWN, 500, 800);
        assertFalse(prefs().contains("cameraTraks_pref"));
    }

    @Test
    public void accelerometerSwaysTheCameraWhileItsOptionIsOn() throws Exception {
        SensorManager sensors = (SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor must exist before the wallpaper starts, so that a listener is registered for
        // it.
        shadowOf(sensors).addSensor(accelerometer);
        WallpaperRun run = new WallpaperRun();
        // The listener is the input object that g.d holds.
        SensorEventListener input = (SensorEventListener)com.badlogic.gdx.g.d;
        assertTrue(shadowOf(sensors).hasListener(input));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0, 0}).build());
        frames(200);
        // accelX holds the last reading exactly.
        assertEquals(9.8f, (Float)run.scene("accelX"), 0.0f);
        // swaySumX adds up over the 200 ms of frames, so it grows past a single reading.
        assertTrue((Float)run.scene("swaySumX") > 9.8f);
        prefs().edit().putBoolean("acc_pref", false).commit();
        // Turning the option off unregisters the listener at once, and turning it back on
        // registers the same object again.
        assertFalse(shadowOf(sensors).hasListener(input));
        prefs().edit().putBoolean("acc_pref", true).commit();
        assertTrue(shadowOf(sensors).hasListener(input));
    }

    @Test
    public void resumingAfterTheIntervalWritesRandomChoices() throws Exception {
        // With back_rand_box_pref on and random_count_pref at "0", starting the wallpaper stores a
        // random back_pref.
        prefs().edit().putBoolean("back_rand_box_pref", true).putString("random_count_pref", "0").commit();
        WallpaperRun run = new WallpaperRun();
        assertTrue(prefs().contains("back_pref"));
        // With "1800", the quick hide and show below does not reach the interval, so back_pref
        // stays absent.
        prefs().edit().remove("back_pref").putString("random_count_pref", "1800").commit();
        run.engine.onVisibilityChanged(false);
        run.engine.onVisibilityChanged(true);
        assertFalse(prefs().contains("back_pref"));
    }

    @Test
    public void batteryValuesPickTheFrameRate() throws Exception {
        new WallpaperRun();
        // frameRate is a static field of WallpaperCore, so get(null) reads it.
        java.lang.reflect.Field frameRate = WallpaperCore.class.getDeclaredField("frameRate");
        frameRate.setAccessible(true);
        // Pairs of a battery_pref value and the expected frames a second: 40 gives 30, 30 gives
        // 40, 25 gives 50, and both 1 and 20 give 60.
        String[][] rates = {{"40", "30"}, {"30", "40"}, {"25", "50"}, {"1", "60"}, {"20", "60"}};
        for (String[] rate : rates) {
            prefs().edit().putString("battery_pref", rate[0]).commit();
            // The rate is read right after commit, so the change must reach WallpaperCore during
            // the commit itself.
            assertEquals(Float.parseFloat(rate[1]), (Float)frameRate.get(null), 0.0f);
        }
    }

    @Test
    public void chunksAreReadWholeFromAStreamThatHandsOutLittleAtATime() throws Exception {
        new WallpaperRun();
        // Kept so the wrapper can open the real asset before limiting it.
        com.badlogic.gdx.e assets = com.badlogic.gdx.g.e;
        // Each stream hands out at most 512 bytes a read and reports 0 available, so a reader that
        // relies on one read or on available() gets a short chunk.
        com.badlogic.gdx.g.e = path -> () -> new FilterInputStream(assets.a(path).a()) {
            @Override
            public int read(byte[] bytes, int offset, int length) throws IOException {
                return super.read(bytes, offset, Math.min(length, 512));
            }

            @Override
            public int available() {
                return 0;
            }
        };
        // a loader that never ends is left spinning on its own thread, and the test fails
        FutureTask<Object> load = new FutureTask<>(WallpaperCore::loadObject);
        Thread loader = new Thread(load);
        loader.setDaemon(true);
        loader.start();
        // loadObject is expected to give the 7 camera tracks; 20 s is the limit for a loader that
        // never ends.
        assertEquals(7, ((float[][])load.get(20, TimeUnit.SECONDS)).length);
    }

    @Test
    public void theBigShipsColliderIsItsMeshsBoxPlacedInTheWorld() throws Exception {
        WallpaperRun run = new WallpaperRun();
        // 300 ms of frames places the big ship in the world.
        frames(300);
        int ship = (Integer)run.scene("bigShipIndex");
        // These are the corner arrays of the ship's mesh box and of its collider.
        ah[] mesh = ((com.badlogic.gdx.graphics.f)((com.badlogic.gdx.utils.a_2)run.scene("sceneMeshes")).a(ship)).a().a();
        ah[] box = ((com.badlogic.gdx.math.a.a_2)((com.badlogic.gdx.utils.a_2)run.scene("sceneColliders")).a(ship)).a();
        // the ship turns about the y axis and moves 5 to 15 up: its box keeps its height and is lifted
        assertEquals(mesh[7].b - mesh[0].b, box[7].b - box[0].b, 0.01f);
        assertTrue("lifted " + (box[0].b - mesh[0].b), box[0].b - mesh[0].b >= 5 && box[0].b - mesh[0].b <= 15);
    }
}
