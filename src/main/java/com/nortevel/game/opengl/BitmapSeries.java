/*
 * Base for animated bitmaps that show one of several textures per frame. The constructor only
 * resolves the textures; init builds one texture-coordinate buffer per frame, and the buffers stay
 * null until a subclass calls it. The size fields are not set here. nextFrame and setFrame move
 * _curIndex, which picks the current frame.
 */
package com.nortevel.game.opengl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public abstract class BitmapSeries extends BitmapConstants {
    protected int _curIndex;
    protected float _width;
    protected float _height;
    protected ByteBuffer[] textureBytes = null;
    protected FloatBuffer[] textureBuffer = null;
    protected Texture[] _textures;

    public BitmapSeries(AbstractGLTextures textures, int[] textureIndex) {
        _textures = new Texture[textureIndex.length];
        for (int i = 0; i < textureIndex.length; i++) {
            _textures[i] = textures.getGLTexture(textureIndex[i]);
        }
    }

    protected void init() {
        textureBuffer = new FloatBuffer[_textures.length];
        textureBytes = new ByteBuffer[_textures.length];
        for (int i = 0; i < _textures.length; i++) {
            Texture texture = _textures[i];
            textureBytes[i] = ByteUtil.byteBuffer(FRAME_TEXTURE_BYTES);
            textureBuffer[i] = ByteUtil.asFloatBuffer(textureBytes[i]);
            float[] array = BoundUtil.setTextureArray(0, texture.width, 0, texture.height,
                    texture.wrapWidth, texture.wrapHeight);
            textureBuffer[i].put(array);
            textureBuffer[i].position(0);
        }
    }

    public abstract void draw(GL10 gl);

    public void nextFrame() {
        // Wraps around: with 3 frames, index 2 advances to 0; an empty series throws
        // ArithmeticException on the modulo.
        _curIndex = (_curIndex + 1) % _textures.length;
    }

    public void setFrame(int index) {
        // Negative indexes clamp to 0 and larger ones wrap, so 7 with 3 frames selects 1.
        if (index < 0) {
            _curIndex = 0;
        } else {
            _curIndex = index % _textures.length;
        }
    }

    public float getWidth() {
        return _width;
    }

    public float getHeight() {
        return _height;
    }

    public float getCurrentWidth() {
        return _width;
    }

    public float getCurrentHeight() {
        return _height;
    }
}
