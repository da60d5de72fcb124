/*
 * Live wallpaper service. b() runs the parent's b(), then passes a new WallpaperCore, over the
 * shared settings file, together with a config to a(). onCreateEngine returns a new
 * WallpaperEngine on each call.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.b;

public class WallpaperService
extends AndroidLiveWallpaperService {
    @Override
    public final void b() {
        super.b();
        b config = new b();
        config.h = true;
        config.i = false;
        // This field is set here but not in Daydream, which otherwise sets the same config values.
        config.p = true;
        SharedPreferences sharedPreferences = this.getSharedPreferences("com.bradavex.spacecolonylivewallpaper.settings", Context.MODE_PRIVATE);
        this.a(new WallpaperCore(sharedPreferences), config);
    }

    @Override
    public android.service.wallpaper.WallpaperService.Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }
}
