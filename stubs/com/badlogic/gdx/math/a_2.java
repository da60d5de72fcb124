/* Stand-in for the obfuscated libGDX engine: Frustum. Its six planes face inwards, so a point
 * outside lies on the back of at least one of them. */
package com.badlogic.gdx.math;

public final class a_2 {
    public final ac[] c = new ac[]{new ac(), new ac(), new ac(), new ac(), new ac(), new ac()};

    /** Extracts the planes (left, right, bottom, top, near, far) from a combined matrix. */
    public final void a(Matrix4 combined) {
        // libGDX Frustum.update takes the inverse combined matrix and builds its planes from
        // corners.
        float[] m = combined.b;
        for (int row = 0; row < 3; ++row) {
            for (int sign = 0; sign < 2; ++sign) {
                float s = sign == 0 ? 1.0f : -1.0f;
                this.c[row * 2 + sign].a(m[3] + s * m[row], m[7] + s * m[4 + row], m[11] + s * m[8 + row], m[15] + s * m[12 + row]);
            }
        }
    }
}
