/* Stand-in for the obfuscated libGDX engine: a class made from a point that the code keeps
 * and never reads again. */
package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.ah;

public final class c {
    public final ah a;

    public c(ah point) {
        this.a = point;
    }
}
