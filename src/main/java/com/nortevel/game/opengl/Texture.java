/*
 * Describes one texture image in an asset folder, with its declared size, wrap size, optional
 * column widths and filtering mode, and uploads it into OpenGL when first needed. The owning
 * texture set supplies folder paths through parent and the GL name through textureId. Both must be
 * set before ensureLoad runs on the GL thread.
 */
package com.nortevel.game.opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.nortevel.game.global.GlobalSession;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Texture
{
	public final int width;
	public final int height;
	public final int wrapWidth;
	public final int wrapHeight;
	public float[] colWidths;
	public final int folderId;
	public final String fileName;
	public int textureId;
	
	public static final boolean IsLINEAR = true;
	public static final boolean IsNEAREST = false;
	
	public boolean type = IsLINEAR;
	
	public boolean _isLoaded = false;
	public AbstractGLTextures parent;
	
	/**
	 * Declared width times the debug scale returned for this texture, truncated to int.
	 */
	public int width()
	{
		return  (int)(width * DebugScaleModifier.INSTANCE.getDebugScale(this));
	}
	
	public int height()
	{
		return  (int)(height * DebugScaleModifier.INSTANCE.getDebugScale(this));
	}

	public Texture(int folderId, String res, int w, int h, int wrapw, int wraph)
	{
		this.folderId = folderId;
		fileName = res;
		width = w;
		height = h;
		wrapWidth = wrapw;
		wrapHeight = wraph;
	}
	
	public Texture(int folderId, String res, int w, int h, int wrapw, int wraph, boolean type)
	{
		this(folderId,res,w,h,wrapw,wraph);
		this.type = type;
	}
	
	public Texture(int folderId, String res, int w, int h, int wrapw, int wraph, float[] colWidths)
	{
		this(folderId,res,w,h,wrapw,wraph);
		this.colWidths = colWidths;
	}

	public Texture(int folderId, String res, int w, int h, int wrapw, int wraph, int cols)
	{
		this(folderId, res, w, h, wrapw, wraph);
		colWidths = new float[cols];
		for (int i = 0; i < cols; ++i)
		{
			// Splits the width evenly; for example, w 100 with 4 columns gives 25 each.
			colWidths[i] = 1.0f*w / cols;
		}
	}
	
	public void ensureLoad(GL10 gl)
	{
		// A negative folderId means this texture is never loaded here.
		if(folderId >= 0)
		{
			try
			{
				// Loads at most once; the flag is set only after the upload completes.
				if (!_isLoaded)
				{
					AssetManager am = GlobalSession.getAssetMgr();
					InputStream is = am.open(parent.getFolder()[folderId]+fileName);
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
					if(type == IsLINEAR)
					{
						gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
						gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
					}
					else
					{
						gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
						gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
					}
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
					// Reads and discards the GL error flag, clearing any error left by the upload.
					gl.glGetError();
					bitmap.recycle();
					_isLoaded = true;
				}
			}
			catch (IOException e)
			{
				// A missing or unreadable asset becomes an unchecked Error instead of a blank
				// texture.
				throw new Error(e);
			}
		}
	}
}
