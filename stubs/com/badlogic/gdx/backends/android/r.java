/* Stand-in for the obfuscated libGDX engine: AndroidLiveWallpaper, the application of a live
 * wallpaper service. */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.c_2;

public final class r implements com.badlogic.gdx.a {
    private final AndroidLiveWallpaperService a;
    final k b;

    r(AndroidLiveWallpaperService service, c_2 listener, b config) {
        this.a = service;
        this.b = new k(service, this, listener, config);
    }

    public final AndroidLiveWallpaperService l() {
        return this.a;
    }
}
