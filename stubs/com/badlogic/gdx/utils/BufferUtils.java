/* Stand-in for the obfuscated libGDX engine: BufferUtils. */
package com.badlogic.gdx.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class BufferUtils {
    /** A direct int buffer in native order. */
    public static IntBuffer a(int numInts) {
        return ByteBuffer.allocateDirect(numInts * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    }
}
