/*
 * Draws an energy gauge: a frame bitmap, then a bar bitmap inside it whose horizontal scale
 * follows the game's energy. update() copies the game's energy into _en, clamped at zero, and
 * draw() eases the displayed value _ep toward it every frame before scaling the bar.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class EnergyTable {

	private Game _game;
	private GLTextures _textures;
	private Bitmap _table;
	private Bitmap _energy;
	private float _tX;
	private float _tY;
	private float _eX;
	private float _eY;
	/**
	 * _en is the latest clamped energy; _ep is the displayed value and only moves toward _en
	 * inside draw().
	 */
	private float _en = 0;
	private float _ep = 0;

	public EnergyTable(Game game, GLTextures textures) {
		_game = game;
		_textures = textures;
		_table = new Bitmap(_textures, GLTextures.ENERGY_TABLE, ScaleType.KeepRatio);
		_energy = new Bitmap(_textures, GLTextures.ENERGY, ScaleType.KeepRatio);
		CoordinateMapper coord = ScaleFactory.COORD_MAPPER;
		_tX = coord.genGameLengthX(Constants.ENERGY_TABLE_LEFT);
		_tY = coord.genGameLength(Constants.ENERGY_TABLE_BOTTOM);
		_eX = coord.genGameLength(58);
		_eY = coord.genGameLength(2.5f);
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		if (_game.getMission().isEnergyMode && _en < 200) {
			// Alpha swings between 0.5 and 1.0 over each 1000 of game time: at 0 it is 0.5 + 0.5 =
			// 1.0, and at 500 it is 0.5.
			float temp = (Math.abs((float) (_game.getGameTime() % 1000) - 500) / 1000) + 0.5f;
			gl.glColor4f(1.0f, 1.0f, 1.0f, temp);
		}
		gl.glTranslatef(_tX, _tY, 0);
		_table.draw(gl);
		gl.glTranslatef(_eX, _eY, 0);
		// Each frame closes lastSpan/200 of the gap, so a span of 20 moves _ep 10% of the way to
		// _en.
		_ep += (_en - _ep) * _game.getLastSpanTime() / 200;
		// The X scale is 5 when _ep is 0 and reaches 0 when _ep is 1000.
		gl.glScalef((5f - _ep * 5 / 1000), 1f, 1f);
		// Shifting left by the bar's width after scaling keeps the bar's right end fixed at the
		// _eX offset while its left end moves.
		gl.glTranslatef(-_energy.getWidth(), 0, 0);

		_energy.draw(gl);
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glPopMatrix();
	}

	public void update() {
		_en = _game._energy;
		if (_en < 0) {
			_en = 0;
		}
	}

}
