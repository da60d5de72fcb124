/* Stand-in for the obfuscated libGDX engine: Matrix4, a 4x4 matrix stored column-major in b. */
package com.badlogic.gdx.math;

public final class Matrix4 {
    public final float[] b = new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public final Matrix4 a(Matrix4 matrix) {
        System.arraycopy(matrix.b, 0, this.b, 0, 16);
        return this;
    }

    /** Post-multiplies by a translation. */
    public final Matrix4 a(float x, float y, float z) {
        for (int row = 0; row < 4; ++row) {
            this.b[12 + row] += this.b[row] * x + this.b[4 + row] * y + this.b[8 + row] * z;
        }
        return this;
    }

    /** Post-multiplies by a counterclockwise rotation of degrees around axis. */
    public final Matrix4 a(ah axis, float degrees) {
        // A zero-length axis gives NaN here, where libGDX's rotate leaves the matrix as it was.
        float length = (float)Math.sqrt(axis.d(axis));
        float x = axis.a / length;
        float y = axis.b / length;
        float z = axis.c / length;
        double radians = Math.toRadians(degrees);
        float c = (float)Math.cos(radians);
        float s = (float)Math.sin(radians);
        float t = 1.0f - c;
        float[] rotation = new float[]{
            t * x * x + c, t * x * y + s * z, t * x * z - s * y, 0,
            t * x * y - s * z, t * y * y + c, t * y * z + s * x, 0,
            t * x * z + s * y, t * y * z - s * x, t * z * z + c, 0,
            0, 0, 0, 1};
        Matrix4.mul(this.b, rotation);
        return this;
    }

    /** mata = mata * matb. */
    public static void mul(float[] mata, float[] matb) {
        float[] result = new float[16];
        for (int col = 0; col < 4; ++col) {
            for (int row = 0; row < 4; ++row) {
                float sum = 0.0f;
                for (int k = 0; k < 4; ++k) {
                    sum += mata[k * 4 + row] * matb[col * 4 + k];
                }
                result[col * 4 + row] = sum;
            }
        }
        System.arraycopy(result, 0, mata, 0, 16);
    }

    /** Inverts values in place; false, and values unchanged, when the matrix is singular. */
    public static boolean inv(float[] values) {
        float[] inverse = new float[16];
        for (int col = 0; col < 4; ++col) {
            for (int row = 0; row < 4; ++row) {
                // The inverse holds the transposed cofactors over the determinant.
                float minor = Matrix4.minor(values, col, row);
                inverse[col * 4 + row] = (col + row) % 2 == 0 ? minor : -minor;
            }
        }
        float determinant = 0.0f;
        for (int k = 0; k < 4; ++k) {
            determinant += values[k * 4] * inverse[k];
        }
        if (determinant == 0.0f) {
            return false;
        }
        for (int i = 0; i < 16; ++i) {
            values[i] = inverse[i] / determinant;
        }
        return true;
    }

    // The determinant of the 3x3 matrix left when the given row and column are removed.
    private static float minor(float[] m, int skipRow, int skipCol) {
        float[] rest = new float[9];
        int n = 0;
        for (int col = 0; col < 4; ++col) {
            for (int row = 0; row < 4; ++row) {
                if (row != skipRow && col != skipCol) {
                    rest[n++] = m[col * 4 + row];
                }
            }
        }
        return rest[0] * (rest[4] * rest[8] - rest[7] * rest[5])
                - rest[3] * (rest[1] * rest[8] - rest[7] * rest[2])
                + rest[6] * (rest[1] * rest[5] - rest[4] * rest[2]);
    }
}
