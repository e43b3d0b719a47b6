/*
 * Draws one texture as a quad with OpenGL ES 1.x. The constructor resolves the texture and init
 * fills a texture-coordinate buffer from the texture and wrap sizes and a vertex buffer from the
 * scaled size. draw binds the texture and renders the shared two-triangle index list from
 * BitmapConstants.
 */
package com.nortevel.game.opengl;

import com.nortevel.game.opengl.scale.BmpScaler;
import com.nortevel.game.opengl.scale.ScaleType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Bitmap extends BitmapConstants {
    protected ByteBuffer textureBytes = null;
    protected ByteBuffer verticesBytes = null;
    protected FloatBuffer textureBuffer = null;
    protected FloatBuffer verticesBuffer = null;
    private float _width;
    private float _height;
    private Texture _texture;
    private ScaleType _scaleType;

    public Bitmap(AbstractGLTextures textures, int textureIndex, ScaleType scaleType) {
        _texture = textures.getGLTexture(textureIndex);
        _scaleType = scaleType;
        init();
    }

    private void init() {
        textureBytes = ByteUtil.byteBuffer(FRAME_TEXTURE_BYTES);
        verticesBytes = ByteUtil.byteBuffer(FRAME_POINT_BYTES);
        verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
        textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
        BmpScaler bmpScaler = BmpScaler.INSTANCE;
        float[] array = BoundUtil.setTextureArray(0, _texture.width, 0, _texture.height,
                _texture.wrapWidth, _texture.wrapHeight);
        textureBuffer.put(array);
        textureBuffer.position(0);
        // The scaled size is computed only here, so a later rescale changes neither the vertices
        // nor the reported size.
        _width = bmpScaler.scaleX(_texture.width(), _scaleType);
        _height = bmpScaler.scaleY(_texture.height(), _scaleType);
        array = BoundUtil.setVertexArray(0, _width, _height, 0);
        verticesBuffer.put(array);
        verticesBuffer.position(0);
    }

    public void draw(GL10 gl) {
        // Runs before the bind so the texture is loaded in the current GL context before its
        // textureId is used.
        _texture.ensureLoad(gl);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture.textureId);
        // Two floats per corner for texture coordinates and three for positions, matching the 32-
        // and 48-byte buffers.
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
        gl.glDrawElements(GL10.GL_TRIANGLES, FRAME_INDEXES, GL10.GL_UNSIGNED_SHORT, indicesBytes);
    }

    public float getWidth() {
        return _width;
    }

    public float getHeight() {
        return _height;
    }
}
