/* Stand-in for the obfuscated libGDX engine: the side of a plane a point lies on. */
package com.badlogic.gdx.math;

public enum ad {
    a, // on the plane
    b, // back
    c  // front
}
