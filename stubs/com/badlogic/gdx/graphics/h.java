/* Stand-in for the obfuscated libGDX engine: a class of which the code only makes an array. */
package com.badlogic.gdx.graphics;

public final class h {
}
