/*
 * Draws the row of lives in missions that are not in energy mode. It first draws 2 minus the lives
 * count of the LIFE1 image, then one LIFE image per life, moving right by 30 mapped units after
 * each. update copies _live, clamped at 0.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class LifeTable {
	private Bitmap[] _life = new Bitmap[2];

	private float _X;

	private float _Y;

	private float _delta;

	private float _lives = 2;// 显示生命格数

	private Game _game;

	private GLTextures _textures;

	public LifeTable(Game game, GLTextures textures) {
		_game = game;
		_textures = textures;
		_life[0] = new Bitmap(_textures, GLTextures.LIFE, ScaleType.KeepRatio);
		_life[1] = new Bitmap(_textures, GLTextures.LIFE1, ScaleType.KeepRatio);
		_X = ScaleFactory.COORD_MAPPER.genGameLengthX(Constants.LIFE_TABLE_LEFT);
		_Y = ScaleFactory.COORD_MAPPER.genGameLength(Constants.LIFE_TABLE_BOTTOM);
		_delta = ScaleFactory.COORD_MAPPER.genGameLength(30);
	}

	public void draw(GL10 g) {
		if (!_game.getMission().isEnergyMode) {
			g.glPushMatrix();
			g.glTranslatef(_X, _Y, 0);
			// With 1 life this draws one LIFE1 and then one LIFE. With more than 2 lives the first
			// loop draws nothing and the second draws every life.
			for (int i = 0; i < 2 - _lives; i++) {
				_life[1].draw(g);
				g.glTranslatef(_delta, 0, 0);
			}
			for (int i = 0; i < _lives; i++) {
				_life[0].draw(g);
				g.glTranslatef(_delta, 0, 0);
			}
			g.glPopMatrix();
		}
		// else do nothing
	}

	public void update() {
		_lives = _game._live;
		if(_lives<0)
			_lives = 0;
	}

}
