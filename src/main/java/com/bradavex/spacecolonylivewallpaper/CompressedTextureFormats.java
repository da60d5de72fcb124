/*
 * Asks the GL context once, when the class loads, which compressed texture formats it supports,
 * and answers isSupported from that set. The first use of the class therefore runs glGetIntegerv
 * on g.g.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.opengl.GLES20;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

public final class CompressedTextureFormats {
    private static Set<Integer> formats = new HashSet<Integer>();

    static {
        IntBuffer countBuffer = BufferUtils.a(16);
        com.badlogic.gdx.g.g.glGetIntegerv(GLES20.GL_NUM_COMPRESSED_TEXTURE_FORMATS, countBuffer);
        int count = countBuffer.get(0);
        // The buffer holds at least 16 entries even when count is smaller. A count of 0 leaves the
        // set empty.
        IntBuffer formatBuffer = BufferUtils.a(Math.max(count, 16));
        com.badlogic.gdx.g.g.glGetIntegerv(GLES20.GL_COMPRESSED_TEXTURE_FORMATS, formatBuffer);
        for (int i = 0; i < count; ++i) {
            formats.add(formatBuffer.get());
        }
    }

    public static boolean isSupported(int mode, int format) {
        // Any non-zero mode counts as supported without checking the set; only mode 0 consults it.
        if (mode != 0) {
            return true;
        }
        if (formats.contains(format)) return true;
        return false;
    }
}
