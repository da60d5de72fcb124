/*
 * Click handler for OpenApp's settings button; each click starts WallpaperSettings with an
 * explicit intent, using the stored activity as context.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.content.Intent;
import android.view.View;

final class SettingsButtonListener
implements
View.OnClickListener {
    final OpenApp app;

    SettingsButtonListener(OpenApp openApp) {
        this.app = openApp;
    }

    @Override
    public final void onClick(View view) {
        this.app.startActivity(new Intent(this.app, WallpaperSettings.class));
    }
}
