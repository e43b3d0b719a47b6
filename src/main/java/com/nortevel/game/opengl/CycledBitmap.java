/*
 * Holds two copies of one texture quad that sit next to each other along the move axis, with their
 * vertices and texture coordinates built once in init. move and setPosition change _moveLength.
 * updateTranslates then wraps it into the range from 0 up to one width or height and stores it as
 * the translation. draw applies that translation inside a push/pop pair and draws both copies, so
 * the picture seems to scroll without end.
 */
package com.nortevel.game.opengl;

import com.nortevel.game.opengl.scale.BmpScaler;
import com.nortevel.game.opengl.scale.ScaleType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Bitmap drawn twice next to itself so it can scroll endlessly in one direction.
 */
public class CycledBitmap extends BitmapConstants {

	public enum MoveDirection {
		Left, Right, Top, Bottom
	}

	/**
	 * Number of quads drawn; every buffer below is sized from it.
	 */
	private static final int CHIP_COUNT = 2;
	private ScaleType _scaleType;
	private MoveDirection _moveDirection;
	private Texture _texture;
	
	private float _height;
	private float _width;
	/**
	 * After each updateTranslates this stays at least 0 and below _width or _height.
	 */
	private float _moveLength;
	private float _transX;
	private float _transY;

	protected ByteBuffer indicesBytes;
	protected ByteBuffer textureBytes;
	protected ByteBuffer verticesBytes;

	protected ShortBuffer indicesBuffer;
	protected FloatBuffer textureBuffer;
	protected FloatBuffer verticesBuffer;

	
	public CycledBitmap(Texture texture, ScaleType scaleType,
			MoveDirection moveDirection) {
		this._texture = texture;
		this._scaleType = scaleType;
		this._moveDirection = moveDirection;
		init();
	}

	public CycledBitmap(AbstractGLTextures textures, int textureId, ScaleType scaleType,
			MoveDirection moveDirection) {
		this(textures.getGLTexture(textureId), scaleType, moveDirection);
	}

	private void init() {
		// Per chip: 4 points × 2 floats × 4 bytes = 32; 4 points × 3 floats × 4 bytes = 48; 6
		// shorts × 2 bytes = 12.
		this.textureBytes = ByteUtil.byteBuffer(CHIP_COUNT * 4 * 8);
		this.verticesBytes = ByteUtil.byteBuffer(CHIP_COUNT * 4 * 12);
		this.indicesBytes = ByteUtil.byteBuffer(CHIP_COUNT * 6 * 2);

		this.verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
		this.textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
		this.indicesBuffer = ByteUtil.asShortBuffer(indicesBytes);

		BmpScaler bmpScaler = BmpScaler.INSTANCE;
		// Both chips share these coordinates, so each shows the whole texture.
		float[] texture = BoundUtil.setTextureArray(0, _texture.width, 0, _texture.height, _texture.wrapWidth, _texture.wrapHeight);

		for (short i = 0; i < CHIP_COUNT; i++) {
			short[] indices = new short[INDEX_ARRAY.length];
			for (int j = 0; j < INDEX_ARRAY.length; j++) {
				// The second chip's indices are shifted by 4 so they point at its own vertices.
				indices[j] = (short) (INDEX_ARRAY[j] + i * 4);
			}
			this.indicesBuffer.put(indices);
			this.textureBuffer.put(texture);
		}
		((Buffer) this.indicesBuffer).position(0);
		((Buffer) this.textureBuffer).position(0);

		this._width = bmpScaler.scaleX(_texture.width(), _scaleType);
		this._height = bmpScaler.scaleY(_texture.height(), _scaleType);
		float[] vertice = BoundUtil.setVertexArray(0, _width, _height, 0);
		verticesBuffer.put(vertice);
		// the second copy sits just before the first one along the move axis
		switch (this._moveDirection) {
		case Left:
		case Right:
			// With _transX kept between 0 and _width, the two copies together cover from _transX −
			// _width to _transX + _width. The span around the origin therefore stays filled.
			vertice = BoundUtil.setVertexArray(-_width, 0, _height, 0);
			break;
		case Top:
		case Bottom:
			// Same idea on the vertical axis: the copy lies between −_height and 0 below the
			// first.
			vertice = BoundUtil.setVertexArray(0, _width, 0, -_height);
			break;
		}
		verticesBuffer.put(vertice);
		((Buffer) verticesBuffer).position(0);
	}

	public void draw(GL10 gl) {
		_texture.ensureLoad(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture.textureId);
		// Push and pop keep the scroll translation from affecting anything drawn after this
		// bitmap.
		gl.glPushMatrix();
		gl.glTranslatef(_transX, _transY, 0);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, CHIP_COUNT * 6, GL10.GL_UNSIGNED_SHORT, this.indicesBytes);
		gl.glPopMatrix();
	}

	public float getWidth() {
		return _width;
	}

	public float getHeight() {
		return _height;
	}

	/**
	 * Left and Bottom lower _moveLength, while Right and Top raise it. For example, move(30) going
	 * Left from 0 gives −30, which wraps to 70 when _width is 100.
	 */
	public void move(float len) {
		switch (this._moveDirection) {
		case Left:
		case Bottom:
			this._moveLength -= len;
			break;
		case Right:
		case Top:
			this._moveLength += len;
			break;
		}
		updateTranslates();
	}

	/**
	 * pos is negated for Left and Bottom so that it shifts the bitmap the same way as move(pos)
	 * from zero.
	 */
	public void setPosition(float pos) {
		switch (this._moveDirection) {
		case Left:
		case Bottom:
			this._moveLength = -pos;
			break;
		case Right:
		case Top:
			this._moveLength = pos;
			break;
		}
		updateTranslates();
	}

	private void updateTranslates() {
		switch (this._moveDirection) {
		case Left:
		case Right:
			// Java's % keeps the sign of the left operand, so a negative remainder gets one _width
			// added to bring it into range.
			float temp = this._moveLength % _width;
			if (temp < 0) {
				temp += _width;
			}
			this._transX = temp;
			// The wrapped value is written back so _moveLength does not grow without bound over
			// long scrolling.
			this._moveLength = temp;
			this._transY = 0;
			break;
		case Top:
		case Bottom:
			temp = this._moveLength % _height;
			if (temp < 0) {
				temp += _height;
			}
			this._transY = temp;
			this._moveLength = temp;
			this._transX = 0;
			break;
		}
	}

}
