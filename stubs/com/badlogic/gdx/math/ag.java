/* Stand-in for the obfuscated libGDX engine: Vector2 (fields d e are x y). */
package com.badlogic.gdx.math;

public final class ag {
    public float d;
    public float e;
}
