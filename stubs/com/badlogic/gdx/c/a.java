/* Stand-in for the obfuscated libGDX engine: FileHandle. */
package com.badlogic.gdx.c;

import java.io.InputStream;

public interface a {
    /** Opens the file for reading. */
    InputStream a();
}
