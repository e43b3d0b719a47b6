/*
 * Shows the end-of-run screen. setTable picks a full-screen table and a mission message according
 * to whether the run was completed. draw paints the table and then, in most modes, centres the
 * message on a fixed point.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Gameover {

	private Bitmap _gameover;

	private Bitmap _gamecomplete;

	private Bitmap _misComp;

	private Bitmap _misFail;

	private Bitmap _curTable;

	private Bitmap _curMes;

	private float _mesX, _mesY;

	private Game _game;

	private GLTextures _textures;

	public Gameover(Game game, GLTextures textures) {
		_textures = textures;
		_game = game;
		// The message is centred on the design point (165, 270); draw subtracts half the message's
		// size to centre it.
		_mesX = ScaleFactory.COORD_MAPPER.genGameLengthX(165);
		_mesY = ScaleFactory.COORD_MAPPER.genGameLength(270);
		_gameover = new Bitmap(_textures,
				GLTextures.GAMEOVER, ScaleType.FitScreen);
		_gamecomplete = new Bitmap(textures,
				GLTextures.GAMECOMPLETE, ScaleType.FitScreen);
		_misComp = new Bitmap(_textures, GLTextures.MIS_COMP,
				ScaleType.FitScreen);
		_misFail = new Bitmap(_textures, GLTextures.MIS_FAIL,
				ScaleType.FitScreen);
		// The completed pair is the default until setTable runs, and Game calls setTable in its
		// constructor.
		_curTable = _gamecomplete;
		_curMes = _misComp;
	}

	public void draw(GL10 g) {
		_curTable.draw(g);
		// The message is skipped in game mode 3 and in energy-mode missions, where only the table
		// is shown.
		if (Constants.GameMode != 3 && !_game.getMission().isEnergyMode) {
			g.glPushMatrix();
			g.glTranslatef(_mesX - _curMes.getWidth() / 2.0f,
					_mesY - _curMes.getHeight() / 2.0f, 0);
			_curMes.draw(g);
			g.glPopMatrix();
		}
	}

	public void update() {
	}

	public void setTable(boolean completed) {
		_curTable = completed ? _gamecomplete : _gameover;
		_curMes = completed ? _misComp : _misFail;
	}
}
