/*
 * Draws a game with OpenGL ES 1.x by serving as its own GLSurfaceView renderer. bindGame registers
 * the renderer and stores the game and texture set. On the GL thread, onSurfaceCreated sets fixed
 * 2D state and initializes textures, and onSurfaceChanged records the surface size. Each
 * onDrawFrame sets up a pixel-unit view, lets the game draw, then lets the textures load more.
 * bindGame must run before the surface exists, because onSurfaceCreated reads the texture set.
 */
package com.nortevel.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GL2DView extends GLSurfaceView implements GLSurfaceView.Renderer
{
	/**
	 * Surface size in pixels from onSurfaceChanged, used as the right and top bounds of the
	 * orthographic view.
	 */
	private float _width;
	private float _height;
	private AbstractGame _game;
	private AbstractGLTextures _textures;
	
	public GL2DView(Context context)
	{
		super(context);
	}

	public GL2DView(Context context, AttributeSet attsSet)
	{
		super(context, attsSet);
	}
	
	public void bindGame(AbstractGame game, AbstractGLTextures textures)
	{
		_game = game;
		_textures = textures;
		this.setRenderer(this);
		this.setRenderMode(RENDERMODE_CONTINUOUSLY);
	}
	
	/**
	 * Swaps the game and textures without calling setRenderer again, which GLSurfaceView allows
	 * only once per view; the new objects are used from the next frame.
	 */
	public void reBindGame(AbstractGame game, AbstractGLTextures textures)
	{
		_game = game;
		_textures = textures;
	}
	
	@Override
	public void onDrawFrame(GL10 gl)
	{
		gl.glClearDepthf(1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Maps x from 0 to width and y from 0 to height, so one unit is one pixel with the origin
		// at the bottom-left.
		gl.glOrthof(0, _width, 0, _height, -1, 1);
		_game.drawFrame(gl);
		_textures.loadInIdle(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		_width = width;
		_height = height;
		gl.glViewport(0, 0, width, height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		gl.glClearDepthf(1f);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearColor(0, 0, 0, 0);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_POLYGON_SMOOTH_HINT);
		gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		_textures.initTextures(this.getResources(), gl);
	}
}
