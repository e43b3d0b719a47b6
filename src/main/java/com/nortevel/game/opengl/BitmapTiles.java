/*
 * Lays out a horizontal row of tiles cut from one texture, whose columns have the widths in
 * colWidths. Each data value picks a column. setTiles stores the values and rebuilds the texture
 * and vertex buffers, placing the tiles edge to edge from x = 0. draw renders _dataCount quads
 * through an index buffer that is built once for _maxCount quads.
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
 * Tiles from same resource.
 * 
 */
public class BitmapTiles extends BitmapConstants {

	private Texture _texture;
	/**
	 * Column indices into _texture.colWidths; only the first _dataCount entries are used.
	 */
	private int[] _datas;
	private int _dataCount;
	/**
	 * Capacity of every buffer in quads; a count above this makes the puts in updateBuffers throw
	 * BufferOverflowException.
	 */
	private int _maxCount;
	private float _height;
	/**
	 * Running sums of the column widths give each column's left pixel, e.g. widths {16, 32, 8}
	 * give {0, 16, 48}.
	 */
	private float[] _colOffsets;

	protected ByteBuffer textureBytes;
	protected ByteBuffer verticesBytes;
	protected ByteBuffer indexBytes;

	protected FloatBuffer textureBuffer;
	protected FloatBuffer verticesBuffer;
	protected ShortBuffer indexBuffer;

	public BitmapTiles(AbstractGLTextures textures, int textureId, int maxCount) {
		// Scratch arrays are reused for every tile in updateBuffers: 4 texture points of 2 floats,
		// and 4 vertices of 3 floats.
		texture = new float[8];
		vertex = new float[12];

		_texture = textures.getGLTexture(textureId);
		_maxCount = maxCount;
		_colOffsets = new float[_texture.colWidths.length];
		_colOffsets[0] = 0f;
		for (int i = 1; i < _texture.colWidths.length; i++) {
			_colOffsets[i] = _colOffsets[i - 1] + _texture.colWidths[i - 1];
		}
		_height = BmpScaler.INSTANCE.scaleY(_texture.height(), ScaleType.KeepRatio);
		init();
	}

	private void init() {
		// Sizes in bytes per quad: 8 floats × 4, 12 floats × 4, and 6 shorts × 2.
		textureBytes = ByteUtil.byteBuffer(_maxCount * 8 * 4);
		verticesBytes = ByteUtil.byteBuffer(_maxCount * 12 * 4);
		indexBytes = ByteUtil.byteBuffer(_maxCount * 6 * 2);

		verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
		textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
		indexBuffer = ByteUtil.asShortBuffer(indexBytes);

		for (short i = 0; i < _maxCount; i++) {
			short[] index = new short[INDEX_ARRAY.length];
			for (int j = 0; j < INDEX_ARRAY.length; j++) {
				// Quad i uses vertices 4i to 4i+3, so for i = 2 every base index is shifted by 8.
				index[j] = (short) (INDEX_ARRAY[j] + i * 4);
			}
			indexBuffer.put(index);
		}
		((Buffer) indexBuffer).position(0);
	}

	/**
	 * The array is kept by reference, so changes made to it later only show after the next
	 * setTiles. count must not exceed datas.length or _maxCount.
	 */
	public void setTiles(int[] datas, int count) {
		_datas = datas;
		_dataCount = count;
		updateBuffers();
	}

	public void draw(GL10 gl) {
		_texture.ensureLoad(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture.textureId);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, _dataCount * 6, GL10.GL_UNSIGNED_SHORT, this.indexBytes);
	}

	private float[] texture;
	private float[] vertex;

	private void updateBuffers() {
		((Buffer) textureBuffer).position(0);
		((Buffer) verticesBuffer).position(0);
		float x = 0;
		for (int i = 0; i < _dataCount; i++) {
			int curData = _datas[i];
			float width = _texture.colWidths[curData];
			// Horizontally the coordinates span just this column's pixel range, and vertically the
			// full texture height.
			BoundUtil.setTextureArray(_colOffsets[curData], _colOffsets[curData] + _texture.colWidths[curData], 0,
					_texture.height(), _texture.wrapWidth, _texture.wrapHeight, texture);
			textureBuffer.put(texture);
			
			// The width goes through the same scaleY call with KeepRatio that produced _height.
			width = BmpScaler.INSTANCE.scaleY(width, ScaleType.KeepRatio);
			
			BoundUtil.setVertexArray(x, x + width, _height, 0, vertex);
			verticesBuffer.put(vertex);
			x += width;
		}
		((Buffer) textureBuffer).position(0);
		((Buffer) verticesBuffer).position(0);
	}
}
