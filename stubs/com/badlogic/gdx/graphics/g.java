/* Stand-in for the obfuscated libGDX engine: PerspectiveCamera. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.a_2;
import com.badlogic.gdx.math.ah;

public final class g {
    public final ah a = new ah();
    public final ah b = new ah(0.0f, 0.0f, -1.0f);
    public final ah c = new ah(0.0f, 1.0f, 0.0f);
    private final Matrix4 projection = new Matrix4();
    public final Matrix4 e = new Matrix4();
    public final Matrix4 f = new Matrix4();
    public float h = 1.0f;
    public float i = 100.0f;
    public float j;
    public float k;
    public final a_2 l = new a_2();
    private final float fieldOfView;

    public g(float fieldOfView, float viewportWidth, float viewportHeight) {
        this.fieldOfView = fieldOfView;
        this.j = viewportWidth;
        this.k = viewportHeight;
        this.a();
    }

    /** Recomputes projection, view, combined matrix and frustum. */
    public final void a() {
        float[] p = this.projection.b;
        float focal = (float)(1.0 / Math.tan(Math.toRadians(this.fieldOfView) / 2.0));
        java.util.Arrays.fill(p, 0.0f);
        p[0] = focal / (this.j / this.k);
        p[5] = focal;
        p[10] = (this.i + this.h) / (this.h - this.i);
        p[11] = -1.0f;
        p[14] = 2.0f * this.i * this.h / (this.h - this.i);
        float[] forward = g.normalized(this.b.a, this.b.b, this.b.c);
        float[] side = g.cross(forward, new float[]{this.c.a, this.c.b, this.c.c});
        float[] up = g.cross(side, forward);
        float[] v = this.e.b;
        for (int col = 0; col < 3; ++col) {
            v[col * 4] = side[col];
            v[col * 4 + 1] = up[col];
            v[col * 4 + 2] = -forward[col];
            v[col * 4 + 3] = 0.0f;
        }
        v[12] = -(side[0] * this.a.a + side[1] * this.a.b + side[2] * this.a.c);
        v[13] = -(up[0] * this.a.a + up[1] * this.a.b + up[2] * this.a.c);
        v[14] = forward[0] * this.a.a + forward[1] * this.a.b + forward[2] * this.a.c;
        v[15] = 1.0f;
        this.f.a(this.projection);
        Matrix4.mul(this.f.b, v);
        this.l.a(this.f);
    }

    /** Turns the camera towards target, keeping up at right angles to the direction. */
    public final void a(ah target) {
        float x = target.a - this.a.a;
        float y = target.b - this.a.b;
        float z = target.c - this.a.c;
        if (x == 0.0f && y == 0.0f && z == 0.0f) {
            return;
        }
        float[] direction = g.normalized(x, y, z);
        this.b.a(direction[0], direction[1], direction[2]);
        // A target straight along up makes this cross product zero and the result NaN, whereas
        // libGDX's lookAt first swaps up for the old direction in that case.
        float[] side = g.cross(direction, new float[]{this.c.a, this.c.b, this.c.c});
        float[] up = g.cross(side, direction);
        this.c.a(up[0], up[1], up[2]);
    }

    private static float[] normalized(float x, float y, float z) {
        float length = (float)Math.sqrt(x * x + y * y + z * z);
        return new float[]{x / length, y / length, z / length};
    }

    private static float[] cross(float[] u, float[] w) {
        return g.normalized(u[1] * w[2] - u[2] * w[1], u[2] * w[0] - u[0] * w[2], u[0] * w[1] - u[1] * w[0]);
    }
}
