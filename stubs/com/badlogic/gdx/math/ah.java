/* Stand-in for the obfuscated libGDX engine: Vector3 (fields a b c are x y z). */
package com.badlogic.gdx.math;

public final class ah {
    public float a;
    public float b;
    public float c;

    public ah() {
    }

    public ah(float x, float y, float z) {
        this.a(x, y, z);
    }

    public final ah a(ah v) {
        return this.a(v.a, v.b, v.c);
    }

    public final ah a(float x, float y, float z) {
        this.a = x;
        this.b = y;
        this.c = z;
        return this;
    }

    /** Linear interpolation towards target by alpha. */
    public final ah b(ah target, float alpha) {
        return this.a(this.a + (target.a - this.a) * alpha, this.b + (target.b - this.b) * alpha, this.c + (target.c - this.c) * alpha);
    }

    public final ah b(float x, float y, float z) {
        return this.a(this.a + x, this.b + y, this.c + z);
    }

    public final float d(ah v) {
        return this.a * v.a + this.b * v.b + this.c * v.c;
    }

    /** Rotates counterclockwise around axis by degrees. */
    public final ah a(ah axis, float degrees) {
        float[] m = new Matrix4().a(axis, degrees).b;
        return this.a(m[0] * this.a + m[4] * this.b + m[8] * this.c, m[1] * this.a + m[5] * this.b + m[9] * this.c, m[2] * this.a + m[6] * this.b + m[10] * this.c);
    }
}
