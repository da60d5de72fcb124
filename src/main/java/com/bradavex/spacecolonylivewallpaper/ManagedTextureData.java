/*
 * Uploads the image held by an ImageDecoder into the texture bound at the given GL target, with
 * one call per mip level, through the GL object that com.badlogic.gdx.g.g holds. a(target) checks
 * the format with CompressedTextureFormats before it makes any GL call. For each level it then
 * chooses the compressed or the plain upload by glType. release() drops the decoder, so it belongs
 * after the last a() call.
 */
package com.bradavex.spacecolonylivewallpaper;

import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.utils.f;

import image.codec.decoder.ImageDecoder;

import java.nio.ByteBuffer;

/**
 * Texture data of one decoded image, uploaded with every mip level. Compressed data (glType 0)
 * goes up as it is, so the driver must list its format.
 */
public final class ManagedTextureData
implements q {
    private ImageDecoder decoder;

    public ManagedTextureData(ImageDecoder imageDecoder) {
        this.decoder = imageDecoder;
    }

    @Override
    public final void a(int target) {
        int glType = this.decoder.getGlType();
        int format = this.decoder.getGlInternalFormat();
        // The check runs before the loop, so a rejected format throws f with no level uploaded.
        if (!CompressedTextureFormats.isSupported(glType, format)) {
            throw new f("Compressed texture format not supported: " + format);
        }
        for (int level = 0; level < this.decoder.getLevelCount(); ++level) {
            // Each level halves the size and never goes below 1: a 4x4 image gives 4, 2 and 1 for
            // levels 0 to 2, and a level 3 would still be 1x1, not 0.
            int width = Math.max(1, this.decoder.getWidth() >> level);
            int height = Math.max(1, this.decoder.getHeight() >> level);
            ByteBuffer data = this.decoder.getLevel(level);
            if (glType == 0) {
                // The byte count is what remains in the level's buffer, so getLevel must hand the
                // buffer back positioned at that level's first byte.
                com.badlogic.gdx.g.g.glCompressedTexImage2D(target, level, format, width, height, 0, data.remaining(), data);
            } else {
                com.badlogic.gdx.g.g.glTexImage2D(target, level, format, width, height, 0, this.decoder.getGlFormat(), glType, data);
            }
        }
    }

    /**
     * Drops the decoded data; the texture keeps what was uploaded.
     */
    public final void release() {
        this.decoder = null;
    }
}
