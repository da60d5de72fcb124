/* Stand-in for the obfuscated libGDX engine: Input. */
package com.badlogic.gdx;

public interface j {
    /** Accelerometer x. */
    float a();

    /** Accelerometer y. */
    float b();

    /** Display rotation: 0, 90, 180 or 270. */
    int c();

    /** The device's natural orientation. */
    int d();

    void a(n processor);
}
