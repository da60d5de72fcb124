/* Stand-in for the obfuscated libGDX engine: AndroidLiveWallpaperService. Its engines share one
 * application, made when the first surface is created and disposed with the last engine. */
package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.c_2;

public class AndroidLiveWallpaperService extends WallpaperService {
    r app;
    s showing;
    int engines;

    /** Creates the application: a subclass calls a(listener, config) here. */
    public void b() {
    }

    /** Makes the application current and creates its listener. */
    public void a(c_2 listener, b config) {
        this.app = new r(this, listener, config);
        this.app.b.makeCurrent();
        // Creates the listener at once, whereas libGDX waits for a GL surface.
        listener.a();
    }

    /** The engine last made visible. */
    public s a() {
        return this.showing;
    }

    @Override
    public Engine onCreateEngine() {
        return new s(this);
    }
}
