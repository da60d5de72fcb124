/* Stand-in for the obfuscated libGDX engine: TextureData, what a texture uploads. */
package com.badlogic.gdx.graphics;

public interface q {
    /** Uploads the image, every mip level, to the texture bound at target. */
    void a(int target);
}
