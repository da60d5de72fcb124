/* Stand-in for the obfuscated libGDX engine: Texture, a 2D texture made from texture data. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.d;

public final class m implements d {
    private final q a;
    private final int b;

    public m(q data) {
        this.a = data;
        this.b = com.badlogic.gdx.g.g.glGenTexture();
        com.badlogic.gdx.g.g.glBindTexture(3553, this.b);
        // No default filter or wrap is set and the texture stays bound, unlike libGDX's Texture,
        // which sets both and unbinds after the upload.
        data.a(3553);
    }

    public final void a(o minFilter, o magFilter) {
        com.badlogic.gdx.g.g.glBindTexture(3553, this.b);
        com.badlogic.gdx.g.g.glTexParameteri(3553, 10241, minFilter.a);
        com.badlogic.gdx.g.g.glTexParameteri(3553, 10240, magFilter.a);
    }

    public final void a(p uWrap, p vWrap) {
        com.badlogic.gdx.g.g.glBindTexture(3553, this.b);
        com.badlogic.gdx.g.g.glTexParameteri(3553, 10242, uWrap.a);
        com.badlogic.gdx.g.g.glTexParameteri(3553, 10243, vWrap.a);
    }

    public final q m() {
        return this.a;
    }

    /** Binds to texture unit. */
    public final void a(int unit) {
        com.badlogic.gdx.g.g.glActiveTexture(33984 + unit);
        com.badlogic.gdx.g.g.glBindTexture(3553, this.b);
    }

    @Override
    public final void b() {
        com.badlogic.gdx.g.g.glDeleteTexture(this.b);
    }
}
