/*
 * Keeps one shared set of factors for scaling sizes from an original bitmap resolution to
 * Screen.CURRENT_SCREEN. setBitmapOriginal must run first; until then every factor is zero, so
 * scaleX and scaleY return zero.
 */
package com.nortevel.game.opengl.scale;

import com.nortevel.game.global.Constants;
import com.nortevel.game.layout.Screen;

public class BmpScaler {
	
	public static BmpScaler INSTANCE = new BmpScaler();
	
	private float _originalWidth;
	private float _originalHeight;
	
	private float _scaleX;
	private float _scaleY;
	private float _scaleMin;
	
	private boolean _inited;
	
	private BmpScaler(){}
	
	/**
	 * When landscape is false the two arguments are stored swapped.
	 */
	public void setBitmapOriginal(float width, float height, boolean landscape)
	{
		if(landscape)
		{
			_originalWidth = width;
			_originalHeight = height;
		}
		else
		{
			_originalWidth = height;
			_originalHeight = width;
		}
		
		_inited = true;
		updateScale();
	}
	
	public void updateScale()
	{
		if(_inited)
		{
			_scaleX = Screen.CURRENT_SCREEN.getWidth() / _originalWidth;
			_scaleY = Screen.CURRENT_SCREEN.getHeight() / _originalHeight;
			_scaleMin = Math.min(_scaleX, _scaleY);
		}
	}
	
	public float scaleX(float width, ScaleType type)
	{
		// The smaller factor keeps the aspect ratio, and per-axis stretching happens only for
		// FitScreen when CLIP_EXTRA_AREA is false; a 1280x720 screen over 800x480 gives 1.6 and
		// 1.5, so the minimum is 1.5.
		if(Constants.CLIP_EXTRA_AREA || type != ScaleType.FitScreen)
		{
			return width * _scaleMin;
		}
		else
		{
			return width * _scaleX;
		}
	}
	
	public float scaleY(float height, ScaleType type)
	{
		if(Constants.CLIP_EXTRA_AREA || type != ScaleType.FitScreen)
		{
			return height * _scaleMin;
		}
		else
		{
			return height * _scaleY;
		}
	}
}
