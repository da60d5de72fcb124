/* Stand-in for the obfuscated libGDX engine: AndroidGL20. A renderer stand-in that draws nothing:
 * it counts the calls per method name, hands out names, and answers the compressed-format queries
 * as a device with ETC1. */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.c;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.concurrent.ConcurrentHashMap;

public final class d implements c {
    private final ConcurrentHashMap<String, Integer> calls = new ConcurrentHashMap<String, Integer>();

    /** How often the method of that name was called. */
    public final int a(String method) {
        return this.calls.getOrDefault(method, 0);
    }

    private int count(String method) {
        return this.calls.merge(method, 1, Integer::sum);
    }

    @Override
    public void glActiveTexture(int texture) {
        this.count("glActiveTexture");
    }

    @Override
    public void glBindTexture(int target, int texture) {
        this.count("glBindTexture");
    }

    @Override
    public void glBlendFunc(int sfactor, int dfactor) {
        this.count("glBlendFunc");
    }

    @Override
    public void glClear(int mask) {
        this.count("glClear");
    }

    @Override
    public void glClearColor(float red, float green, float blue, float alpha) {
        this.count("glClearColor");
    }

    @Override
    public void glClearDepthf(float depth) {
        this.count("glClearDepthf");
    }

    @Override
    public void glCompressedTexImage2D(int target, int level, int internalformat, int width, int height, int border, int imageSize, Buffer data) {
        this.count("glCompressedTexImage2D");
    }

    @Override
    public int glCreateProgram() {
        // Names count up from 1, one per call, and are never handed out twice because deleting
        // does not lower the count; in real GL the driver picks the name.
        return this.count("glCreateProgram");
    }

    @Override
    public void glDeleteProgram(int program) {
        this.count("glDeleteProgram");
    }

    @Override
    public void glDeleteTexture(int texture) {
        this.count("glDeleteTexture");
    }

    @Override
    public void glDepthFunc(int func) {
        this.count("glDepthFunc");
    }

    @Override
    public void glDepthMask(boolean flag) {
        this.count("glDepthMask");
    }

    @Override
    public void glDisable(int cap) {
        this.count("glDisable");
    }

    @Override
    public void glDrawArrays(int mode, int first, int count) {
        this.count("glDrawArrays");
    }

    @Override
    public void glEnable(int cap) {
        this.count("glEnable");
    }

    @Override
    public void glFrontFace(int mode) {
        this.count("glFrontFace");
    }

    @Override
    public int glGenTexture() {
        // Texture names likewise count up from 1 with each call instead of coming from the driver.
        return this.count("glGenTexture");
    }

    @Override
    public void glGetIntegerv(int pname, IntBuffer params) {
        this.count("glGetIntegerv");
        // Any other pname leaves params as it was, where GL would write the queried value into it.
        if (pname == 34466) {
            params.put(0, 1);
        } else if (pname == 34467) {
            params.put(0, 0x8D64);
        }
    }

    @Override
    public void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
        this.count("glTexImage2D");
    }

    @Override
    public void glTexParameteri(int target, int pname, int param) {
        this.count("glTexParameteri");
    }

    @Override
    public void glUniform1f(int location, float x) {
        this.count("glUniform1f");
    }

    @Override
    public void glUniform1i(int location, int x) {
        this.count("glUniform1i");
    }

    @Override
    public void glUniform3f(int location, float x, float y, float z) {
        this.count("glUniform3f");
    }

    @Override
    public void glUniformMatrix3fv(int location, int count, boolean transpose, float[] value, int offset) {
        this.count("glUniformMatrix3fv");
    }

    @Override
    public void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
        this.count("glUniformMatrix4fv");
    }

    @Override
    public void glUseProgram(int program) {
        this.count("glUseProgram");
    }
}
