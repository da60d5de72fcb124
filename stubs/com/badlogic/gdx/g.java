/* Stand-in for the obfuscated libGDX engine: Gdx, the current application's parts. */
package com.badlogic.gdx;

public final class g {
    public static a a;
    public static h b;
    public static j d;
    public static e e;
    public static com.badlogic.gdx.graphics.c g;
}
