/*
 * Draws the current frame of a texture series whose frames differ in size. Each frame gets its own
 * quad inside a box the size of the largest frame, aligned by alignH and alignV and scaled by
 * BmpScaler with scaleType. init builds one vertex buffer per frame and then converts the box size
 * to scaled units. draw binds the current frame and reuses the shared texture-coordinate and index
 * buffers.
 */
package com.nortevel.game.opengl;

import com.nortevel.game.opengl.scale.BmpScaler;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.game.util.AlignType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BitmapSeriesDiff extends BitmapSeries {
    protected ByteBuffer[] verticesBytes;
    protected FloatBuffer[] verticesBuffer;
    private ScaleType _scaleType;
    private AlignType _alignH;
    private AlignType _alignV;

    public BitmapSeriesDiff(AbstractGLTextures textures, int[] textureIndex, ScaleType scaleType,
            AlignType alignH, AlignType alignV) {
        super(textures, textureIndex);
        _scaleType = scaleType;
        _alignH = alignH;
        _alignV = alignV;
        // Runs after the fields are set, because init reads the scale type and both alignments.
        init();
    }

    protected void init() {
        super.init();
        int length = _textures.length;

        // Grows _width and _height to the largest frame, still in texture pixels.
        for (int i = 0; i < length; i++) {
            Texture texture = _textures[i];
            if (_height < texture.height()) {
                _height = texture.height();
            }
            if (_width < texture.width()) {
                _width = texture.width();
            }
        }
        verticesBuffer = new FloatBuffer[length];
        verticesBytes = new ByteBuffer[length];
        BmpScaler bmpScaler = BmpScaler.INSTANCE;

        for (int i = 0; i < _textures.length; i++) {
            verticesBytes[i] = ByteUtil.byteBuffer(FRAME_POINT_BYTES);
            verticesBuffer[i] = ByteUtil.asFloatBuffer(verticesBytes[i]);

            Texture texture = _textures[i];

            float width = bmpScaler.scaleX(texture.width(), _scaleType);
            float height = bmpScaler.scaleY(texture.height(), _scaleType);

            float left;
            // In a box 100 wide, a 60-wide frame sits at scaleX(40) for Right, 0 for Left, and
            // scaleX(20) for any other value.
            switch (_alignH) {
            case Right:
                left = bmpScaler.scaleX(_width - texture.width(), _scaleType);
                break;
            case Left:
                left = 0;
                break;
            default:
                left = bmpScaler.scaleX((_width - texture.width()) * 0.5f, _scaleType);
                break;
            }
            float bottom;
            // Vertical offsets count up from the bottom, so Top raises the quad by the spare
            // height.
            switch (_alignV) {
            case Top:
                bottom = bmpScaler.scaleY(_height - texture.height(), _scaleType);
                break;
            case Bottom:
                bottom = 0;
                break;
            default:
                bottom = bmpScaler.scaleY((_height - texture.height()) * 0.5f, _scaleType);
                break;
            }
            float top = bottom + height;
            float right = left + width;
            float[] array = BoundUtil.setVertexArray(left, right, top, bottom);
            verticesBuffer[i].put(array);
            // Rewinds the float view after writing; draw hands the underlying byte buffer to GL.
            verticesBuffer[i].position(0);
        }
        // Must follow the loop, which needs the unscaled box size to compute offsets.
        _width = bmpScaler.scaleX(_width, _scaleType);
        _height = bmpScaler.scaleY(_height, _scaleType);
    }

    public void draw(GL10 gl) {
        int curIndex = _curIndex;
        Texture texture = _textures[curIndex];
        // Loads on demand any texture that loadInIdle has not reached yet, before binding it.
        texture.ensureLoad(gl);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, _textures[curIndex].textureId);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes[curIndex]);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes[curIndex]);
        gl.glDrawElements(GL10.GL_TRIANGLES, FRAME_INDEXES, GL10.GL_UNSIGNED_SHORT, indicesBytes);
    }

    @Override
    public float getCurrentHeight() {
        Texture texture = _textures[_curIndex];
        return BmpScaler.INSTANCE.scaleY(texture.height(), _scaleType);
    }

    @Override
    public float getCurrentWidth() {
        Texture texture = _textures[_curIndex];
        return BmpScaler.INSTANCE.scaleX(texture.width(), _scaleType);
    }
}
