/*
 * Hosts the wallpaper scene. WallpaperService and Daydream each create one and pass it to their
 * a(). It forwards its callbacks to a SceneRenderer delegate built in a(), and drives rendering
 * through a Timer running a RenderTask whose period setFrameRate sets. Static loaders pull meshes,
 * textures, gzip text and serialized objects out of chunks packed one after another in the asset
 * data/sc.png, and find each chunk by summing chunkLengths. a() must run before setFrameRate,
 * because a() creates the timer.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.content.SharedPreferences;

import com.badlogic.gdx.backends.android.ab;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.graphics.f;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.n;
import com.bradavex.spacecolonylivewallpaper.a.SceneRenderer;

import image.codec.decoder.ImageDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.zip.GZIPInputStream;

public final class WallpaperCore
implements SharedPreferences.OnSharedPreferenceChangeListener,
ab,
c_2,
n {
    /**
     * Shared by all four loaders: each sets it true on entry and false once its chunk parses, so
     * every loop exits only on success.
     */
    private static boolean loading;
    /**
     * Computed once at class initialisation; it is 1 when the cpu directory can't be listed.
     */
    public static int cpuCount = WallpaperCore.countCpus();
    /**
     * 0 when the frequency file can't be read or parsed.
     */
    public static int maxCpuFreq = WallpaperCore.readMaxCpuFreq();
    private static int maxSlots = 8;
    private static int[] boundSlots = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
    private static h[] slotTextures = new h[maxSlots];
    private static int nextSlot = 0;
    /**
     * Byte length of each chunk in the asset, in storage order. Loader index n picks entry n, and
     * chunkOffset sums all the earlier entries to find where that chunk starts.
     */
    private static final int[] chunkLengths = new int[]{7587, 264, 285, 699200, 699200, 699200, 699200, 699200, 9723, 33531, 33531, 3579, 5979, 6459, 3579, 22683, 22683, 11163, 8091, 3579, 5787, 4827, 5883, 14235, 10587, 6939, 11451, 5883, 6939, 11163, 3579, 22683, 9819, 28059, 8187, 5979, 16059, 5787, 6939, 3579, 5979, 3483, 3483, 25371, 3483, 5979, 5019, 11355, 8859, 2715, 2043, 2043, 25371, 5499, 3003, 2043, 5499, 2043, 2043, 2043, 3003, 3003, 5499, 2043, 6939, 11355, 1371, 18651, 1107, 215, 165, 747, 1287, 1287, 1107, 1107, 927, 699204, 2796360, 299, 349, 43832, 43832, 43832, 43832, 43832, 43832, 43832, 43832, 43832, 43832, 43832, 214, 159, 699204, 699204, 699204, 699204, 261, 341, 31995, 699200, 699200, 699204, 35355, 4347};
    /**
     * Created by a() and required by setFrameRate; null before the first a().
     */
    public static Timer timer = null;
    /**
     * The task setFrameRate keeps scheduled; it is cancelled before a replacement is made.
     */
    private static RenderTask renderTask = null;
    private static float frameRate = 60.0f;
    /**
     * This initializer reads frameRate, so frameRate must be declared above it. At the default 60
     * the value is about 0.0167 seconds.
     */
    private static float frameInterval = 1.0f / WallpaperCore.frameRate;
    private SharedPreferences preferences;
    /**
     * Target of every forwarding method, each of which skips the call while this is null; a()
     * replaces it.
     */
    private WallpaperListenerBase delegate = null;

    public WallpaperCore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        // onSharedPreferenceChanged has an empty body, so change notifications have no effect
        // here.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    // Chunk data starts at byte 22 of the asset, chunks follow each other in order.
    private static int chunkOffset(int index, int[] lengths) {
        // Example: index 0 starts at 22, and index 2 starts at 22 + 7587 + 264 = 7873. Callers
        // also read chunkLengths[index], so index must be below its length.
        int offset = 22;
        for (int i = 0; i < index; ++i) {
            offset += lengths[i];
        }
        return offset;
    }

    private static int countCpus() {
        try {
            // listFiles returns null when the path can't be listed. The resulting
            // NullPointerException lands in the catch and gives 1, like any other failure.
            return new File("/sys/devices/system/cpu/").listFiles(new CpuFileFilter()).length;
        }
        catch (Exception exception) {
            return 1;
        }
    }

    public static f loadMesh(int index, boolean withNormals, boolean withWeights) {
        int offset = WallpaperCore.chunkOffset(index, chunkLengths);
        int length = chunkLengths[index];
        loading = true;
        float[] vertices = null;
        do {
            if (!loading) break;
            try {
                // Each attempt rereads the chunk through readChunk. Any failure to read,
                // deserialize or cast waits 500 ms and tries again, with no limit on attempts.
                byte[] bytes = WallpaperCore.readChunk(offset, length, com.badlogic.gdx.g.e.a("data/sc.png"));
                ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
                // The chunk must hold a serialized float array in the per-vertex layout built
                // below; any other object type fails this cast.
                vertices = (float[])objectInputStream.readObject();
                objectInputStream.close();
                loading = false;
            }
            catch (Exception exception) {
                try {
                    Thread.sleep(500);
                    vertices = null;
                }
                catch (InterruptedException interruptedException) {
                }
                loading = true;
            }
        } while (true);
        // Attributes are added in the order their floats appear in each vertex: position, optional
        // normal, texture coordinate, optional weight.
        ArrayList<s> attributes = new ArrayList<s>();
        int components = 3;
        attributes.add(new s(1, 3, "a_position"));
        if (withNormals) {
            attributes.add(new s(8, 3, "a_normal"));
            components = 6;
        }
        attributes.add(new s(16, 2, "a_texCoord0"));
        int vertexSize = components + 2;
        if (withWeights) {
            attributes.add(new s(32, 1, "a_weight"));
            ++vertexSize;
        }
        // The vertex count is vertices.length / vertexSize. With normals and weights that is 3 + 3
        // + 2 + 1 = 9 floats per vertex, so 900 floats give 100 vertices.
        f mesh = new f(vertices.length / vertexSize, attributes.toArray(new s[attributes.size()]));
        mesh.a(vertices);
        return mesh;
    }

    public static m loadTexture(int index) {
        int offset = WallpaperCore.chunkOffset(index, chunkLengths);
        int length = chunkLengths[index];
        loading = true;
        m texture = null;
        while (loading) {
            try {
                // Chunk bytes pass through ImageDecoder and ManagedTextureData into m. Any
                // exception on the way waits 200 ms and retries.
                byte[] bytes = WallpaperCore.readChunk(offset, length, com.badlogic.gdx.g.e.a("data/sc.png"));
                ImageDecoder decoder = new ImageDecoder();
                decoder.decode(new ByteArrayInputStream(bytes));
                texture = new m(new ManagedTextureData(decoder));
                loading = false;
            }
            catch (Exception exception) {
                try {
                    Thread.sleep(200);
                }
                catch (InterruptedException interruptedException) {}
                loading = true;
            }
        }
        return texture;
    }

    /**
     * Appends the platform line separator after every line, the last one included: lines "a" and
     * "b" with "\n" give "a\nb\n". An IOException ends reading and returns what was collected so
     * far. close is called in every case.
     */
    public static String readText(GZIPInputStream inputStream) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String separator = System.getProperty("line.separator");
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line + separator);
            }
        }
        catch (IOException exception) {
        }
        finally {
            try {
                inputStream.close();
            }
            catch (IOException exception) {
            }
        }
        return builder.toString();
    }

    public static GZIPInputStream openStream(int index) {
        int offset = WallpaperCore.chunkOffset(index, chunkLengths);
        int length = chunkLengths[index];
        loading = true;
        GZIPInputStream stream = null;
        while (loading) {
            try {
                byte[] bytes = WallpaperCore.readChunk(offset, length, com.badlogic.gdx.g.e.a("data/sc.png"));
                // GZIPInputStream reads the gzip header in its constructor, so a chunk without a
                // valid header throws here and is retried. Errors in the compressed body only show
                // up when the caller reads.
                stream = new GZIPInputStream(new ByteArrayInputStream(bytes));
                loading = false;
            }
            catch (Exception exception) {
                try {
                    Thread.sleep(500);
                }
                catch (InterruptedException interruptedException) {
                }
                loading = true;
            }
        }
        return stream;
    }

    public static Object loadObject() {
        // Always reads chunk 0 and returns whatever object it deserializes; callers cast the
        // result.
        int offset = WallpaperCore.chunkOffset(0, chunkLengths);
        int length = chunkLengths[0];
        loading = true;
        Object object = null;
        while (loading) {
            try {
                byte[] bytes = WallpaperCore.readChunk(offset, length, com.badlogic.gdx.g.e.a("data/sc.png"));
                ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
                object = objectInputStream.readObject();
                objectInputStream.close();
                loading = false;
            }
            catch (Exception exception) {
                try {
                    Thread.sleep(500);
                    object = null;
                }
                catch (InterruptedException interruptedException) {
                }
                loading = true;
            }
        }
        return object;
    }

    private static int readMaxCpuFreq() {
        try {
            // Only the first line is read. A missing file, an empty file (null line) or
            // non-numeric text all land in the catch and give 0.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")), 20);
            String line = bufferedReader.readLine();
            bufferedReader.close();
            return Integer.parseInt(line);
        }
        catch (Exception exception) {
            return 0;
        }
    }

    // Retries, each time on a newly opened stream, until the whole chunk was skipped to and read.
    private static byte[] readChunk(int offset, int length, com.badlogic.gdx.c.a file) {
        byte[] bytes = new byte[length];
        boolean retry = true;
        while (retry) {
            try {
                DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(file.a()));
                int skipped = dataInputStream.skipBytes(offset);
                // A single read may return fewer than length bytes; readFully reads on until all
                // are in. A short skip counts as a failed attempt, not a partial result.
                dataInputStream.readFully(bytes, 0, length);
                dataInputStream.close();
                // A short skip means readFully read from the wrong place. The loop then repeats at
                // once, without the 200 ms pause used after exceptions.
                if (skipped == offset) {
                    retry = false;
                }
            }
            catch (Exception exception) {
                // Exceptions include EOFException when the stream ends before length bytes are
                // read. Retrying has no limit.
                try {
                    Thread.sleep(200);
                }
                catch (InterruptedException interruptedException) {
                }
            }
        }
        return bytes;
    }

    public static void setFrameRate(float rate) {
        frameRate = rate;
        // Example: 30 gives 1/30 s, scheduled below as (int)(1000 × 0.0333) = 33 ms. Rates above
        // 1000 give a period of 0, which Timer rejects with IllegalArgumentException.
        frameInterval = 1.0f / frameRate;
        // Cancelling first keeps a single RenderTask from this method scheduled on the timer.
        if (renderTask != null) {
            renderTask.cancel();
            renderTask = null;
        }
        com.badlogic.gdx.g.b.a(false);
        renderTask = new RenderTask();
        // timer is null until a() has run, so calling this earlier throws NullPointerException. A
        // delay of 0 makes the first run immediate.
        timer.scheduleAtFixedRate(renderTask, 0, (int)(1000.0f * frameInterval));
        // purge drops cancelled tasks, such as the one replaced above, from the timer's queue.
        timer.purge();
    }

    /**
     * Forwards to the delegate when present, and returns false whatever the delegate does.
     */
    @Override
    public final boolean a(int x, int y, int pointer, int button) {
        if (this.delegate != null) {
            this.delegate.a(x, y, pointer, button);
        }
        return false;
    }

    /**
     * Same rule as the four-argument overload: forward if a delegate exists, then return false.
     */
    @Override
    public final boolean a(int x, int y, int pointer) {
        if (this.delegate != null) {
            this.delegate.a(x, y, pointer);
        }
        return false;
    }

    @Override
    public final void d() {
        if (this.delegate != null) {
            this.delegate.d();
        }
    }

    /**
     * Registers this with g.d, applies preferences once with a null key, and replaces the timer
     * that setFrameRate needs, cancelling any earlier one. It then calls d() on any previous
     * delegate before creating a new SceneRenderer.
     */
    @Override
    public final void a() {
        com.badlogic.gdx.g.d.a(this);
        this.onSharedPreferenceChanged(this.preferences, null);
        com.badlogic.gdx.g.b.a(false);
        // Cancelling the old timer also stops the RenderTask scheduled on it, so repeated a()
        // calls leave one timer in use.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        if (this.delegate != null) {
            this.delegate.d();
        }
        this.delegate = null;
        this.delegate = new SceneRenderer(this.preferences);
        this.delegate.a();
    }

    @Override
    public final void a(int x, int y) {
        if (this.delegate != null) {
            this.delegate.a(x, y);
        }
    }

    /**
     * Empty body: preference changes, including the null-key call from a(), have no effect in this
     * class.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public final void b() {
        if (this.delegate != null) {
            this.delegate.b();
        }
    }

    @Override
    public final void c() {
        if (this.delegate != null) {
            this.delegate.c();
        }
    }
}
