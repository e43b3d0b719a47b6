/*
 * Title screen of the game. When GlobalSession.init accepts this activity, it builds the cover
 * layout, gets the sound manager and loads the ad. One click listener then routes six buttons to
 * play, the more-games catalog, the mode-0 high scores, sharing, achievements and options. Title
 * music stops in onPause and starts in onResume; both are skipped while no sound manager has been
 * set.
 */
package com.nortevel.vrun;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.dornelio.DorneLio;
import com.nortevel.api.promptclient.util.ShareFileUtil;
import com.nortevel.api.promptclient.util.ShareUtil;
import com.nortevel.api.scoreclient.ui.AchievementListActivity;
import com.nortevel.api.scoreclient.ui.HighScoresHelper;
import com.nortevel.game.global.GlobalSession;
import com.nortevel.game.layout.CoverLayout;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.game.sound.SoundManagerFactory;

public class CoverActivity extends Activity {

	/**
	 * Static, so once any cover screen has set it, it stays set for later instances.
	 */
	private static SoundManager _soundMng;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes the hardware volume keys change the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// When init returns false, the screen gets no content and no click listeners.
		if (GlobalSession.init(this)) {
			setContentView(new CoverLayout(this).gen());
			_soundMng = SoundManagerFactory.getInstance(this);
			AdController.loadAd(this);

			findViewById(R.id.play_game).setOnClickListener(_listener);
			findViewById(R.id.more_games).setOnClickListener(_listener);
			findViewById(R.id.score).setOnClickListener(_listener);
			findViewById(R.id.share).setOnClickListener(_listener);
			findViewById(R.id.achievement).setOnClickListener(_listener);
			findViewById(R.id.option_btn).setOnClickListener(_listener);
		}
	}

	private View.OnClickListener _listener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			switch (v.getId()) {
			case R.id.play_game:
				startActivity(new Intent(CoverActivity.this, SelectActivity.class));
				break;
			case R.id.more_games:
				DorneLio.showCatalog(CoverActivity.this);
				break;
			case R.id.score:
				// Opens mode 0; HighScoresHelper ignores the null extra and the false flag.
				HighScoresHelper.showHighScores(CoverActivity.this, null, 0, false);
				break;
			case R.id.share:
				// No score is passed, so the plain share text is used; the picture is the
				// sharePic.jpg asset, obtained through ShareFileUtil.
				ShareUtil.share(CoverActivity.this, null,
						ShareFileUtil.getShareFileFromAsset(CoverActivity.this, "sharePic.jpg"));
				break;
			case R.id.achievement:
				startActivity(new Intent(CoverActivity.this, AchievementListActivity.class));
				break;
			case R.id.option_btn:
				startActivity(new Intent(CoverActivity.this, OptionActivity.class));
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onPause() {
		// _soundMng stays null if no cover screen has passed GlobalSession.init, hence the check.
		if (_soundMng != null) {
			_soundMng.stopTitleBG();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after super.onResume, so the music starts on first show and also on return from the
		// other screens.
		if (_soundMng != null) {
			_soundMng.playTitleBG();
		}
	}
}
