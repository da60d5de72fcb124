/* Stand-in for the obfuscated libGDX engine: AndroidApplicationConfiguration. */
package com.badlogic.gdx.backends.android;

public final class b {
    /** Use the accelerometer. */
    public boolean h = true;
    /** Use the compass; nothing here reads it. */
    public boolean i = true;
    /** Touch events reach the wallpaper. */
    public boolean p = false;
}
