/* Stand-in for the obfuscated libGDX engine: Files. */
package com.badlogic.gdx;

public interface e {
    /** An internal file: an asset of the app. */
    com.badlogic.gdx.c.a a(String path);
}
