/*
 * Shows the wallpaper scene as an Android daydream. On attach, it takes the live wallpaper engine
 * reachable through g.a, marks it not visible, and starts a WallpaperCore over the shared settings
 * file. On detach, it marks that engine visible again. The engine field carries the engine between
 * the two callbacks.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.badlogic.gdx.backends.android.AndroidDaydream;
import com.badlogic.gdx.backends.android.b;
import com.badlogic.gdx.backends.android.r;
import com.badlogic.gdx.backends.android.s;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Daydream extends AndroidDaydream {
    s engine = null;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hide the running live wallpaper engine while the daydream is shown.
        if (com.badlogic.gdx.g.a != null) {
            if (com.badlogic.gdx.g.a instanceof r) {
                // l().a() may yield null, and any exception from the visibility call is ignored,
                // so the daydream still starts.
                this.engine = ((r)com.badlogic.gdx.g.a).l().a();
                try {
                    if (this.engine != null) {
                        this.engine.onVisibilityChanged(false);
                    } else {
                        this.engine = null;
                    }
                }
                catch (Exception exception) {
                }
            } else {
                this.engine = null;
            }
        }
        // An interactive daydream receives touch input instead of ending on the first touch.
        this.setInteractive(true);
        b config = new b();
        config.h = true;
        config.i = false;
        // WallpaperService opens the same preferences file, so both read the same settings.
        SharedPreferences sharedPreferences = this.getSharedPreferences("com.bradavex.spacecolonylivewallpaper.settings", Context.MODE_PRIVATE);
        this.a(new WallpaperCore(sharedPreferences), config);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Visibility is restored only for an engine that was found at attach time; clearing the
        // field afterwards stops a later detach from touching it again.
        if (this.engine != null) {
            this.engine.onVisibilityChanged(true);
        }
        this.engine = null;
    }
}
