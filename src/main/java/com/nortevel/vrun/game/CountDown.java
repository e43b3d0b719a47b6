/*
 * Runs the start-of-game countdown from game time. update picks the 3, 2, 1 or GO frame and plays
 * its sound once per second. draw shows a pulsing touch-area hint for the first 2500 ms, plus the
 * current number, centered and shrinking.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.BitmapSeriesDiff;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.game.util.AlignType;
import com.nortevel.vrun.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class CountDown {
	/**
	 * Starts at -1 so the first update, at second 0, counts as a change.
	 */
	private int lastSecond = -1;
	private static final int[] COUNT_IDS = { GLTextures.COUNT_3, GLTextures.COUNT_2, GLTextures.COUNT_1, GLTextures.COUNT_GO };

	private Game _game;
	private GLTextures _textures;

	private BitmapSeriesDiff _countdown;
	private Bitmap _toucharea;
	private Bitmap _touchword1;
	private Bitmap _touchword2;

	private float _X;
	private float _Y;
	
	private float _word1X;
	private float _word1Y;
	private float _word2X;
	private float _word2Y;
	private float _touchAreaX;

	public CountDown(Game game, GLTextures textures) {
		_game = game;
		_textures = textures;

		_countdown = new BitmapSeriesDiff(_textures, COUNT_IDS,
				ScaleType.KeepRatio, AlignType.Left, AlignType.Bottom);
		_toucharea = new Bitmap(_textures, GLTextures.TOUCH_AREA, ScaleType.FitScreen);
		_touchword1 = new Bitmap(_textures, GLTextures.TOUCHWORD1, ScaleType.FitScreen);
		_touchword2 = new Bitmap(_textures, GLTextures.TOUCHWORD2, ScaleType.FitScreen);

		CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
		
		_X = coordMapper.genGameLengthX(480) / 2;
		_Y = coordMapper.genGameLength(320) / 2;
		
		_word1X = coordMapper.genGameLengthX(10);
		_word1Y = coordMapper.genGameLength(70);
		_word2X = coordMapper.genGameLengthX(270);
		_word2Y = coordMapper.genGameLength(0);
		_touchAreaX = coordMapper.genGameLengthX(480);
		
	}

	public void draw(GL10 gl) {
		if(_game.getGameTime()<2500){
			gl.glPushMatrix();
				// The pulse p = |500 - t mod 1000| / 500 is 1 at each whole second and 0 at the
				// half second. It blends the tint between two colors and sets alpha to p*500/700,
				// which peaks at about 0.71.
				gl.glColor4f((164f+44*Math.abs(500-_game.getGameTime()%1000)/500f)/255f, (77f+100*Math.abs(500-_game.getGameTime()%1000)/500f)/255f,(25f+55*Math.abs(500-_game.getGameTime()%1000)/500f)/255f, Math.abs(500-_game.getGameTime()%1000)/700f);
				_toucharea.draw(gl);
				
				
				// Mirrored copy: the matrix moves to the mapped 480 value and flips x.
				gl.glTranslatef(_touchAreaX, 0, 0);
				gl.glScalef(-1, 1, 1);
				_toucharea.draw(gl);
			gl.glPopMatrix();
				
			gl.glPushMatrix();
				gl.glColor4f(1f, 1f, 1f, Math.abs(500-_game.getGameTime()%1000)/500f);
				gl.glTranslatef(_word1X, _word1Y, 0);
				_touchword1.draw(gl);
				
				// This lands relative to the first word, because the translations accumulate.
				gl.glTranslatef(_word2X, _word2Y, 0);
				_touchword2.draw(gl);
				
				gl.glColor4f(1f, 1f, 1f, 1f);
			gl.glPopMatrix();
		}
			
		gl.glPushMatrix();	
			gl.glTranslatef(_X, _Y, 0);
			
			if(_game.getGameTime()%1000>500){
				// In the second half of each second the scale falls from 0.5 toward 0, so t=1750
				// gives 0.25. The first half holds 0.5.
				float temp = (1000-_game.getGameTime()%1000)/1000f;
				gl.glScalef(temp, temp, 1);
			}
			else{
				gl.glScalef(0.5f, 0.5f, 1);
			}
			
			// Centers the scaled frame on _X,_Y.
			gl.glTranslatef(-_countdown.getCurrentWidth() / 2f,
					-_countdown.getCurrentHeight() / 2f, 0);
			_countdown.draw(gl);
		gl.glPopMatrix();
		
	}

	public void update() {
		final int second = (int) (_game.getGameTime() / 1000);
		// Frame and sound change only on a new whole second, not every frame, and the frame index
		// equals the second.
		if (lastSecond != second) {
			lastSecond = second;
			_countdown.setFrame(lastSecond);
			switch (lastSecond) {
			case 0:
				GameActivity._soundMng.playSoundEffect(SoundManager.Type.CountDown_3);
				break;
			case 1:
				GameActivity._soundMng.playSoundEffect(SoundManager.Type.CountDown_2);
				break;
			case 2:
				GameActivity._soundMng.playSoundEffect(SoundManager.Type.CountDown_1);
				break;
			case 3:
				GameActivity._soundMng.playSoundEffect(SoundManager.Type.CountDown_go);
				break;
			}
		}

	}
}
