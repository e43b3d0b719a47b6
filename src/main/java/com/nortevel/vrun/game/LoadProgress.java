/*
 * Shows the rules image while textures load and reports progress to Game. Each update sends either
 * a dot count from 0 to 3, or, once GLTextures reports everything loaded, clears the flag that
 * tryToStart reads and sends -1.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class LoadProgress {
	/**
	 * 游戏在初始化的时候调用这个类
	 */
	
	private Bitmap _rules;

	private Game _game;

	private GLTextures _textures;
	
	private int _dotNumber = 0;
	
	private boolean _isLoading = true;

	public LoadProgress(Game game, GLTextures textures) {
		_textures = textures;
		_game = game;
		_rules = new Bitmap(textures, GLTextures.RULES,
				ScaleType.FitScreen);
		// If the textures are already loaded, loading is considered finished from the start.
		if(_textures.isLoadedEverything()) _isLoading = false;
		else _isLoading = true;
		
	}
	
	public boolean isLoading(){
		return _isLoading;
	}

	public void draw(GL10 g) {
		g.glPushMatrix();
		_rules.draw(g);
		g.glPopMatrix();
	}

	public void update() {
		// The dot count changes every 300 ms of game time: 1000 ms gives 3 and 1200 ms wraps to 0.
		_dotNumber = (int)((_game.getGameTime()/300)%4);
		if(_textures.isLoadedEverything()) {
			_isLoading = false;
			// -1 signals that loading has finished
			_game.setLoadingDot(-1);
		}
		else _game.setLoadingDot(_dotNumber);
		
	}
}
