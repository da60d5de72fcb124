/* Stand-in for the obfuscated libGDX engine: MathUtils. */
package com.badlogic.gdx.math;

import java.util.Random;

public final class z {
    /**
     * libGDX uses RandomXS128 instead.
     */
    private static final Random random = new Random();

    /** A random number from 0 to n, both inclusive. */
    public static int a(int n) {
        return random.nextInt(n + 1);
    }
}
