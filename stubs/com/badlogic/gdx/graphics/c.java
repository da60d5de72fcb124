/* Stand-in for the obfuscated libGDX engine: GL20, with the calls that the code and the other
 * stand-ins issue. */
package com.badlogic.gdx.graphics;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Declares only the calls used here, while libGDX's GL20 declares the whole OpenGL ES 2.0 set,
 * including shader, buffer and vertex attribute calls.
 */
public interface c {
    void glActiveTexture(int texture);

    void glBindTexture(int target, int texture);

    void glBlendFunc(int sfactor, int dfactor);

    void glClear(int mask);

    void glClearColor(float red, float green, float blue, float alpha);

    void glClearDepthf(float depth);

    void glCompressedTexImage2D(int target, int level, int internalformat, int width, int height, int border, int imageSize, Buffer data);

    int glCreateProgram();

    void glDeleteProgram(int program);

    void glDeleteTexture(int texture);

    void glDepthFunc(int func);

    void glDepthMask(boolean flag);

    void glDisable(int cap);

    void glDrawArrays(int mode, int first, int count);

    void glEnable(int cap);

    void glFrontFace(int mode);

    int glGenTexture();

    void glGetIntegerv(int pname, IntBuffer params);

    void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels);

    void glTexParameteri(int target, int pname, int param);

    void glUniform1f(int location, float x);

    void glUniform1i(int location, int x);

    void glUniform3f(int location, float x, float y, float z);

    void glUniformMatrix3fv(int location, int count, boolean transpose, float[] value, int offset);

    void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset);

    void glUseProgram(int program);
}
