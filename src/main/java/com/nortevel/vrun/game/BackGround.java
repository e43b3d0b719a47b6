/*
 * Draws one of five full-screen backgrounds and cross-fades to another when the level changes.
 * leveltrans records the target, and update runs a 400 ms timer that swaps the image halfway
 * through.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class BackGround{
	
	private Bitmap _mainbackground;
	private Bitmap[] _bg = new Bitmap[5];
	private int _curlevel;
	private int _tranlevel;
	private long _lctime= 0 ;
	private Game _game;
	private GLTextures _textures;
	
	public BackGround(Game game,GLTextures textures){
		_game = game;
		_textures = textures;
		_bg[0] = new Bitmap(_textures,GLTextures.BG1,ScaleType.FitScreen);
		_bg[1] = new Bitmap(_textures,GLTextures.BG2,ScaleType.FitScreen);
		_bg[2] = new Bitmap(_textures,GLTextures.BG3,ScaleType.FitScreen);
		_bg[3] = new Bitmap(_textures,GLTextures.BG4,ScaleType.FitScreen);
		_bg[4] = new Bitmap(_textures,GLTextures.BG5,ScaleType.FitScreen);

		bgInit();
	}
	
	public void bgInit(){
		int first = _game.getMission().firstMap;
		_mainbackground = _bg[first];
		_curlevel = first;
		_tranlevel = first;
		}
	

	public void leveltrans(int level){
		_tranlevel = level;
	}
	
	public void draw(GL10 gl){
		// Alpha is |1 - t/200|: 1 at 400 ms, 0 at 200 and 1 again at 0, so the old image fades out
		// and the new one fades in.
		gl.glColor4f(1f, 1f, 1f,  Math.abs(1-_lctime/200f));
		_mainbackground.draw(gl);
		gl.glColor4f(1f, 1f, 1f, 1f);
	}
	
	public void update(){
		// A new target during a fade restarts the timer at 400.
		if(_tranlevel!=_curlevel){
			_lctime  = 400;
			_curlevel = _tranlevel;
		}
		if(_lctime!=0){
		    _lctime -= _game.getLastSpanTime();
		    if(_lctime<0){
		    	_lctime = 0;
		    }
		    if(_lctime<200){
		    	_mainbackground = _bg[_curlevel] ;
		    }
		}
	}
	

}
