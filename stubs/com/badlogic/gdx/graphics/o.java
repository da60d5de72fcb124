/* Stand-in for the obfuscated libGDX engine: Texture.TextureFilter, with its GL values. */
package com.badlogic.gdx.graphics;

public enum o {
    MipMap(9987),
    Linear(9729);

    final int a;

    o(int glEnum) {
        this.a = glEnum;
    }
}
