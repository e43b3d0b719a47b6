/*
 * Declares the sound operations the game calls: one-shot effects named by Type, separate
 * background and title music controls, and release. Each Type holds an Android raw resource id
 * fixed at construction, plus a mutable sound id that implementations can set.
 */
package com.nortevel.game.sound;

import com.nortevel.vrun.R;

public interface SoundManager
{
	public enum Type
	{
		Die(R.raw.die),
		Jump1(R.raw.jump1),
		Jump2(R.raw.jump2),
		Slide(R.raw.slide),
		Speedup(R.raw.speed_up),
		ClickButton(R.raw.button_click),
		Foodnor(R.raw.food_nor),
		Foodspe(R.raw.food_spe),
		Bonus(R.raw.bonus_live),
		GameComplete(R.raw.game_complete),
		GameOver(R.raw.game_over),
		RocketFire1(R.raw.rocket_fire),
		RocketFire2(R.raw.rocket_fire2),
		RocketLaugh(R.raw.rocket_laugh),
		TransformBG(R.raw.transform_bg),
		TransformDress(R.raw.transform_dressed),
		PressDown(R.raw.press_down),
		SoundOF(R.raw.sound_of),
		FireCrackers(R.raw.ogg_firecrackers),
		CountDown_3(R.raw.count_3),
		CountDown_2(R.raw.count_2),
		CountDown_1(R.raw.count_1),
		CountDown_go(R.raw.count_go),
		LowPower(R.raw.lowpower);
		
		private Type(int resid)
		{
			_resid = resid;
		}
		
		private int _resid;
		public int getResid()
		{
			return _resid;
		}
		/**
		 * Enum constants are single shared objects, so this id is shared process-wide; it reads 0
		 * until setSoundId is called.
		 */
		private int _soundId;
		public void setSoundId(int sid)
		{
			_soundId = sid;
		}
		public int getSoundId()
		{
			return _soundId;
		}
	}
	
	void playSoundEffect(Type type);

	void release();

	void changeBackground(int type);
	
	void playBackground();

	void stopBackground();
	
	void playTitleBG();

	void stopTitleBG();

	void resetBackground();
	
	void resetTitleBG();
}
