/*
 * Abstract base bundling the same four interfaces WallpaperCore implements, with no members;
 * WallpaperCore's delegate has this type.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.content.SharedPreferences;

import com.badlogic.gdx.backends.android.ab;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.n;

public abstract class WallpaperListenerBase
implements SharedPreferences.OnSharedPreferenceChangeListener,
ab,
c_2,
n {
}
