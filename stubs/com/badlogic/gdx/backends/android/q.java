/* Stand-in for the obfuscated libGDX engine: AndroidFiles, internal files are the app's assets. */
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.e;
import com.badlogic.gdx.utils.f;

import java.io.IOException;

final class q implements e {
    private final AssetManager assets;

    q(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public final com.badlogic.gdx.c.a a(final String path) {
        // Only opens streams, unlike libGDX's FileHandle, which also lists files.
        return () -> {
            try {
                return this.assets.open(path);
            }
            catch (IOException exception) {
                throw new f("Error reading file: " + path, exception);
            }
        };
    }
}
