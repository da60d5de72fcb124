/* Stand-in for the obfuscated libGDX engine: Application. */
package com.badlogic.gdx;

/**
 * Declares no methods, unlike libGDX's Application, which declares many.
 */
public interface a {
}
