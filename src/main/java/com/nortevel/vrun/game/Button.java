/*
 * Draws the on-screen controls: a left and a right button whose jump and slide roles follow a
 * stored preference. It also draws either a pause icon or, while the game is paused, a panel with
 * menu, retry and resume buttons. The constructor computes all positions once from the coordinate
 * mapper. updateBmps switches each side to its pressed image from GameKey state.
 */
package com.nortevel.vrun.game;

import android.content.Context;

import com.nortevel.game.control.GameKey;
import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Button {

	private Bitmap _buttonJump1;
	private Bitmap _buttonJump2;
	
	private Bitmap _buttonSlide1;
	private Bitmap _buttonSlide2;
	
	private Bitmap _pause;
	private Bitmap _exitTable;
	private Bitmap _retry;
	private Bitmap _menu;
	private Bitmap _resume;
	
	private Bitmap _l1;
	private Bitmap _l2;
	
	private Bitmap _r1;
	private Bitmap _r2;
	
	private Bitmap _left;
	private Bitmap _right;
	
	private Game _game;
	private GLTextures _textures;
	
	private float _sx;
	private float _px;
	private float _py;
	private float _ex;
	private float _ey;
	private float _menuX;
	private float _menuY;
	private float _retryX;
	private float _retryY;
	private float _resumeX;
	private float _resumeY;
	
	public Button(Game game,GLTextures textures,Context context){
		_game = game;
		_textures = textures;
		_buttonJump1 = new Bitmap(_textures,GLTextures.BUTTON_J01,ScaleType.FitScreen);
		_buttonJump2 = new Bitmap(_textures,GLTextures.BUTTON_J02,ScaleType.FitScreen);
		_buttonSlide1 = new Bitmap(_textures,GLTextures.BUTTON_S01,ScaleType.FitScreen);
		_buttonSlide2 = new Bitmap(_textures,GLTextures.BUTTON_S02,ScaleType.FitScreen);
		_pause = new Bitmap(_textures,GLTextures.BUTTON_PAUSE,ScaleType.KeepRatio);
		_exitTable = new  Bitmap(_textures,GLTextures.EXIT_TABLE,ScaleType.KeepRatio);
		_retry = new  Bitmap(_textures,GLTextures.EXIT_RETRY,ScaleType.KeepRatio);
		_menu = new Bitmap(_textures,GLTextures.EXIT_MENU,ScaleType.KeepRatio);
		_resume= new Bitmap(_textures,GLTextures.EXIT_RESUME,ScaleType.KeepRatio);
		
		// The preference decides which action sits on each side. The two sides always get opposite
		// actions, each with an idle (1) and a pressed (2) image.
		_l1 = Preference.getJSButton(context)?_buttonSlide1:_buttonJump1;
		_l2 = Preference.getJSButton(context)?_buttonSlide2:_buttonJump2;
		_r1 = Preference.getJSButton(context)?_buttonJump1:_buttonSlide1;
		_r2 = Preference.getJSButton(context)?_buttonJump2:_buttonSlide2;
		_left = _l1;
		_right = _r1;
		
		CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
		
		// The right button's x puts it flush against the mapped 480 value. The left button is
		// drawn at the origin.
		_sx = coordMapper.genGameLengthX(480)-_right.getWidth();
		_px = coordMapper.genGameLengthX(480)-_pause.getWidth();
		_py = coordMapper.genGameLength(320)-_pause.getHeight();
		_ex = (coordMapper.genGameLengthX(480)-_exitTable.getWidth())/2;
		_ey = (coordMapper.genGameLength(320)-_exitTable.getHeight())/2;
		_menuX = coordMapper.genGameLength(15);
		_menuY = coordMapper.genGameLength(7);
		// These offsets are relative to the panel's origin, because the buttons are drawn inside
		// its pushed matrix. Retry and resume each step half a margin plus one button width past
		// the previous button.
		_retryX = _menuX*1.5f+_retry.getWidth();
		_retryY = _menuY;
		_resumeX = _menuX*2+_retry.getWidth()*2;
		_resumeY = _menuY;
	}
	
	
	public void draw(GL10 gl){
		
		if(!_game.isPaused()){
			gl.glPushMatrix();
			gl.glTranslatef(_px, _py, 0);
				_pause.draw(gl);
			gl.glPopMatrix();
		}else {
			gl.glPushMatrix();
				gl.glTranslatef(_ex, _ey, 0);
				_exitTable.draw(gl);
				
				gl.glPushMatrix();
					gl.glTranslatef(_menuX, _menuY, 0);
					_menu.draw(gl);
				gl.glPopMatrix();
				gl.glPushMatrix();
					gl.glTranslatef(_retryX, _retryY, 0);
					_retry.draw(gl);
				gl.glPopMatrix();
				gl.glPushMatrix();
					gl.glTranslatef(_resumeX, _resumeY, 0);
					_resume.draw(gl);
				gl.glPopMatrix();
				
			gl.glPopMatrix();
		}
		gl.glPushMatrix();
			_left.draw(gl);
			// The translation comes after the left button is drawn, so only the right button moves
			// to _sx.
			gl.glTranslatef(_sx, 0, 0);
			_right.draw(gl);
		gl.glPopMatrix();
	}
	

	
	/**
	 * Call this before draw each frame so pressed states show.
	 */
	public void updateBmps(){
		if(GameKey.Right.isPressed())
			_right = _r2;
		else {
			_right = _r1;
		}
		if(GameKey.Left.isPressed())
			_left = _l2;
		else{
			_left = _l1;
		}
	}
}
