/* Stand-in for the obfuscated libGDX engine: BoundingBox, axis-aligned. */
package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.ah;

public final class a_2 {
    private final ah min = new ah();
    private final ah max = new ah();

    /**
     * Copies min and max as given; libGDX's BoundingBox orders each axis and also sets its center
     * and dimensions.
     */
    public a_2(ah min, ah max) {
        this.min.a(min);
        this.max.a(max);
    }

    /** The eight corners. */
    public final ah[] a() {
        ah[] corners = new ah[8];
        for (int i = 0; i < 8; ++i) {
            corners[i] = new ah((i & 1) == 0 ? this.min.a : this.max.a, (i & 2) == 0 ? this.min.b : this.max.b, (i & 4) == 0 ? this.min.c : this.max.c);
        }
        return corners;
    }

    /** Transforms the corners by the matrix and bounds them again. */
    public final a_2 a(Matrix4 transform) {
        float[] m = transform.b;
        ah[] corners = this.a();
        for (int i = 0; i < 8; ++i) {
            ah p = corners[i];
            p.a(m[0] * p.a + m[4] * p.b + m[8] * p.c + m[12], m[1] * p.a + m[5] * p.b + m[9] * p.c + m[13], m[2] * p.a + m[6] * p.b + m[10] * p.c + m[14]);
            if (i == 0) {
                this.min.a(p);
                this.max.a(p);
            }
            this.min.a(Math.min(this.min.a, p.a), Math.min(this.min.b, p.b), Math.min(this.min.c, p.c));
            this.max.a(Math.max(this.max.a, p.a), Math.max(this.max.b, p.b), Math.max(this.max.c, p.c));
        }
        return this;
    }
}
