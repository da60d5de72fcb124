/* Stand-in for the obfuscated libGDX engine: Mesh, interleaved vertices drawn as triangles. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.i;
import com.badlogic.gdx.math.a.a_2;
import com.badlogic.gdx.math.ah;
import com.badlogic.gdx.utils.d;

import java.nio.FloatBuffer;

public final class f implements d {
    private final s[] a;
    private final int vertexSize;
    private FloatBuffer vertices;
    private int count;

    public f(int maxVertices, s... attributes) {
        this.a = attributes;
        int size = 0;
        for (s attribute : attributes) {
            size += attribute.b;
        }
        this.vertexSize = size;
        this.vertices = FloatBuffer.allocate(maxVertices * size);
    }

    public final void a(float[] values) {
        this.vertices.clear();
        this.vertices.put(values);
        this.vertices.flip();
        this.count = values.length / this.vertexSize;
    }

    /** The bounding box of the positions. */
    public final a_2 a() {
        int offset = 0;
        for (s attribute : this.a) {
            if (attribute.a == 1) {
                break;
            }
            offset += attribute.b;
        }
        ah min = new ah(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
        ah max = new ah(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        // No vertices leave the box inverted, where libGDX's Mesh throws instead.
        for (int v = 0; v < this.count; ++v) {
            int at = v * this.vertexSize + offset;
            float x = this.vertices.get(at);
            float y = this.vertices.get(at + 1);
            float z = this.vertices.get(at + 2);
            min.a(Math.min(min.a, x), Math.min(min.b, y), Math.min(min.c, z));
            max.a(Math.max(max.a, x), Math.max(max.b, y), Math.max(max.c, z));
        }
        return new a_2(min, max);
    }

    /** Draws the vertices with the shader, which must be begun. */
    public final void a(i shader) {
        // The shader is ignored, where libGDX's Mesh binds its vertex attributes to it before
        // drawing.
        com.badlogic.gdx.g.g.glDrawArrays(4, 0, this.count);
    }

    @Override
    public final void b() {
        this.vertices = null;
        this.count = 0;
    }
}
