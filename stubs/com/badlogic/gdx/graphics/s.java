/* Stand-in for the obfuscated libGDX engine: VertexAttribute. Usage 1 is the position. */
package com.badlogic.gdx.graphics;

public final class s {
    final int a;
    final int b;

    public s(int usage, int numComponents, String alias) {
        this.a = usage;
        // The alias is dropped, where libGDX's VertexAttribute keeps it.
        this.b = numComponents;
    }
}
