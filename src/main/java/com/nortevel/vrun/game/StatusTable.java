/*
 * Draws a status panel at a fixed scaled position, with a cloth and a score drawn at offsets
 * inside it, and passes per-frame updates to both. While the game's superboy flag is set, the
 * panel cycles through an eight-frame animation chosen from game time; otherwise it shows one
 * static bitmap.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.BitmapSeriesDiff;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class StatusTable {

	// frames play forward and back again
	private static final int TABLE_IDS[] = new int[] { GLTextures.STATUS_TABLE_C1, GLTextures.STATUS_TABLE_C2, GLTextures.STATUS_TABLE_C3, GLTextures.STATUS_TABLE_C4,
			GLTextures.STATUS_TABLE_C5, GLTextures.STATUS_TABLE_C4, GLTextures.STATUS_TABLE_C3, GLTextures.STATUS_TABLE_C2 };

	private Game _game;
	private GLTextures _textures;

	private Score _score;
	private Cloth _cloth;
	private Bitmap _statustable;
	private BitmapSeriesDiff _statustable2;
	private float _tableX;
	private float _tableY;
	private float _scoreX;
	private float _scoreY;
	private float _clothX;
	private float _clothY;

	public StatusTable(Game game, GLTextures textures) {
		_game = game;
		_textures = textures;
		_score = new Score(game, textures);
		_cloth = new Cloth(game, textures);
		_statustable = new Bitmap(_textures, GLTextures.STATUS_TABLE, ScaleType.KeepRatio);
		_statustable2 = new BitmapSeriesDiff(textures, TABLE_IDS, ScaleType.KeepRatio, AlignType.CENTER,
				AlignType.Bottom);
		// Offsets are converted to game lengths once here rather than on every draw.
		CoordinateMapper coord = ScaleFactory.COORD_MAPPER;
		_tableX = coord.genGameLength(Constants.STATUS_TABLE_LEFT);
		_tableY = coord.genGameLength(Constants.STATUS_TABLE_BOTTOM);
		_scoreX = coord.genGameLength(31);
		_scoreY = coord.genGameLength(18);
		_clothX = coord.genGameLength(19);
		_clothY = coord.genGameLength(7);
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_tableX, _tableY, 0);
		if (_game._issuperboy) {
			// One frame per 100 time units, wrapping at eight; for example, time 1250 gives 12 % 8
			// = 4, the C5 frame.
			int change = (int) (_game.getGameTime() / 100 % 8);
			_statustable2.setFrame(change);
			_statustable2.draw(gl);
		} else
			_statustable.draw(gl);
		gl.glTranslatef(_clothX, _clothY, 0);
		_cloth.draw(gl);
		// Translations accumulate, so the score sits relative to the cloth's origin, not the
		// table's.
		gl.glTranslatef(_scoreX, _scoreY, 0);
		_score.draw(gl);
		// Restores the caller's matrix, undoing all three translations.
		gl.glPopMatrix();
	}

	public void update() {
		_score.update();
		_cloth.update();
	}
}
