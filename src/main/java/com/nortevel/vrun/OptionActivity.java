/*
 * Settings screen that shows and flips three options: sound on or off, which side the jump and
 * slide buttons sit on, and whether the background is drawn. Once the global session init
 * succeeds, onCreate builds the layout, reads each saved preference and paints the matching icons.
 * Each click then flips the in-memory flag, repaints the icon through setMusic, setJSBtn or
 * setBGShow, and writes the new value back through Preference. The background flag lives in the
 * shared Constants field, so other code reads the same value. Title music stops in onPause and
 * restarts in onResume through the static sound manager.
 */
package com.nortevel.vrun;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nortevel.game.global.Constants;
import com.nortevel.game.global.GlobalSession;
import com.nortevel.game.layout.OptionLayout;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.game.sound.SoundManager.Type;
import com.nortevel.game.sound.SoundManagerFactory;
import com.nortevel.vrun.game.Preference;

public class OptionActivity extends Activity {

	private boolean _isMusicEnabled;
	private boolean _isBtnSwaped;
	private ImageView _left;
	private ImageView _right;
	private static SoundManager _soundMng;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// When init returns false, no layout is set and no click listeners are attached.
		if (GlobalSession.init(this)) {
			setContentView(new OptionLayout(this).gen());
			_soundMng = SoundManagerFactory.getInstance(this);

			findViewById(R.id.music_toggle).setOnClickListener(_listener);
			findViewById(R.id.swap_btn).setOnClickListener(_listener);
			findViewById(R.id.bg_btn).setOnClickListener(_listener);

			_left = (ImageView) findViewById(R.id.left_btn);
			_right = (ImageView) findViewById(R.id.right_btn);

			_isMusicEnabled = Preference.isSoundEffectEnable(this);
			setMusic(_isMusicEnabled);

			Constants.IsShowBackGround = Preference.getBGShow(this);
			setBGShow(Constants.IsShowBackGround);

			_isBtnSwaped = Preference.getJSButton(this);
			setJSBtn(_isBtnSwaped);
		}
	}

	/**
	 * Swapped puts the jump image on the right button and slide on the left; unswapped is the
	 * reverse.
	 */
	private void setJSBtn(boolean isBtnSwaped) {
		if (isBtnSwaped) {
			_right.setImageResource(R.drawable.jump);
			_left.setImageResource(R.drawable.slide);
		} else {
			_left.setImageResource(R.drawable.jump);
			_right.setImageResource(R.drawable.slide);
		}
	}
	@Override
	public void onPause() {
		if (_soundMng != null) {
			_soundMng.stopTitleBG();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (_soundMng != null) {
			_soundMng.playTitleBG();
		}
	}

	private static void playSound(final Type type) {
		if (_soundMng != null) {
			_soundMng.playSoundEffect(type);
		}
	}

	private View.OnClickListener _listener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			switch (v.getId()) {
			case R.id.music_toggle:
				// Turning sound on fetches the manager again before playing the toggle sound and
				// title music; turning it off stops the title music first.
				_isMusicEnabled = !_isMusicEnabled;
				setMusic(_isMusicEnabled);
				Preference.setMusic(OptionActivity.this, _isMusicEnabled);
				if (_isMusicEnabled) {
					_soundMng = SoundManagerFactory.getInstance(OptionActivity.this);
	        		_soundMng.playSoundEffect(Type.SoundOF);
					_soundMng.playTitleBG();
				} else {
					_soundMng.stopTitleBG();
					_soundMng = SoundManagerFactory.getInstance(OptionActivity.this);
				}
				break;
			case R.id.swap_btn:
				_isBtnSwaped = !_isBtnSwaped;
				setJSBtn(_isBtnSwaped);
				playSound(Type.ClickButton);
				Preference.setJSButton(OptionActivity.this, _isBtnSwaped);
				break;
			case R.id.bg_btn:
				Constants.IsShowBackGround = !Constants.IsShowBackGround;
				setBGShow(Constants.IsShowBackGround);
				Preference.setBGShow(OptionActivity.this, Constants.IsShowBackGround);
				break;
			default:
				break;
			}
		}

	};
	/**
	 * Looks the toggle up by id on each call, so it only works after setContentView has run.
	 */
	private void setMusic(boolean enable) {
		final ImageView musicToggle = (ImageView) findViewById(R.id.music_toggle);
		musicToggle.setImageResource(enable ? R.drawable.sound_on
				: R.drawable.sound_off);
	}
	private void setBGShow(boolean enable) {
		final ImageView bg = (ImageView) findViewById(R.id.bg_btn);
		bg.setImageResource(enable ? R.drawable.bg_on
				: R.drawable.bg_off);
	}
}
