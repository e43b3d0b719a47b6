/*
 * Converts lengths given for a designed screen size into current-screen lengths, using factors
 * cached in the shared INSTANCE. setDesigned must run before use, and updateScale must run again
 * after the screen size changes.
 */
package com.nortevel.game.opengl.scale;

import com.nortevel.game.layout.Screen;

public class CoordinateMapper {
	
	public static CoordinateMapper INSTANCE = new CoordinateMapper();
	
	private float _designedWidth;
	private float _designedHeight;
	
	private float _scaleX;
	private float _scaleY;
	private float _scaleMin;
	
	private boolean _inited;
	
	private CoordinateMapper(){}
	
	public void setDesigned(float width, float height)
	{
		_designedWidth = width;
		_designedHeight = height;
		
		_inited = true;
		updateScale();
	}
	
	public void updateScale()
	{
		if(_inited)
		{
			_scaleX = Screen.CURRENT_SCREEN.getWidth() / _designedWidth;
			_scaleY = Screen.CURRENT_SCREEN.getHeight() / _designedHeight;
			_scaleMin = Math.min(_scaleX, _scaleY);
		}
	}
	
	/**
	 * Uses the smaller axis factor so shapes keep their proportions; designed 800x480 on 1280x720
	 * gives 1.5, so 100 becomes 150.
	 */
	public float genGameLength(float lengthInDesignedScreen)
	{
		return _scaleMin * lengthInDesignedScreen;
	}
	
	public float genGameLengthX(float lengthInDesignedScreen)
	{
		return _scaleX * lengthInDesignedScreen;
	}
}
