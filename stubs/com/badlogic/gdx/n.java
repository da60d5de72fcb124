/* Stand-in for the obfuscated libGDX engine: InputProcessor. */
package com.badlogic.gdx;

/**
 * Declares just two InputProcessor methods.
 */
public interface n {
    /** Touch down. */
    boolean a(int screenX, int screenY, int pointer, int button);

    /** Touch dragged. */
    boolean a(int screenX, int screenY, int pointer);
}
