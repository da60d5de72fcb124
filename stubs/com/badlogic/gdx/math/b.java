/* Stand-in for the obfuscated libGDX engine: Interpolation; c is the linear one. */
package com.badlogic.gdx.math;

public class b {
    public static final b c = new b();

    public float a(float start, float end, float alpha) {
        return start + (end - start) * alpha;
    }
}
