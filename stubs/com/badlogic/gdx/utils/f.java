/* Stand-in for the obfuscated libGDX engine: GdxRuntimeException. */
package com.badlogic.gdx.utils;

public class f extends RuntimeException {
    public f(String message) {
        super(message);
    }

    public f(Throwable cause) {
        super(cause);
    }

    public f(String message, Throwable cause) {
        super(message, cause);
    }
}
