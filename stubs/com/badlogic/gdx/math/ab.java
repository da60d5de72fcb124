/* Stand-in for the obfuscated libGDX engine: Matrix3, column-major. */
package com.badlogic.gdx.math;

public final class ab {
    public float[] a = new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1};
}
