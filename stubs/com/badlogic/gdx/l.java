/* Stand-in for the obfuscated libGDX engine: Input.Orientation, as the int values that Input's
 * d() returns. */
package com.badlogic.gdx;

public final class l {
    /** Landscape. */
    public static final int a = 0;
    /** Portrait. */
    public static final int b = 1;
}
