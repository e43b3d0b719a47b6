/*
 * Mode-selection screen that launches GameActivity in one of three modes, gated by saved progress.
 * onCreate first adjusts two stored progress values, then builds the layout, prepares one reusable
 * Intent and shows the short description picked by mission progress. Each click sets shared flags
 * in Constants, chiefly GameMode (1 training, 2 normal, 3 challenge) and IsGameOver false, then
 * starts the game and finishes this screen so Back does not return here. Title music stops in
 * onPause and resumes in onResume.
 */
package com.nortevel.vrun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nortevel.game.global.Constants;
import com.nortevel.game.global.GlobalSession;
import com.nortevel.game.layout.SelectLayout;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.game.sound.SoundManagerFactory;
import com.nortevel.vrun.game.Mission;
import com.nortevel.vrun.game.Preference;

public class SelectActivity extends Activity {

	Intent _intent;
	Context _context;
	private static SoundManager _soundMng;
	private TextView _des;
	private int _id;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		if (GlobalSession.init(this)) {
			final int quickPro = Preference.getQuickplayPro(this);
			// A stored quick-play value of exactly 9 is bumped to 10; any other value is left
			// alone.
			if (quickPro == 9) {
				Preference.setQuickplayPro(this, quickPro+1);
			}
			final int process = Preference.getMissionPro(this);
			// Mission progress above 5 writes 3 through setProcess, the value the click handler
			// later reads with getProcess to unlock modes.
			if (process > 5) {
				Preference.setProcess(this, 3);
			}
			setContentView(new SelectLayout(this).gen());
			_context = this;
			_soundMng = SoundManagerFactory.getInstance(this);
			_intent = new Intent(this, GameActivity.class);
			_id = Preference.getMissionPro(this);

			findViewById(R.id.normal).setOnClickListener(_listener);
			findViewById(R.id.training).setOnClickListener(_listener);
			findViewById(R.id.challenge).setOnClickListener(_listener);
			_des = (TextView) findViewById(R.id.short_des);
			// _id indexes SHORT_DES directly, so the stored mission progress must stay within that
			// array's bounds.
			_des.setText(Mission.SHORT_DES[_id]);
		}
	}



	private View.OnClickListener _listener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			switch (v.getId()) {
			case R.id.training:
				Constants.GameMode = 1;
				Constants.IsGameOver = false;
				startActivity(_intent);
				finish();
				break;
			case R.id.normal:
				// Normal needs a process of at least 1 and challenge at least 2; below that the
				// click does nothing. Normal also marks quick-play as selected and clears
				// QuickplayMisMemo.
				final int process = Preference.getProcess(_context);
				if (process > 0) {
					Constants.GameMode = 2;
					Constants.IsQuickplaySelect = true;
					Constants.QuickplayMisMemo = 0;
					Constants.IsGameOver = false;
					startActivity(_intent);
					finish();
				}
				break;
			case R.id.challenge:
				final int progress = Preference.getProcess(_context);
				if (progress > 1) {
					Constants.GameMode = 3;
					Constants.IsGameOver = false;
					startActivity(_intent);
					finish();
				}
				break;
			default:
				break;
			}
		}

	};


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



}
