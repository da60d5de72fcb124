/*
 * Click handler for OpenApp's main button; each click calls openLiveWallpaperChooser on the
 * activity it was built with.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.view.View;

final class OpenButtonListener
implements
View.OnClickListener {
    final OpenApp app;

    OpenButtonListener(OpenApp openApp) {
        this.app = openApp;
    }

    @Override
    public final void onClick(View view) {
        this.app.openLiveWallpaperChooser();
    }
}
