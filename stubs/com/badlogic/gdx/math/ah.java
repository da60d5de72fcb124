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

    /** Rotates counterclockwise around axis by degrees (Rodrigues' formula). */
    public final ah a(ah axis, float degrees) {
        float length = (float)Math.sqrt(axis.d(axis));
        float kx = axis.a / length;
        float ky = axis.b / length;
        float kz = axis.c / length;
        double radians = Math.toRadians(degrees);
        float cos = (float)Math.cos(radians);
        float sin = (float)Math.sin(radians);
        float dot = (kx * this.a + ky * this.b + kz * this.c) * (1.0f - cos);
        return this.a(this.a * cos + (ky * this.c - kz * this.b) * sin + kx * dot,
                this.b * cos + (kz * this.a - kx * this.c) * sin + ky * dot,
                this.c * cos + (kx * this.b - ky * this.a) * sin + kz * dot);
    }
}
