/* Stand-in for the obfuscated libGDX engine: Graphics. */
package com.badlogic.gdx;

public interface h {
    com.badlogic.gdx.graphics.c a();

    /** Width in pixels. */
    int b();

    /** Height in pixels. */
    int c();

    /** Seconds since the last frame. */
    float d();

    /** Pixels per inch, horizontally. */
    float e();

    /** Density: 1 at 160 dpi. */
    float f();

    /** Continuous rendering on or off. */
    void a(boolean continuous);

    /** Asks for one frame; any thread may call it. */
    void i();
}
