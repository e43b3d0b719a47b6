/*
 * Draws the progress bar: a translucent button box, then either a marker that slides along the
 * index table as distance is covered, or an infinite symbol for missions longer than 1000000.
 * update recomputes the marker offset each frame from Game's _gamepoint and _finalpoint.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class IndexTable {

	private Bitmap _indextable;
	private Bitmap _indexpoint;
	
	private Bitmap _buttonbox;
	private Bitmap _infinite;
	
	private boolean _infiniteFlag;

	private Game _game;

	private GLTextures _textures;

	private float _persent;
	
	private float _tableX, _infX;

	private float _pointX;

	public IndexTable(Game game, GLTextures textures) {
		_pointX = 0;
		_game = game;
		_textures = textures;
		_indextable = new Bitmap(_textures, GLTextures.INDEX_TABLE,ScaleType.FitScreen);
		_indexpoint = new Bitmap(_textures, GLTextures.INDEX_POINT,ScaleType.KeepRatio);
		_buttonbox = new Bitmap(_textures, GLTextures.BUTTON_TABLE,ScaleType.FitScreen);
		_infinite = new Bitmap(_textures,GLTextures.INDEX_INFINITE,ScaleType.FitScreen);
		_tableX = ScaleFactory.COORD_MAPPER.genGameLengthX(82.5f);
		// Centres the infinite image across a design width of 480 units.
		_infX = (ScaleFactory.COORD_MAPPER.genGameLengthX(480)- _infinite.getWidth())/2;
		indextableInit();
	}

	public void indextableInit() {
		// The flag is checked only when this method is called, and the constructor calls it once.
		_infiniteFlag = _game.getMission().distance > 1000000;
	}
	
	public void draw(GL10 g) {
		g.glColor4f(1, 1, 1, 0.35f);
		_buttonbox.draw(g);
		g.glColor4f(1, 1, 1, 1);
		g.glPushMatrix();
		if (_infiniteFlag) {
			g.glTranslatef(_infX, 0, 0);
			_infinite.draw(g);

		} else {
			g.glTranslatef(_tableX, 0, 0);
			_indextable.draw(g);
			g.glTranslatef(_pointX, 0, 0);
			_indexpoint.draw(g);
		}
		g.glPopMatrix();
	}

	public void update() {
		// At the finish the marker reaches 93% of the table width, and halfway it reaches 46.5%.
		// Because _gamepoint can run FINAL_FIX past _finalpoint, the marker can move slightly
		// further.
		_persent = _game._gamepoint / _game._finalpoint * 93;
		_pointX = _persent*_indextable.getWidth()/100;
	}
}
