/*
 * Runs the game screen: it builds the layout, binds a Game and its textures to the GL view, and
 * sends touch input to a controller. It also shows the mission panel, target table, loading text
 * and game-over panel. The Game reports back through _handler message codes. Shared static
 * Constants fields (GameMode, IsGameOver, IsComplete, IsQuickplaySelect, Score) decide which views
 * appear and how keys, touches and lifecycle events are handled. Retry and next rebuild the Game
 * with gameReset and then refill the mission views.
 */
package com.nortevel.vrun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelio.DorneLio;
import com.nortevel.api.promptclient.util.ShareFileUtil;
import com.nortevel.api.promptclient.util.ShareUtil;
import com.nortevel.api.scoreclient.ui.AchievementListActivity;
import com.nortevel.api.scoreclient.ui.HighScoresHelper;
import com.nortevel.api.scoreclient.ui.OnSubmitListener;
import com.nortevel.api.scoreclient.widget.UsernameEdit;
import com.nortevel.game.control.AbstractControl;
import com.nortevel.game.control.ControllerFactory;
import com.nortevel.game.global.Constants;
import com.nortevel.game.global.GlobalSession;
import com.nortevel.game.layout.GameLayout;
import com.nortevel.game.opengl.GL2DView;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.game.sound.SoundManagerFactory;
import com.nortevel.vrun.game.GLTextures;
import com.nortevel.vrun.game.Game;
import com.nortevel.vrun.game.Preference;
import com.nortevel.vrun.game.QuickPlayChoose;

public class GameActivity extends Activity implements OnSubmitListener {

	GL2DView _glView;
	Game _game;
	GLTextures _textures;
	AbstractControl _control;
	/**
	 * Static, so a value set by an earlier instance stays; it is null only if no instance got past
	 * GlobalSession.init, which is why onStart and onPause check it.
	 */
	public static SoundManager _soundMng;
	boolean _isShowPromtDlg = false;

	private View _gameover;

	private UsernameEdit _usernameEdit;

	private TextView _yourScore;

	private TextView _loadingBar;

	private TextView _nameview;

	private TextView _quickDes;
	private View _tgtTable;
	/**
	 * The three arrays hold three slots each; the loops over targetNum index them directly, so
	 * targetNum must be at most three.
	 */
	private TextView[] _tgtTableTar = new TextView[3];
	private ImageView[] _tarFlag = new ImageView[3];
	private ImageView[] _tgtTableFlag = new ImageView[3];
	
	// use to fade out status
	private AnimationSet tgtTableHide;
	// use to fade in status
	private AnimationSet tgtTableShow;

	/**
	 * Set when GlobalSession.init fails; onPause then skips the sound, save and pause steps for
	 * the game.
	 */
	private boolean _isExitForced = false;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only the mode is kept; onCreate reads it back and clears IsGameOver.
		outState.putInt("mode", Constants.GameMode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdController.INSTANCE.loadInterstitial(this);
		if (savedInstanceState != null) {
			Constants.GameMode = savedInstanceState.getInt("mode");
			// Cleared so gameoverCreate hides the game-over panel on the recreated screen instead
			// of showing it.
			Constants.IsGameOver = false;
		}
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Returning here leaves the view, game and control fields null; onKeyDown,
		// dispatchTouchEvent and onPause check for that.
		if (!GlobalSession.init(this)) {
			_isExitForced = true;
			return;
		}

		_isExitForced = false;

		_soundMng = SoundManagerFactory.getInstance(this);

		// init layout
		final GameLayout gl = new GameLayout(this);
		// The content view must be set before any findViewById call below.
		setContentView(gl.gen());

		_glView = (GL2DView) findViewById(R.id.game_view);

		_textures = new GLTextures();
		// The Game gets _handler so it can post the message codes handled below.
		_game = new Game(this, _textures, _handler);
		_glView.bindGame(_game, _textures);// bind task to glview

		_control = ControllerFactory.get(_game, this);
		AdController.loadAd(this);
		// gameoverCreate needs the layout; missionViewCreate calls missionFillup, which needs
		// _game to exist already.
		gameoverCreate();

		missionViewCreate();

		animationCreate();

		DorneLio.register(this);

		// The low-profile flag exists only from API 14, so older devices skip it.
		if (Build.VERSION.SDK_INT >= 14) {
			_glView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}

	private void gameoverInit() {
		if (Constants.IsComplete) {
			_soundMng.playSoundEffect(SoundManager.Type.GameComplete);
		} else {
			_soundMng.playSoundEffect(SoundManager.Type.GameOver);
		}
		
		// Next appears only for a completed mission in mode 1; every other ending offers retry.
		if (Constants.IsComplete && Constants.GameMode == 1) {
			findViewById(R.id.next).setVisibility(View.VISIBLE);
			findViewById(R.id.retry).setVisibility(View.GONE);
		} else {
			findViewById(R.id.retry).setVisibility(View.VISIBLE);
			findViewById(R.id.next).setVisibility(View.GONE);
		}
		
		// Score widgets appear only in mode 3 or in energy missions; for example, a non-energy
		// mission in mode 1 hides them and shows the menu button.
		if (Constants.GameMode != 3
				&& !_game.getMission().isEnergyMode) {
			_usernameEdit.setVisibility(View.GONE);
			_nameview.setVisibility(View.GONE);
			findViewById(R.id.end_score).setVisibility(View.GONE);
			findViewById(R.id.submit).setVisibility(View.GONE);
			findViewById(R.id.menu).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.submit).setVisibility(View.VISIBLE);
			findViewById(R.id.end_score).setVisibility(View.VISIBLE);
			findViewById(R.id.menu).setVisibility(View.GONE);
			_usernameEdit.setVisibility(View.VISIBLE);
			_nameview.setVisibility(View.VISIBLE);
			// Energy missions use score table 1 and others table 0, the same split the submit and
			// end_score clicks use.
			if (_game.getMission().isEnergyMode) {
				_usernameEdit.saveScore(Constants.Score, 1);
			} else {
				_usernameEdit.saveScore(Constants.Score, 0);
			}
		}
	}

	private void animationCreate() {
		// show table
		tgtTableShow = new AnimationSet(true);
		// Fades in from 0 to 0.8 over 800 ms; setFillAfter keeps the table at 0.8 afterwards.
		AlphaAnimation aniAlpha = new AlphaAnimation(0.0f, 0.8f);
		aniAlpha.setDuration(800);
		tgtTableShow.setFillAfter(true);
		tgtTableShow.addAnimation(aniAlpha);

		// hide table
		tgtTableHide = new AnimationSet(true);
		aniAlpha = new AlphaAnimation(0.8f, 0.0f);
		aniAlpha.setDuration(800);
		// The hide set has no fillAfter, so the view returns to its normal alpha when the fade
		// ends.
		tgtTableHide.addAnimation(aniAlpha);
	}

	private void gameReset() {
		// A new Game replaces the old one with the same textures; the view is rebound and a new
		// controller made so touches reach the new game.
		_game = new Game(this, _textures, _handler);
		_glView.reBindGame(_game, _textures);
		_control = ControllerFactory.get(_game, this);
	}

	/**
	 * whichPro is not used; missionFillup reads the quick-play choice from Preference.
	 */
	public void quickplayFillup(int whichPro) {
		missionFillup();
	}

	private void missionFillup() {
		_missionTitle.setText(_game.getMission().title);
		_missionDes.setText(_game.getMission().describer);
		_missionTar1.setText(_game.getMission().target1Des);
		_missionTar2.setText(_game.getMission().target2Des);
		_missionTar3.setText(_game.getMission().target3Des);
		_loadingBar.setText("Loading");
		_tgtTableTar[0].setText(_game.getMission().target1Des);
		_tgtTableTar[1].setText(_game.getMission().target2Des);
		_tgtTableTar[2].setText(_game.getMission().target3Des);
		// The index comes from Preference.getQuickplayPro and must fall within
		// QuickPlayChoose.DES.
		_quickDes
				.setText(QuickPlayChoose.DES[Preference.getQuickplayPro(this)]);
		// Outside mode 2 each target gets a tick or a cross and unused slots are blanked; with
		// targetNum 2, slots 0 and 1 are flagged and slot 2 is cleared.
		if (Constants.GameMode != 2) {
			for (int i = 0; i < _game.getMission().targetNum; i++) {
				if (_game.getMission().isTgtFin[i]) {
					_tarFlag[i].setBackgroundResource(R.drawable.target_yes);
				} else {
					_tarFlag[i].setBackgroundResource(R.drawable.target_no);
				}
			}
			for (int i = _game.getMission().targetNum; i < 3; i++) {
				_tarFlag[i].setBackgroundResource(0);
				_tarFlag[i].setImageBitmap(null);
			}
		}else {
			// In mode 2, energy missions show no flags; other missions show copper, silver and
			// gold stars.
			if (_game.getMission().isEnergyMode) {
				_tarFlag[0].setImageBitmap(null);
				_tarFlag[0].setBackgroundResource(0);
				_tarFlag[1].setImageBitmap(null);
				_tarFlag[1].setBackgroundResource(0);
				_tarFlag[2].setImageBitmap(null);
				_tarFlag[2].setBackgroundResource(0);
			} else {
				_tarFlag[0].setImageBitmap(null);
				_tarFlag[0].setBackgroundResource(R.drawable.star_copper);
				_tarFlag[1].setImageBitmap(null);
				_tarFlag[1].setBackgroundResource(R.drawable.star_silver);
				_tarFlag[2].setImageBitmap(null);
				_tarFlag[2].setBackgroundResource(R.drawable.star_gold);
			}
		}

		// After game over or during quick-play selection, the quick-play description replaces the
		// mission panel.
		if (Constants.IsGameOver || Constants.IsQuickplaySelect) {
			_mission.setVisibility(View.GONE);
			_quickDes.setVisibility(View.VISIBLE);
		} else {
			_mission.setVisibility(View.VISIBLE);
			_quickDes.setVisibility(View.GONE);
		}
	}

	/**
	 * Must run after setContentView; it caches the views and then fills them from the current
	 * mission.
	 */
	private void missionViewCreate() {
		_mission = findViewById(R.id.mission);
		_tgtTable = findViewById(R.id.target_table);
		_missionTitle = (TextView) findViewById(R.id.title);
		_missionDes = (TextView) findViewById(R.id.describe);
		_missionTar1 = (TextView) findViewById(R.id.target1);
		_missionTar2 = (TextView) findViewById(R.id.target2);
		_missionTar3 = (TextView) findViewById(R.id.target3);

		_tgtTableTar[0] = (TextView) findViewById(R.id.tabletgt1);
		_tgtTableTar[1] = (TextView) findViewById(R.id.tabletgt2);
		_tgtTableTar[2] = (TextView) findViewById(R.id.tabletgt3);

		_loadingBar = (TextView) findViewById(R.id.loading_bar);

		_tarFlag[0] = (ImageView) findViewById(R.id.tgtflag1);
		_tarFlag[1] = (ImageView) findViewById(R.id.tgtflag2);
		_tarFlag[2] = (ImageView) findViewById(R.id.tgtflag3);

		_tgtTableFlag[0] = (ImageView) findViewById(R.id.tabletgtflag1);
		_tgtTableFlag[1] = (ImageView) findViewById(R.id.tabletgtflag2);
		_tgtTableFlag[2] = (ImageView) findViewById(R.id.tabletgtflag3);

		_quickDes = (TextView) findViewById(R.id.quick_des);

		missionFillup();
	}

	private void gameoverCreate() {

		// dedicate listener
		_gameover = findViewById(R.id.game_over);
		// All buttons share one listener, which branches on the view id.
		findViewById(R.id.menu).setOnClickListener(_listener);
		findViewById(R.id.retry).setOnClickListener(_listener);
		findViewById(R.id.submit).setOnClickListener(_listener);
		findViewById(R.id.end_score).setOnClickListener(_listener);
		findViewById(R.id.share).setOnClickListener(_listener);
		findViewById(R.id.achievement).setOnClickListener(_listener);
		findViewById(R.id.end_more).setOnClickListener(_listener);
		findViewById(R.id.next).setOnClickListener(_listener);

		// get object
		_usernameEdit = (UsernameEdit) findViewById(R.id.your_name);
		_yourScore = (TextView) findViewById(R.id.your_score);
		_nameview = (TextView) findViewById(R.id.name_view);
		// On a fresh start this hides the panel; it shows only if IsGameOver is still set when the
		// activity is created.
		if (Constants.IsGameOver) {
			showGameOver();
		} else {
			hideGameOver();
		}
	}

	/**
	 * Writes the final score and shows the ad area together with the interstitial.
	 */
	private void showGameOver() {
		String score = String.valueOf(Constants.Score);
		_yourScore.setText(score);
		_gameover.setVisibility(View.VISIBLE);
		showAd(true);
	}

	private void hideGameOver() {
		_gameover.setVisibility(View.GONE);
		showAd(false);
	}

	private void showAd(boolean show) {
		findViewById(R.id.ad_area).setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			AdController.INSTANCE.showInterstitial();
		}
	}

	/**
	 * Shows the mission panel and hides the target table for the new game.
	 */
	public void retry() {
		gameReset();
		_mission.setVisibility(View.VISIBLE);
		missionFillup();
		_tgtTable.setVisibility(View.GONE);
	}

	private View.OnClickListener _listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.menu: {
				_soundMng.playSoundEffect(SoundManager.Type.ClickButton);
				// Return to main menu
				Intent intent = new Intent(GameActivity.this,
						SelectActivity.class);
				startActivity(intent);
				finish();
			}
				break;

			case R.id.retry:// retry game
				// IsGameOver is cleared before retry so missionFillup shows the mission panel, not
				// the quick-play description.
				Constants.IsGameOver = false;
				_soundMng.playSoundEffect(SoundManager.Type.ClickButton);
				retry();
				hideGameOver();
				break;
			case R.id.next: // next target
				// The panel is forced visible after missionFillup whatever the quick-play flag is.
				Constants.IsGameOver = false;
				_soundMng.playSoundEffect(SoundManager.Type.ClickButton);
				gameReset();
				missionFillup();
				_mission.setVisibility(View.VISIBLE);
				hideGameOver();
				break;
			case R.id.submit:
				// This activity is passed as the OnSubmitListener, so OnSubmit runs with the
				// result.
				if (_game.getMission().isEnergyMode) {
					HighScoresHelper.submitHighScore(GameActivity.this, null,
							1, Constants.Score,
							GameActivity.this);
				} else {
					HighScoresHelper.submitHighScore(GameActivity.this, null,
							0, Constants.Score,
							GameActivity.this);
				}
				break;
			case R.id.share:
				shareGame();
				break;
			case R.id.end_score:
				if (_game.getMission().isEnergyMode) {
					HighScoresHelper.showHighScores(GameActivity.this, null,
							1, true);
				} else {
					HighScoresHelper.showHighScores(GameActivity.this, null,
							0, true);
				}
				break;
			case R.id.end_more:
				DorneLio.showCatalog(GameActivity.this);
				break;
			case R.id.achievement:
				Intent intent = new Intent(GameActivity.this,
						AchievementListActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}

		private void shareGame() {
			// The score goes as text and the picture is loaded from the app assets.
			ShareUtil.share(GameActivity.this,
					Long.toString(Constants.Score),
					ShareFileUtil.getShareFileFromAsset(GameActivity.this,
							"sharePic.jpg"));

		}

	};

	private TextView _missionTitle;
	private TextView _missionDes;
	private TextView _missionTar1;
	private TextView _missionTar2;
	private TextView _missionTar3;
	private View _mission;

	/**
	 * Built during activity construction on the main thread, so messages from the Game are handled
	 * there and may touch views.
	 */
	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.msg_game_over:
				_game._achieve.saveData();
				_soundMng.stopBackground();
				// Setting IsGameOver switches dispatchTouchEvent to normal view dispatch, so the
				// game-over buttons start to receive touches.
				Constants.IsGameOver = true;
				// fill in gameover view
				gameoverInit();
				showGameOver();
				showRate();
				break;
			case 2:// show target table

				// Uses the short target text; slots past targetNum are blanked below.
				for (int i = 0; i < _game.getMission().targetNum; i++) {
					_tgtTableTar[i].setText(_game._mission
							.getShortTargetDes(i));
					if (_game.getMission().isTgtFin[i]) {
						_tgtTableFlag[i]
								.setBackgroundResource(R.drawable.target_yes);

					} else {
						_tgtTableFlag[i]
								.setBackgroundResource(R.drawable.target_no);
					}
				}
				for (int i = _game.getMission().targetNum; i < 3; i++) {
					_tgtTableFlag[i].setBackgroundResource(0);
					_tgtTableFlag[i].setImageBitmap(null);
				}

				_tgtTable.setVisibility(View.VISIBLE);
				break;
			case 3:// hide target table
				_tgtTable.setVisibility(View.GONE);
				break;
			case 4:
				String temp = "Loading";
				// arg1 gives the number of dots, so arg1 = 3 shows "Loading..." and -1 shows
				// "Touch to start".
				if (msg.arg1 != -1) {
					for (int i = 0; i < msg.arg1; ++i) {
						temp += ".";
					}
				} else {
					temp = "Touch to start";
				}
				_loadingBar.setText(temp);
				break;
			case 5:// restart and refill the quick play mission
				// Builds a fresh Game and then refills the mission views for it.
				gameReset();
				quickplayFillup(msg.arg1);
				break;
			case 10:// hide mission panel
				_mission.setVisibility(View.GONE);
				break;
			case 11:// show mission panel
				_mission.setVisibility(View.VISIBLE);
				break;
			case 20://exit
				finish();
				break;
			default:
				break;
			}
		}

		private void showRate() {
			DorneLio.showInterstitial(GameActivity.this);
		}
	};

	@Override
	public void OnSubmit(String name) {
		// A null name finishes at once; a non-null name finishes only if changeUserName succeeds,
		// otherwise the screen stays.
		if (name != null) {
			if (!_usernameEdit.changeUserName(name)) {
				return;
			}
		}
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		// Only the name-input dialog is built here; other ids go to the default handler.
		case HighScoresHelper.INPUT_NAME_DIALOG:
			dialog = HighScoresHelper.createInputNameDialog(this, null);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (_soundMng != null)
			_soundMng.resetTitleBG();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// During play, back finishes while loading or in quick-play selection and otherwise pauses
		// the game; back and search are both consumed. After game over, keys take the default
		// path.
		if (!Constants.IsGameOver && _game != null) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (_game._isLoading) {
					Constants.IsQuickplaySelect = false;
					finish();
					return true;
				}
				if (Constants.IsQuickplaySelect) {
					Constants.IsQuickplaySelect = false;
					finish();
				} else if (!_game.isPaused()) {
					_game.pause();
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		// During play every touch goes to the controller and none reach the views, so the buttons
		// respond only after game over.
		if (Constants.IsGameOver) {
			return super.dispatchTouchEvent(event);
		} else {
			if (_control != null) {
				_control.control(event);
			}
			return true;
		}
	}

	protected void onPause() {
		super.onPause();

		// After a forced exit or a game over there is nothing to save or pause.
		if (_isExitForced || Constants.IsGameOver) {
		} else {
			if (_soundMng != null)
				_soundMng.stopBackground();
			if (_game != null) {
				_game._achieve.saveData();
				// Pauses only while lives remain and the mission is not complete.
				if (_game._live >= 0 && !Constants.IsComplete) {
					_game.pause();
				}
			}
		}
		// The GL view is paused in every case, including a forced exit.
		if (_glView != null) {
			_glView.onPause();
		}
	}

	protected void onResume() {
		// The GL view is resumed before the activity's own resume.
		if (_glView != null) {
			_glView.onResume();
		}
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Stops the interstitial before the activity is torn down.
		AdController.INSTANCE.stopInterstitial();
		super.onDestroy();
	}

}
