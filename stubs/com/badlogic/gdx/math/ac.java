/* Stand-in for the obfuscated libGDX engine: Plane, the points p with a·p + b = 0. */
package com.badlogic.gdx.math;

public final class ac {
    public final ah a = new ah();
    public float b;

    /** Sets the plane n·p + d = 0 from an unnormalized normal and distance. */
    final void a(float nx, float ny, float nz, float d) {
        // Unlike libGDX Plane.set, this normalizes.
        float length = (float)Math.sqrt(nx * nx + ny * ny + nz * nz);
        this.a.a(nx / length, ny / length, nz / length);
        this.b = d / length;
    }
}
