/*
 * Shows a row of up to four clothing-status icons. Each slot is lit when the matching flag in the
 * game's _clothStatus is set.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.BitmapSeries;
import com.nortevel.game.opengl.BitmapSeriesDiff;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class Cloth {

	private static final int[] CLOTH_IDS = { GLTextures.STA_HAT, GLTextures.STA_CLOTH, GLTextures.STA_GLOVE, GLTextures.STA_SHOE };
	private BitmapSeries _cloth;

	private boolean[] _status = new boolean[4];
	private Bitmap _red;

	private Game _game;

	private float _x;

	public Cloth(Game game, GLTextures textures) {
		_game = game;

		_cloth = new BitmapSeriesDiff(textures, CLOTH_IDS, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.Bottom);

		_x = ScaleFactory.COORD_MAPPER.genGameLength(20);

		_red = new Bitmap(textures, GLTextures.CLOTH_BG, ScaleType.KeepRatio);
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		for (int i = 0; i < 4; i++) {
			if (_status[i]) {
				// The background is drawn one unit offset, then icon frame i, which matches the
				// i-th entry of CLOTH_IDS.
				gl.glTranslatef(1, 1, 0);
				_red.draw(gl);
				gl.glTranslatef(-1, -1, 0);
				_cloth.setFrame(i);
				_cloth.draw(gl);
			}
			// The translation advances even for unset slots, so each icon keeps a fixed position.
			gl.glTranslatef(_x, 0, 0);
		}
		gl.glPopMatrix();
	}

	public void update() {
		// This takes the game's array by reference, so later flag changes show without another
		// update.
		_status = _game._clothStatus;
	}
}
