/*
 * Keeps up to 60 collectible items in parallel arrays used as a ring buffer: each new item goes
 * into slot _addpoint, and once the index wraps it overwrites the oldest. add() lays out a short
 * run of items in one of several height patterns from a world X, and creatFoodType() picks each
 * item's kind. update() expires items left behind, tests the rest against the boy's rectangle and
 * applies score, energy and equipment effects. draw() renders items near the view and a fading
 * star where one was just collected.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.vrun.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class Food {
	/**
	 * Slot i of all four arrays describes one item; FoodType.None marks a free slot, and a
	 * positive eaten time makes that slot show a fading star.
	 */
	private float[] _foodX = new float[60];
	private float[] _foodY = new float[60];
	private int[] _foodType = new int[60];
	private int[] _foodEatenTime = new int[60];
	/**
	 * The constructor derives these layout steps from the road bitmap: _deltaX is the horizontal
	 * spacing unit, _Y the base height, _deltaY the vertical step and _fixX the leftward shift of
	 * the star.
	 */
	private float _deltaX;
	private float _Y;
	private float _deltaY;
	private float _fixX;
	private Bitmap _step;
	private Bitmap _small;
	private Bitmap _energy;
	private Bitmap _cloth;
	private Bitmap _glove;
	private Bitmap _shoe;
	private Bitmap _hat;
	private Bitmap _star;
	private Game _game;
	private Boy _boy;
	private float _screenLength;
	/**
	 * _addpoint is the next slot add() writes. A _skipflog of 1 makes the next item position of
	 * any pattern be skipped, even in a later add() call.
	 */
	private int _addpoint = 0;
	private int _skipflog=0;

	public Food(Game game, GLTextures textures, Boy boy) {
		_game = game;
		_boy = boy;
		for (int i = 0; i < _foodX.length; i++) {
			_foodType[i] = FoodType.None;
			_foodEatenTime[i] = 0;
		}
		_step = new Bitmap(textures, GLTextures.LV1_ROAD, ScaleType.KeepRatio);
		_small = new Bitmap(textures, GLTextures.S_POWER, ScaleType.KeepRatio);
		_energy = new Bitmap(textures, GLTextures.M_POWER, ScaleType.KeepRatio);
		_cloth = new Bitmap(textures, GLTextures.CLOTH, ScaleType.KeepRatio);
		_glove = new Bitmap(textures, GLTextures.GLOVE, ScaleType.KeepRatio);
		_shoe = new Bitmap(textures, GLTextures.SHOE, ScaleType.KeepRatio);
		_hat = new Bitmap(textures, GLTextures.HAT, ScaleType.KeepRatio);
		_star = new Bitmap(textures, GLTextures.FOOD_STAR, ScaleType.KeepRatio);

		_deltaX = _step.getWidth() / 5.0f;
		_Y = _step.getHeight() * 1.3f;
		_deltaY = _step.getHeight() * 0.4f;
		_fixX = _step.getHeight() * 0.5f;

		// draw() skips items whose offset from _gamepoint is at or beyond this length.
		_screenLength = ScaleFactory.COORD_MAPPER.genGameLengthX(480);
	}

	/**
	 * Frees every slot and stops every star; positions, _addpoint and _skipflog keep their values.
	 */
	public void reset() {
		for (int i = 0; i < _foodX.length; i++) {
			_foodType[i] = FoodType.None;
			_foodEatenTime[i] = 0;
		}
	}

	/**
	 * foodLine selects a pattern, and a value matching no case adds nothing. Each placed item
	 * takes the slot at _addpoint, which then advances modulo 60, so more than 60 live items
	 * overwrite the oldest.
	 */
	public void add(float start, int foodLine) {
		switch (foodLine) {
		case FoodType.Normal:
			// Normal: four items at the base height, 1.25 _deltaX apart; with _deltaX 10 and start
			// 100 they sit at 100, 112.5, 125 and 137.5.
			for (int i = 0; i < 4; i++) {
				// A skipped iteration writes no slot, which leaves a gap right after an equipment
				// item; the flag is cleared, so only one position is lost.
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX * i*1.25f + start;
				_foodY[_addpoint] = _Y;
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.Up:
			for (int i = 0; i < 5; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX * i + start;
				// Heights above _Y, in _deltaY units, are 0.7, 1.4 and 2.1, then 2.1 for the last
				// two items.
				if (i < 3) {
					_foodY[_addpoint] = _Y + _deltaY * (i + 1)*0.7f;
				} else {
					_foodY[_addpoint] = _Y + _deltaY * 2.1f;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.Up2:
			for (int i = 0; i < 5; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX * i + start;
				if (i < 3) {
					// The same shape as Up, shifted higher: 2.8, 3.5, 4.2, 4.2, 4.2.
					_foodY[_addpoint] = _Y + _deltaY * (i + 4)*0.7f;
				} else {
					_foodY[_addpoint] = _Y + _deltaY * 4.2f;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.Down:
			for (int i = 0; i < 5; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX * i + start;
				// Falls through 3.5, 2.8, 2.1, 1.4 and 0.7 units above _Y.
				_foodY[_addpoint] = _Y + _deltaY * (5 - i)*0.7f;
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.SlowUp:
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  * i*1.25f + start;
				if (i < 2) {
					_foodY[_addpoint] = _Y;
				} else {
					_foodY[_addpoint] = _Y + _deltaY * (i - 1)*0.5f;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.SlowDown:
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  * i*1.25f + start;
				if (i < 2) {
					_foodY[_addpoint] = _Y + _deltaY * (2 - i)*0.5f;
				} else {
					_foodY[_addpoint] = _Y;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.OnSky:
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  * i*1.25f + start;
				if (i < 2) {
					_foodY[_addpoint] = _Y + _deltaY * (i+3)*0.5f;
				} else {
					_foodY[_addpoint] = _Y + _deltaY * (6 - i)*0.5f;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.UpDown:
			for (int i = 0; i < 5; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX * i + start;
				// Peaks in the middle: i = 0..4 gives 1, 2, 3, 2, 1 units of _deltaY.
				_foodY[_addpoint] = _Y + _deltaY * (3 - Math.abs(i - 2));
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.SpeUp:
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  * i*1.25f+ start;
				if (i < 3) {
					_foodY[_addpoint] = _Y + _deltaY * (i + 1)*0.5f;
				} else {
					_foodY[_addpoint] = _Y + _deltaY * 1.0f;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.SpeDown:
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  * i*1.25f+ start;
				// Drops through 0.5, 0, -0.5 and -1.0 units, so the later items sit below _Y.
				_foodY[_addpoint] = _Y +_deltaY * (1-i)*0.5f;
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
			break;
		case FoodType.SpeUp2:
		{
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  * i*1.25f+ start;
				if (i < 3) {
					// Subtracting (1-i)*0.5 gives -0.5, 0 and 0.5, then 0.5 for the last item.
					_foodY[_addpoint] = _Y - _deltaY * (1-i)*0.5f; 
				} else {
					_foodY[_addpoint] = _Y  + _deltaY*0.5f;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
		}
			break;
		case FoodType.OnFloor:
		{
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				// The extra -0.25 _deltaX shifts the whole run slightly left of start; every
				// height is 0.6 units below _Y.
				_foodX[_addpoint] = -_deltaX *0.25f+_deltaX  * i*1.25f+ start;
				_foodY[_addpoint] = _Y -_deltaY *0.6f; 
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
		}
			break;
		case FoodType.OnSkyRoad:
		{
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  *1.25f* i+ start;
				_foodY[_addpoint] = _Y + _deltaY * 1.5f; 
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
		}
		break;
		case FoodType.DownSkyRoad:
		{
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  *i*1.25f+ start;
				if (i < 1) {
					_foodY[_addpoint] = _Y  + _deltaY *1.5f ;
				} else {
					_foodY[_addpoint] = _Y + _deltaY * (4-i)*0.5f;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
		}
		break;
		case FoodType.UpSkyRoad:
		{
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  *1.25f* i+ start;
				if (i < 3) {
					_foodY[_addpoint] = _Y + _deltaY * (i+1)*0.5f; 
				} else {
					_foodY[_addpoint] = _Y + _deltaY * 1.5f;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
		}
			break;
		case FoodType.OnSky2:
		{
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = _deltaX  * i*1.25f+ start;
				if (i < 2) {
					_foodY[_addpoint] = _Y + _deltaY * (i+1)*0.5f;
				} else {
					_foodY[_addpoint] = _Y + _deltaY * (4-i)*0.5f;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
		}
			break;
		case FoodType.ToFloor:
		{
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = -_deltaX *0.25f+_deltaX  * i*1.25f+ start;
				if (i < 2) {
					_foodY[_addpoint] = _Y ; 
				} else {
					// Steps down through 0, 0, -0.3 and -0.6 units; LvFloor below mirrors this as
					// -0.6, -0.3, 0, 0.
					_foodY[_addpoint] = _Y - _deltaY * 0.3f*(i-1);
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
		}
			break;
		case FoodType.LvFloor:
		{
			for (int i = 0; i < 4; i++) {
				if(_skipflog ==1)
				{
					_skipflog =0;
					continue;
				}
				creatFoodType();
				_foodX[_addpoint] = -_deltaX *0.25f+_deltaX  * i*1.25f+ start;
				if (i < 2) {
					_foodY[_addpoint] = _Y - _deltaY * 0.3f*(2-i);
				} else {
					_foodY[_addpoint] = _Y;
				}
				_addpoint++;
				_addpoint = _addpoint % _foodX.length;
			}
		}
			break;
		}
	}
	/**
	 * Equipment is tried first, with a chance of suitrate/_speedScale out of 1000; a quotient of
	 * 10, for example, gives 1%. Only if that fails is a second draw made for Energy against
	 * energyrate/_speedScale; otherwise the item is Small. Choosing equipment sets _skipflog.
	 */
	private void creatFoodType()
	{
		//判断是否要出装备
		if (_game.getRandom().nextInt(1000) < _game.getMission().suitrate / _game._speedScale) {
			// Each of the four equipment kinds is equally likely.
			int clothsrate = _game.getRandom().nextInt(4);
			switch (clothsrate) {
			case 0:
				_foodType[_addpoint] = FoodType.Cloth;
				break;
			case 1:
				_foodType[_addpoint] = FoodType.Glove;
				break;
			case 2:
				_foodType[_addpoint] = FoodType.Hat;
				break;
			case 3:
				_foodType[_addpoint] = FoodType.Shoe;
				break;

			}
			_skipflog=1;
		}
		else if (_game.getRandom().nextInt(1000) < _game.getMission().energyrate / _game._speedScale ) {
			_foodType[_addpoint] = FoodType.Energy;
		} else {
			_foodType[_addpoint] = FoodType.Small;
		}
	}

	/**
	 * Only slots whose screen offset lies between minus the glove width and _screenLength are
	 * drawn. A freed slot draws a star while its eaten time is positive.
	 */
	public void draw(GL10 gl) {
		for (int i = 0; i < _foodX.length; i++) {
			float screenX = _foodX[i] - _game._gamepoint;
			if (screenX < _screenLength && screenX > -_glove.getWidth()) {
				switch (_foodType[i]) {
				case FoodType.None:
					if (_foodEatenTime[i] > 0) {
						gl.glPushMatrix();
						gl.glTranslatef(_foodX[i] - _game._gamepoint - _fixX, _foodY[i], 0);
						// Alpha is the eaten time over 400, so a star starts at 200/400 = 0.5 and
						// fades to 0 as update() counts the time down.
						gl.glColor4f(1, 1, 1, _foodEatenTime[i] / 400.0f);
						_star.draw(gl);
						gl.glColor4f(1, 1, 1, 1);
						gl.glPopMatrix();
					}
					break;

				case FoodType.Energy:
					gl.glPushMatrix();
					gl.glTranslatef(_foodX[i] - _game._gamepoint, _foodY[i], 0);
					_energy.draw(gl);
					gl.glPopMatrix();
					break;
				case FoodType.Small:
					gl.glPushMatrix();
					gl.glTranslatef(_foodX[i] - _game._gamepoint, _foodY[i], 0);
					_small.draw(gl);
					gl.glPopMatrix();
					break;
				case FoodType.Cloth:
					gl.glPushMatrix();
					gl.glTranslatef(_foodX[i] - _game._gamepoint, _foodY[i], 0);
					_cloth.draw(gl);
					gl.glPopMatrix();
					break;
				case FoodType.Hat:
					gl.glPushMatrix();
					gl.glTranslatef(_foodX[i] - _game._gamepoint, _foodY[i], 0);
					_hat.draw(gl);
					gl.glPopMatrix();
					break;
				case FoodType.Glove:
					gl.glPushMatrix();
					gl.glTranslatef(_foodX[i] - _game._gamepoint, _foodY[i], 0);
					_glove.draw(gl);
					gl.glPopMatrix();
					break;
				case FoodType.Shoe:
					gl.glPushMatrix();
					gl.glTranslatef(_foodX[i] - _game._gamepoint, _foodY[i], 0);
					_shoe.draw(gl);
					gl.glPopMatrix();
					break;
				}
			}
		}
	}

	public void update() {
		for (int i = 0; i < _foodX.length; i++) {
			if(_foodEatenTime[i]>0)
			{
				// The time can drop below zero; draw() only checks for a positive value.
				_foodEatenTime[i]-=_game.getLastSpanTime();
			}
			// An uncollected item more than 50 units behind _gamepoint counts as lost: the
			// CollectAllItem achievement fails, the mission is told, and the slot is freed.
			if(_foodX[i]<_game._gamepoint-50 && FoodType.None!=_foodType[i])
			{
				_game._achieve.setAchieveFailed(Achievement.Type.CollectAllItem);
				_game._mission.foodLost();
				_foodType[i]=FoodType.None;
			}
			switch (_foodType[i]) {
			case FoodType.None:
				break;
			case FoodType.Energy:
				// For a hit, the item's X span must overlap the boy rect horizontally. The item's
				// bottom must also be below 0.9 × the rect top, and its top above 1.05 × the rect
				// bottom, while the boy is alive.
				if (_foodX[i] < _boy.rect.right
						&& _foodX[i] + _energy.getWidth() > _boy.rect.left
						&& _foodY[i] < _boy.rect.top * 0.9f
						&& _foodY[i] + _energy.getHeight() > _boy.rect.bottom * 1.05f
						&& _game._boystatus==BoyStatus.Live) {
					// Energy scores 35, doubled to 70 while _issuperboy is set, and calls
					// energyUp(100). Clearing the type and setting the eaten time to 200 starts
					// the star.
					_game._gamescore+=35;
					_game._achieve.addCollect( Achievement.Type.Energy);
					_game._mission.addCount(Mission.MID_EN);
					if(_game._issuperboy)
					{
						_game._gamescore+=35;
					}
					GameActivity._soundMng.playSoundEffect(SoundManager.Type.Foodspe);
					_game.energyUp(100);
					_foodType[i] = FoodType.None;
					_foodEatenTime[i] = 200;
				}
				break;
			case FoodType.Small:
				if (_foodX[i] < _boy.rect.right
						&& _foodX[i] + _small.getWidth() > _boy.rect.left
						&& _foodY[i] < _boy.rect.top * 0.9f
						&& _foodY[i] + _small.getHeight() > _boy.rect.bottom * 1.05f
						&& _game._boystatus==BoyStatus.Live) {
					// A Small item scores 7 (14 as super boy) and calls energyUp(1); it counts
					// toward the same Energy collect achievement.
					_game._gamescore+=7;
					_game._achieve.addCollect( Achievement.Type.Energy);
					_game._mission.addCount(Mission.SMALL_EN);
					if(_game._issuperboy)
					{
						_game._gamescore+=7;
					}
					_game.energyUp(1);
					_foodType[i] = FoodType.None;
					_foodEatenTime[i] = 200;
				}
				break;
			case FoodType.Shoe:
			case FoodType.Hat:
			case FoodType.Cloth:
			case FoodType.Glove:
				// All four equipment kinds use the cloth bitmap's size for the hit box.
				if (_foodX[i] < _boy.rect.right
						&& _foodX[i] + _cloth.getWidth() > _boy.rect.left
						&& _foodY[i] < _boy.rect.top * 0.9f
						&& _foodY[i] + _cloth.getHeight() > _boy.rect.bottom * 1.05f
						&& _game._boystatus==BoyStatus.Live) {
					_game._gamescore+=70;
					_game._achieve.addCollect( Achievement.Type.Gift);
					_game._mission.addCount(Mission.CLOTH_SUIT);
					if(_game._issuperboy)
					{
						_game._gamescore+=70;
					}

					GameActivity._soundMng.playSoundEffect(SoundManager.Type.Foodspe);
					_foodEatenTime[i] = 200;
					// Each kind marks its own _clothStatus index (hat 0, cloth 1, glove 2, shoe
					// 3), spawns its Special effect at the item's height and adds its mission
					// count.
					switch (_foodType[i]) {
					case FoodType.Hat:
						_game._clothStatus[0] = true;
						_game.speAdd(0, _foodY[i],Special.HAT);
						_game._mission.addCount(Mission.HAT);
						break;
					case FoodType.Cloth:
						_game._clothStatus[1] = true;
						_game.speAdd(0, _foodY[i],Special.CLOTH);
						_game._mission.addCount(Mission.COAT);
						break;
					case FoodType.Glove:
						_game._clothStatus[2] = true;
						_game.speAdd(0, _foodY[i],Special.GLOVE);
						_game._mission.addCount(Mission.GLOVE);
						break;
					case FoodType.Shoe:
						_game._clothStatus[3] = true;
						_game.speAdd(0, _foodY[i],Special.SHOE);
						_game._mission.addCount(Mission.SHOE);
						break;
					}
					// The slot is freed only after the inner switch, because that switch still
					// needs the original type.
					_foodType[i] = FoodType.None;
				}
				break;
			}

		}
	}
}
