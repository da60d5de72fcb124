/* Stand-in for the obfuscated libGDX engine: the live wallpaper listener marker. */
package com.badlogic.gdx.backends.android;

public interface ab {
}
