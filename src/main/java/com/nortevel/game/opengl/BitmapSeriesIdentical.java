/*
 * Draws one frame of a texture series at a time. Every frame uses a single vertex quad whose size
 * comes from the first texture, scaled with the given ScaleType. The constructor stores the scale
 * type and then calls init, which builds the shared vertex buffer. draw binds the texture and
 * texture coordinates of the current index and reuses those vertices with the inherited index
 * bytes.
 */
package com.nortevel.game.opengl;

import com.nortevel.game.opengl.scale.BmpScaler;
import com.nortevel.game.opengl.scale.ScaleType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Series of bitmaps that share one vertex buffer sized from the first texture.
 */
public class BitmapSeriesIdentical extends BitmapSeries {
	protected ByteBuffer verticesBytes;
	protected FloatBuffer verticesBuffer;
	private ScaleType _scaleType;
	
	public BitmapSeriesIdentical(AbstractGLTextures textures, int[] textureIndexes, ScaleType scaleType) {
		super(textures, textureIndexes);
	    // _scaleType must be set before init runs, because init reads it to scale the first
	    // texture.
	    _scaleType = scaleType;
		init();
	}

	@Override
	protected void init() {
		super.init();
		//there are 12 floats --> 48 bytes
		verticesBytes = ByteUtil.byteBuffer(FRAME_POINT_BYTES);
		verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);

		BmpScaler scaler = BmpScaler.INSTANCE;
	    // Only the first texture sets _width and _height, so frames of another size are drawn at
	    // this same size.
	    Texture texture = _textures[0];
		_width = scaler.scaleX(texture.width(), _scaleType);
		_height = scaler.scaleY(texture.height(), _scaleType);
		float[] verticesArray = BoundUtil.setVertexArray(0, _width, _height, 0);
		// After the put the position sits at the end; it is rewound to 0 next so GL reads from the
		// first float.
		verticesBuffer.put(verticesArray);
		((Buffer) verticesBuffer).position(0);
	}

	@Override
	public void draw(GL10 gl) {
		// Reading _curIndex once keeps the texture, its id and its coordinates below tied to the
		// same frame.
		int curIndex = _curIndex;
		_textures[curIndex].ensureLoad(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _textures[curIndex].textureId);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.textureBytes[curIndex]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, FRAME_INDEXES, GL10.GL_UNSIGNED_SHORT,
				this.indicesBytes);
	}


}
