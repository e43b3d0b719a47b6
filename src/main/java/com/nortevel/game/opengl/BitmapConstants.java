/*
 * Sizes for one textured quad plus an index buffer shared by every bitmap draw.
 */
package com.nortevel.game.opengl;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class BitmapConstants {
    /**
     * Byte sizes are counts times element size: 6 shorts x 2 = 12, 8 floats x 4 = 32, 12 floats x
     * 4 = 48.
     */
    public static final int FRAME_INDEXE_BYTES = 12;
    public static final int FRAME_INDEXES = 6;
    public static final int FRAME_TEXTURE_BYTES = 32;
    public static final int FRAME_TEXTURE_FLOATS = 8;
    public static final int FRAME_POINT_BYTES = 48;
    public static final int FRAME_POINT_FLOATS = 12;
    public static final int FRAME_POINTS = 4;
    public static final int FLOAT_TO_BYTES = 4;
    public static final int SHORT_TO_BYTES = 2;

    protected static final short INDEX_ARRAY[] = new short[FRAME_INDEXES];
    static {
        // Corners 0,1,3 and 1,2,3 make two triangles sharing the 1-3 edge.
        INDEX_ARRAY[0] = 0;
        INDEX_ARRAY[1] = 1;
        INDEX_ARRAY[2] = 3;

        INDEX_ARRAY[3] = 1;
        INDEX_ARRAY[4] = 2;
        INDEX_ARRAY[5] = 3;
    }

    protected static final ByteBuffer indicesBytes = ByteUtil.byteBuffer(FRAME_INDEXE_BYTES);
    static {
        ShortBuffer indicesBuffer = ByteUtil.asShortBuffer(indicesBytes);
        indicesBuffer.put(INDEX_ARRAY);
        indicesBuffer.position(0);
    }
}
