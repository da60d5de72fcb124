/* Stand-in for the obfuscated libGDX engine: Disposable. */
package com.badlogic.gdx.utils;

public interface d {
    void b();
}
