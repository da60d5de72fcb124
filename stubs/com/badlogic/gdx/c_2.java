/* Stand-in for the obfuscated libGDX engine: ApplicationListener. */
package com.badlogic.gdx;

public interface c_2 {
    /** Create. */
    void a();

    /** Resize. */
    void a(int width, int height);

    /** Render. */
    void b();

    /** Resume. */
    void c();

    /** Dispose. */
    void d();
}
