/*
 * Builds small KTX images in memory, decodes them with ImageDecoder and uploads them through
 * ManagedTextureData into a fresh d placed in g.g. Compressed data must go through
 * glCompressedTexImage2D and plain data through glTexImage2D, once per mip level. A compressed
 * format that CompressedTextureFormats rejects must throw f before anything is uploaded.
 */
package com.bradavex.spacecolonylivewallpaper;

import static org.junit.Assert.*;

import com.badlogic.gdx.backends.android.d;
import com.badlogic.gdx.utils.f;

import image.codec.decoder.ImageDecoder;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class ManagedTextureDataTest {
    // A 4x4 KTX image with three mip levels of 8 bytes each.
    private static ImageDecoder image(int glType, int internalFormat) throws Exception {
        // 64 header bytes plus a 4-byte size and 8 data bytes for each of 3 levels: 64 + 36 = 100.
        ByteBuffer ktx = ByteBuffer.allocate(64 + 3 * 12).order(ByteOrder.LITTLE_ENDIAN);
        ktx.put(new byte[]{(byte)0xAB, 'K', 'T', 'X', ' ', '1', '1', (byte)0xBB, '\r', '\n', 0x1A, '\n'});
        // Compressed data is written with a format of 0, as KTX asks of compressed images; plain
        // data gets a nonzero format.
        ktx.putInt(0x04030201).putInt(glType).putInt(1).putInt(glType == 0 ? 0 : 0x1908).putInt(internalFormat).putInt(0x1907);
        // In KTX header order: width 4, height 4, depth 0, 0 array elements, 1 face, 3 mip levels
        // and no key-value bytes.
        ktx.putInt(4).putInt(4).putInt(0).putInt(0).putInt(1).putInt(3).putInt(0);
        for (int level = 0; level < 3; ++level) {
            // Each level is its size, 8, followed by a long that holds the level number as its
            // data.
            ktx.putInt(8).putLong(level);
        }
        ImageDecoder decoder = new ImageDecoder();
        decoder.decode(new ByteArrayInputStream(ktx.array()));
        return decoder;
    }

    @Test
    public void uploadsEveryLevelTheWayItsDataNeeds() throws Exception {
        d gl = new d();
        // ManagedTextureData calls whatever g.g holds, so setting it first makes the counts land
        // in gl.
        com.badlogic.gdx.g.g = gl;
        // ETC1, which the driver lists
        new ManagedTextureData(image(0, 0x8D64)).a(3553);
        assertEquals(3, gl.a("glCompressedTexImage2D"));
        // plain bytes need no listed format
        new ManagedTextureData(image(0x1401, 0x8058)).a(3553);
        // These are counted apart from the compressed calls, so each assert sees only its own
        // three levels.
        assertEquals(3, gl.a("glTexImage2D"));
        // A nonzero glType passes whatever internal format it is given; only compressed data is
        // checked against the list.
        assertTrue(CompressedTextureFormats.isSupported(0x1401, 0x8C00));
        // PVRTC, which the driver does not list
        assertFalse(CompressedTextureFormats.isSupported(0, 0x8C00));
        try {
            new ManagedTextureData(image(0, 0x8C00)).a(3553);
            fail();
        }
        catch (f exception) {
            // The count is still 3 from the first image, so the throw came before any level of
            // this image went up.
            assertEquals(3, gl.a("glCompressedTexImage2D"));
        }
    }
}
