/*
 * TimerTask whose every run calls g.b.i(); WallpaperCore.setFrameRate schedules it.
 */
package com.bradavex.spacecolonylivewallpaper;

import java.util.TimerTask;

final class RenderTask
extends TimerTask {
    @Override
    public final void run() {
        com.badlogic.gdx.g.b.i();
    }
}
