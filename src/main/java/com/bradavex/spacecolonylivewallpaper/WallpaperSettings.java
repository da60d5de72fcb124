/*
 * Shows the preferences inflated from R.xml.settings and keeps their values in a named preferences
 * file instead of the default one.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen, over the preferences file that WallpaperService and Daydream open.
 */
public class WallpaperSettings
extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must come before addPreferencesFromResource, or the inflated preferences would use
        // the default file.
        this.getPreferenceManager().setSharedPreferencesName("com.bradavex.spacecolonylivewallpaper.settings");
        this.addPreferencesFromResource(R.xml.settings);
    }
}
