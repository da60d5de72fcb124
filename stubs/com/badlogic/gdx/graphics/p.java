/* Stand-in for the obfuscated libGDX engine: Texture.TextureWrap, with its GL values. */
package com.badlogic.gdx.graphics;

public enum p {
    Repeat(10497),
    MirroredRepeat(33648);

    final int a;

    p(int glEnum) {
        this.a = glEnum;
    }
}
