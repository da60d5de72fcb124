/* Stand-in for the image decoder library that the project calls, which no registry serves: a
 * small reader of KTX (version 1) files, with the header fields and mip levels they hold. */
package image.codec.decoder;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ImageDecoder {
    private static final byte[] IDENTIFIER = {(byte)0xAB, 'K', 'T', 'X', ' ', '1', '1', (byte)0xBB, '\r', '\n', 0x1A, '\n'};
    private int glType;
    private int glFormat;
    private int glInternalFormat;
    private int width;
    private int height;
    private ByteBuffer[] levels;

    /** Reads the header, skips the key/value data and reads every mip level. */
    public void decode(InputStream inputStream) throws IOException {
        DataInputStream input = new DataInputStream(inputStream);
        byte[] identifier = new byte[12];
        input.readFully(identifier);
        if (!Arrays.equals(identifier, IDENTIFIER)) {
            throw new IOException("not a KTX file");
        }
        byte[] headerBytes = new byte[52];
        input.readFully(headerBytes);
        ByteBuffer header = ByteBuffer.wrap(headerBytes).order(ByteOrder.LITTLE_ENDIAN);
        if (header.getInt(0) != 0x04030201) {
            header.order(ByteOrder.BIG_ENDIAN);
        }
        this.glType = header.getInt(4);
        this.glFormat = header.getInt(12);
        this.glInternalFormat = header.getInt(16);
        this.width = header.getInt(24);
        this.height = Math.max(1, header.getInt(28));
        int levelCount = Math.max(1, header.getInt(44));
        input.readFully(new byte[header.getInt(48)]);
        this.levels = new ByteBuffer[levelCount];
        byte[] sizeBytes = new byte[4];
        for (int level = 0; level < levelCount; ++level) {
            input.readFully(sizeBytes);
            int size = ByteBuffer.wrap(sizeBytes).order(header.order()).getInt();
            byte[] data = new byte[size];
            input.readFully(data);
            // Each level is padded to a multiple of 4 bytes.
            input.readFully(new byte[3 - (size + 3) % 4]);
            this.levels[level] = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).put(data).flip();
        }
    }

    /** 0 for compressed data. */
    public int getGlType() {
        return this.glType;
    }

    public int getGlFormat() {
        return this.glFormat;
    }

    public int getGlInternalFormat() {
        return this.glInternalFormat;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getLevelCount() {
        return this.levels.length;
    }

    public ByteBuffer getLevel(int level) {
        return this.levels[level];
    }
}
