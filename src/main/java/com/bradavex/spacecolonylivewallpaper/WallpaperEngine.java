/*
 * Wallpaper engine returned by WallpaperService. It reports wallpaper colors taken from
 * R.drawable.black. On creation it calls notifyColorsChanged, so the system asks onComputeColors
 * again.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.app.WallpaperColors;
import android.os.Build;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.s;

public final class WallpaperEngine
extends s {
    final WallpaperService service;

    public WallpaperEngine(WallpaperService wallpaperService) {
        super(wallpaperService);
        this.service = wallpaperService;
    }

    @Override
    public final WallpaperColors onComputeColors() {
        return WallpaperColors.fromDrawable(this.service.getDrawable(R.drawable.black));
    }

    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // WallpaperColors and notifyColorsChanged exist only from Android 8.1 (O_MR1), hence the
        // version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            this.notifyColorsChanged();
        }
    }
}
