/* Stand-in for the obfuscated libGDX engine: ShaderProgram. Uniform locations come from the
 * uniforms that the sources declare. */
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.ab;
import com.badlogic.gdx.utils.d;
import com.badlogic.gdx.utils.f;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class i implements d {
    /** Pedantic: setting a uniform that the program lacks throws. */
    public static boolean a = true;
    private static final Pattern UNIFORM = Pattern.compile("uniform\\s+(?:(?:lowp|mediump|highp)\\s+)?\\w+\\s+(\\w+)");
    private final int b;
    private final HashMap<String, Integer> uniforms = new HashMap<String, Integer>();

    public i(String vertexShader, String fragmentShader) {
        this.b = com.badlogic.gdx.g.g.glCreateProgram();
        // Nothing is compiled or linked, so faulty sources pass; locations are numbered 0, 1, 2 in
        // order of first declaration instead of being asked of GL.
        Matcher matcher = UNIFORM.matcher(vertexShader + "\n" + fragmentShader);
        while (matcher.find()) {
            String name = matcher.group(1);
            if (!this.uniforms.containsKey(name)) {
                this.uniforms.put(name, this.uniforms.size());
            }
        }
    }

    public final void a() {
        com.badlogic.gdx.g.g.glUseProgram(this.b);
    }

    public static void c() {
        com.badlogic.gdx.g.g.glUseProgram(0);
    }

    public final void a(String name, int value) {
        com.badlogic.gdx.g.g.glUniform1i(this.location(name), value);
    }

    public final void a(String name, float value) {
        com.badlogic.gdx.g.g.glUniform1f(this.location(name), value);
    }

    public final void a(String name, float x, float y, float z) {
        com.badlogic.gdx.g.g.glUniform3f(this.location(name), x, y, z);
    }

    public final void a(String name, Matrix4 matrix) {
        com.badlogic.gdx.g.g.glUniformMatrix4fv(this.location(name), 1, false, matrix.b, 0);
    }

    public final void a(String name, ab matrix) {
        com.badlogic.gdx.g.g.glUniformMatrix3fv(this.location(name), 1, false, matrix.a, 0);
    }

    @Override
    public final void b() {
        com.badlogic.gdx.g.g.glUseProgram(0);
        com.badlogic.gdx.g.g.glDeleteProgram(this.b);
    }

    // -1, which GL ignores, for a uniform that the sources don't declare.
    private int location(String name) {
        Integer location = this.uniforms.get(name);
        if (location != null) {
            return location;
        }
        if (a) {
            throw new f("no uniform with name '" + name + "' in shader");
        }
        return -1;
    }
}
