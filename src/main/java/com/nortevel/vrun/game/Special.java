/*
 * Plays short on-screen effects: item icons, score and life pop-ups, a speed-up banner, a
 * low-energy warning and a goal marker. Ten parallel slot arrays hold each effect's position,
 * elapsed time and type. add fills the next slot in a ring and sets its start position from the
 * type. update advances every timer by the game's last span time and moves or retires each slot.
 * draw renders every live slot, scaling it in or fading it out by its timer. Slots typed NONE are
 * skipped by both update and draw.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.vrun.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class Special {
	public static final int SCORE2k = 0;
	public static final int CLOTH = 1;
	public static final int GLOVE = 2;
	public static final int HAT = 3;
	public static final int SHOE = 4;
	/**
	 * NONE marks a free slot; the constructor sets all ten to it, and update returns a slot to it
	 * when its effect ends.
	 */
	public static final int NONE = 5;
	public static final int LIFEUP = 6;
	public static final int SPEEDUP = 7;
	public static final int GOAL = 8;
	public static final int LOW_ENERGY = 9;

	/**
	 * These four arrays share one index per slot; the timer is in the units of getLastSpanTime.
	 */
	private float[] _speX = new float[10];
	private float[] _speY = new float[10];
	private float[] _speT = new float[10];
	private int[] _speType = new int[10];
	/**
	 * Next slot add writes to, wrapping from 9 back to 0.
	 */
	private int _point = 0;

	private Game _game;
	private Bitmap _lifeUp;
	private Bitmap _score2k;
	private Bitmap _cloth;
	private Bitmap _glove;
	private Bitmap _hat;
	private Bitmap _shoe;
	private Bitmap _speedup;
	private Bitmap _goal;
	private Bitmap _lowEnergy;
	private float _locX;
	private float _windowX;
	private float _windowY;

	public Special(Game game, GLTextures textures) {
		_game = game;
		_lifeUp = new Bitmap(textures, GLTextures.LIFE_ADD, ScaleType.KeepRatio);
		_score2k = new Bitmap(textures, GLTextures.SCORE_2000, ScaleType.KeepRatio);
		_cloth = new Bitmap(textures, GLTextures.CLOTH, ScaleType.KeepRatio);
		_glove = new Bitmap(textures, GLTextures.GLOVE, ScaleType.KeepRatio);
		_hat = new Bitmap(textures, GLTextures.HAT, ScaleType.KeepRatio);
		_shoe = new Bitmap(textures, GLTextures.SHOE, ScaleType.KeepRatio);
		_speedup = new Bitmap(textures, GLTextures.SPEED_UP, ScaleType.KeepRatio);
		_goal = new Bitmap(textures, GLTextures.GOAL, ScaleType.KeepRatio);
		_lowEnergy = new Bitmap(textures, GLTextures.LOW_ENERGY, ScaleType.KeepRatio);
		
		for(int i = 0; i < 10; i++)
		{
			_speType[i] = NONE;
		}
		// The window values are half of the mapped 480 by 320 area, so they give its center; GOAL
		// starts at twice _windowX.
		CoordinateMapper coord = ScaleFactory.COORD_MAPPER;
		_locX = coord.genGameLengthX(50);
		_windowX = coord.genGameLengthX(480) / 2;
		_windowY = coord.genGameLength(320) / 2;
	}
	
	public void add(int type)
	{
		// Types whose placement ignores the y argument, such as SPEEDUP, GOAL and LOW_ENERGY, are
		// added through this overload.
		add(0, 0, type);
	}
	
	public void add(float x, float y, int type)
	{
		switch(type){
		case SCORE2k:
			_speX[_point] = _locX;
			_speY[_point] = y - _score2k.getHeight() / 3;
			break;
		case CLOTH:
		case GLOVE:
		case HAT:
		case SHOE:
			// All four item icons use the cloth bitmap's width, both here for their offset and in
			// update for their rise speed.
			_speX[_point] = _locX + _cloth.getWidth();
			_speY[_point] = y;
			break;
		case LIFEUP:
			_speX[_point] = _locX;
			_speY[_point] = y - _lifeUp.getHeight() / 2;
			break;
		case SPEEDUP:
			_speX[_point] = _speedup.getWidth() / 2;
			_speY[_point] = _speedup.getHeight();
			GameActivity._soundMng.playSoundEffect(SoundManager.Type.Speedup);
			break;
		case GOAL:
			_speX[_point] = _windowX * 2;
			_speY[_point] = _windowY;
			break;
		case LOW_ENERGY:
			// Subtracting half the bitmap's size centers the warning on the window center.
			_speX[_point] = _windowX - _lowEnergy.getWidth() / 2;
			_speY[_point] = _windowY - _lowEnergy.getHeight() / 2;
			break;
		}
		// The timer must be reset because update keeps adding span time to free slots too.
		_speT[_point] = 0;
		_speType[_point] = type;
		
		// slots are reused as a ring, the oldest effect is overwritten
		_point = (_point + 1) % 10; 
	}

	public void draw(GL10 gl) {
		for (int i = 0; i < 10; i++) {
			switch (_speType[i]) {
			case SCORE2k:
				// Every case pushes and pops the matrix so its translate and scale do not carry
				// into the next slot.
				gl.glPushMatrix();
				if(_speT[i] < 500)
				{
					// Grows from zero over 500 units while the x shift keeps it centered: at T=250
					// the scale is 0.5 and the shift is width/4, so the image covers the middle
					// half of its full-size place.
					gl.glTranslatef(_speX[i] + (1f - _speT[i] / 500) * _score2k.getWidth() / 2, _speY[i], 0);
					gl.glScalef(_speT[i] / 500, _speT[i] / 500, 1);
					_score2k.draw(gl);
				} else
				{
					gl.glTranslatef(_speX[i], _speY[i], 0);
					// Fades over the next 1500 units: at T=1250 alpha is 1 - 750/1500 = 0.5, and
					// it reaches 0 at T=2000, when update frees the slot.
					gl.glColor4f(1, 1, 1, (1f - (_speT[i] - 500) / 1500));
					_score2k.draw(gl);
					// Color is global GL state, so it is set back to opaque or later draws would
					// inherit the fade.
					gl.glColor4f(1, 1, 1, 1);
				}
				gl.glPopMatrix();
				break;
			case CLOTH:
				gl.glPushMatrix();
				gl.glTranslatef(_speX[i], _speY[i], 0);
				// Alpha falls linearly from 1 to 0 over 1000 units, the point where update frees
				// the slot.
				gl.glColor4f(1, 1, 1, (1f - _speT[i] / 1000));
				_cloth.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
				break;
			case GLOVE:
				gl.glPushMatrix();
				gl.glTranslatef(_speX[i], _speY[i], 0);
				gl.glColor4f(1, 1, 1, (1f - _speT[i] / 1000));
				_glove.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
				break;
			case HAT:
				gl.glPushMatrix();
				gl.glTranslatef(_speX[i], _speY[i], 0);
				gl.glColor4f(1, 1, 1, (1f - _speT[i] / 1000));
				_hat.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
				break;
			case SHOE:
				gl.glPushMatrix();
				gl.glTranslatef(_speX[i], _speY[i], 0);
				gl.glColor4f(1, 1, 1, (1f - _speT[i] / 1000));
				_shoe.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
				break;
			case LIFEUP:
				gl.glPushMatrix();
				if(_speT[i] < 500)
				{
					gl.glTranslatef(_speX[i], _speY[i], 0);
					// Only the height scales, from 0 at T=0 to full size at T=500.
					gl.glScalef(1, _speT[i] / 500, 1);
					_lifeUp.draw(gl);
				} else
				{
					gl.glTranslatef(_speX[i], _speY[i], 0);
					gl.glColor4f(1, 1, 1, (1f - (_speT[i] - 500) / 1500));
					_lifeUp.draw(gl);
					gl.glColor4f(1, 1, 1, 1);
				}
				gl.glPopMatrix();
				break;
			case SPEEDUP:
				gl.glPushMatrix();
				if(_speT[i] < 500)
				{
					gl.glTranslatef(_speX[i], _speY[i], 0);
					gl.glScalef(1, _speT[i] / 500, 1);
					_speedup.draw(gl);
				} else
				{
					gl.glTranslatef(_speX[i], _speY[i], 0);
					// Stays opaque after the scale-in; update slides it right after T=1000 and
					// frees it after 3500.
					_speedup.draw(gl);
				}
				gl.glPopMatrix();
				break;
			case LOW_ENERGY:
				gl.glPushMatrix();
				if(_speT[i] < 500)
				{
					gl.glTranslatef(_speX[i], _speY[i], 0);
					gl.glScalef(1, _speT[i] / 500, 1);
					_lowEnergy.draw(gl);
				} else
				{
					gl.glTranslatef(_speX[i], _speY[i], 0);
					gl.glColor4f(1, 1, 1, (1f - (_speT[i] - 1500) / 500));
					_lowEnergy.draw(gl);
					gl.glColor4f(1, 1, 1, 1);
				}
				gl.glPopMatrix();
				break;
			case GOAL:
				gl.glPushMatrix();
				// Centered vertically by subtracting half the goal's height from the window
				// center.
				gl.glTranslatef(_speX[i], _speY[i] - _goal.getHeight() / 2, 0);
				_goal.draw(gl);
				gl.glPopMatrix();
				break;
			}
		}
	}

	public void update() {
		for (int i = 0; i < 10; i++) {
			this._speT[i] += _game.getLastSpanTime();
			switch (this._speType[i]) {
			case SCORE2k:
				if(this._speT[i] > 500)
					this._speY[i] += _game.getLastSpanTime() * _lifeUp.getHeight() / 1000;
				if (this._speT[i] > 2000)
					this._speType[i] = NONE;
				break;
			case CLOTH:
			case GLOVE:
			case HAT:
			case SHOE:
				this._speY[i] += _game.getLastSpanTime() * _cloth.getWidth() / 1000;
				if (this._speT[i] > 1000)
					this._speType[i] = NONE;
				break;
			case LIFEUP:
				if(this._speT[i] > 500)
					this._speY[i] += _game.getLastSpanTime() * _lifeUp.getHeight() / 1000;
				if (this._speT[i] > 2000)
					this._speType[i] = NONE;
				break;
			case SPEEDUP:
				if(this._speT[i] > 1000)
					this._speX[i] += _game.getLastSpanTime() * _speedup.getWidth() / 1000;
				if (this._speT[i] > 3500)
					this._speType[i] = NONE;
				break;
			case LOW_ENERGY:
				if(this._speT[i] > 500)
					this._speY[i] += _game.getLastSpanTime() * _lowEnergy.getHeight() / 1000;
				if (this._speT[i] > 2000)
					this._speType[i] = NONE;
				break;
			case GOAL:
				// Scrolls left with the game speed rather than its own timer: a speed of 300 and a
				// span of 20 move it 6.
				_speX[i] -= _game._gamespeed * _game.getLastSpanTime() / 1000f;
				// Freed once x drops below the negative of the full mapped width.
				if(_speX[i] < -2 * _windowX)
				{
					_speType[i] = NONE;
				}
				break;
			}
		}
	}
}
