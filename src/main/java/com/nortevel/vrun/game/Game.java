/*
 * Runs one play session. The constructor reads the current mission into the speed, distance, life
 * and map fields, then builds each component and passes it this object and the shared textures.
 * Each drawFrame first calls updateFrame, which advances loading, the countdown, speed, distance,
 * energy and map changes. It then draws the quick-play picker, the loading screen, the play layers
 * or the game-over table, chosen by global flags. Components such as LifeContral write the public
 * fields directly, for example _energy, _live and _isgameover, and updateFrame turns a raised
 * _isgameover into a score and a game-over message sent through the inherited handler.
 */
package com.nortevel.vrun.game;

import android.content.Context;
import android.os.Handler;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.AbstractGame;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.vrun.GameActivity;
import com.nortevel.vrun.R;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Game extends AbstractGame {

	private GLTextures _textures;

	private LoadProgress _loadProgress;

	private DieJudge _diejudge;

	private BackGround _background;

	private LifeContral _lifecontral;

	private Boy _boy;

	private StatusTable _statustable;

	private IndexTable _indextabel;

	private EnergyTable _energytable;

	private LifeTable _lifetable;

	private Food _food;

	private Step _step;

	private Button _button;

	private Special _specail;

	private CountDown _countdown;

	private Gameover _gameover;

	public Achievement _achieve;

	public int _boystatus;

	private Rocket _rocket;

	public float _runDistance;

	public float _EnergyTemp;

	public long _shieldtime;

	public long _pretime;// 该变量在game刚刚开始的时候赋值

	public int _energy;

	public long _frametime;

	public int _live;

	public float _gamepoint;

	public float _finalpoint;

	public float _gamespeed;

	public float _gamebasespeed;

	public float _speedScale;

	public int _startdistance;

	public float _defSpeedScale;

	public int _gamescore;

	public boolean _issuperboy;

	public boolean _isgameover;

	public Mission _mission;

	public float _SCT;// speed change time 加速时间间隔

	public int _mapFlag;// map of current

	public int _mapChFlag; // map number flag = mapnumber

	public float _speedChangeTimer;

	public boolean _isShowExitTable = false;

	public boolean[] _clothStatus = new boolean[4];

	private Context _context;

	public boolean _isLoading = true; // 游戏初始化的过程的粉刷

	private Random _random = new Random();

	public boolean[] _levelTransFlog = { true, true, true, true, true };

	private boolean _playbg = false;

	private QuickPlayChoose _quickPlayChoose;

	private boolean _QuickPlayMsgShowFlag = false;

	private int _QuickPlayID;

	/**
	 * gameInit must run before the _issuperboy branch near the end, because gameInit is what sets
	 * that flag from the mission.
	 */
	public Game(Context context, GLTextures textures, Handler handler) {
		super(context, handler);
		_textures = textures;
		_context = context;
		_mission = new Mission(context, this);
		// initialisation first
		_startdistance = (int) ScaleFactory.COORD_MAPPER.genGameLengthX(200);
		_gamepoint = 0;
		_runDistance = 0;
		_gamebasespeed = ScaleFactory.COORD_MAPPER.genGameLength(Constants.GAME_SPEED); // ---------------------speed
																		// Data
		_gamespeed = _gamebasespeed;
		gameInit();
		_speedChangeTimer = 0;
		_quickPlayChoose = new QuickPlayChoose(context, this, _textures);
		_loadProgress = new LoadProgress(this, _textures);
		_diejudge = new DieJudge(this);
		_background = new BackGround(this, _textures);
		_lifecontral = new LifeContral(this);
		_boy = new Boy(this, _textures, _diejudge);
		_statustable = new StatusTable(this, _textures);
		_indextabel = new IndexTable(this, _textures);
		_energytable = new EnergyTable(this, _textures);
		_lifetable = new LifeTable(this, _textures);
		_food = new Food(this, _textures, _boy);
		_step = new Step(this, _textures, _diejudge, _food);
		_button = new Button(this, _textures, context);
		_specail = new Special(this, _textures);
		_countdown = new CountDown(this, _textures);
		_gameover = new Gameover(this, textures);
		_achieve = new Achievement(context, this, textures);
		_gamepoint = 0;
		_pretime = getGameTime();
		_boystatus = BoyStatus.Die;
		_rocket = new Rocket(this, _textures);
		for (int i = 0; i < 4; i++) {
			_clothStatus[i] = Constants.CLOTH[i];
		}
		// In energy mode energy starts full and drains while running; otherwise it starts at 0 and
		// fills toward a bonus life in LifeContral.
		if (getMission().isEnergyMode)
			_energy = Constants.ENERGY_FULL_NUM;
		else
			_energy = 0;
		_gamescore = 0;
		_boy.setX(-_startdistance);
		// IsComplete is cleared before setTable, so the game-over screen starts on the failure
		// table and message.
		Constants.IsComplete = false;
		_gamepoint = 0;

		_food.reset();
		resetGameTime();

		_gameover.setTable(Constants.IsComplete);

		// A super boy forces all four cloth flags on, marks the boy as changed and switches to
		// background track 1; every other run uses track 0.
		if (_issuperboy) {
			_clothStatus[0] = true;
			_clothStatus[1] = true;
			_clothStatus[2] = true;
			_clothStatus[3] = true;
			_boy._change = true;
			GameActivity._soundMng.stopBackground();
			GameActivity._soundMng
					.changeBackground(1);
			GameActivity._soundMng.resetBackground();
		} else
		{
			GameActivity._soundMng
					.changeBackground(0);
			GameActivity._soundMng.resetBackground();
		}
		Constants.IsShowBackGround = Preference.getBGShow(context);

	}

	private void gameInit() {
		// Read mission from class Mission
		// ... then initialize all of the vars
		CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
		Mission.sigMis mis = _mission.getMission();
		// The distance is mapped to screen length so that it can be compared with _gamepoint,
		// which grows by the mapped speed.
		_finalpoint = coordMapper.genGameLength(mis.distance);
		_speedScale = mis.speedrate;
		_live = mis.life;
		_issuperboy = mis.isSuperBoy;
		_mapFlag = mis.firstMap;
		_mapChFlag = mis.MapNum;
		_SCT = mis.speedChangeTime;
	}

	public Mission.sigMis getMission() {
		return _mission.getMission();
	}

	public void resetRocketX() {
		_rocket.resetX();
		_boy.resetRocketX();
	}

	public void jump() {
		// Jump and slide are ignored once _gamepoint reaches the finish, but the cancel calls
		// below are always forwarded, so a held action can still be released.
		if (_gamepoint < _finalpoint)
			_boy.jump();
	}

	public void slide() {
		if (_gamepoint < _finalpoint)
			_boy.slide();
	}

	public void slideCancel() {
		_boy.slideCancel();
	}

	public void jumpCancel() {
		_boy.jumpCancel();
	}

	public void speAdd(float x, float y, int flag) {
		// The x and y arguments are ignored; the effect is always placed at x 0 and at the top of
		// the boy's rectangle.
		_specail.add(0, _boy.rect.top, flag);
	}

	public Random getRandom() {
		return _random;
	}

	public void energyUp(int x) {
		_lifecontral.energyUp(x);
	}

	public void lifeLost() {
		_lifecontral.lifeLost();
	}

	public void reset() {
	}

	public void proContral(){
		// The course is split into MapNum equal parts, and the next map starts when _gamepoint
		// passes finalpoint*(MapNum-_mapChFlag+1)/MapNum. For example, with MapNum 3 the switches
		// happen at 1/3 and then 2/3 of the course, and none happen once _mapChFlag reaches 1.
		// Each _levelTransFlog entry stops a map from switching twice, and _mapFlag must stay
		// below 5 to index that array.
		if(_mapChFlag>1){
			if(_gamepoint > (_finalpoint*(getMission().MapNum-_mapChFlag+1))/getMission().MapNum 
					&& _levelTransFlog[_mapFlag]){
				_step.leveltrans(_mapFlag+1);
				_background.leveltrans(_mapFlag+1);
				_levelTransFlog[_mapFlag] = false;
				// A speedChangeTime of -1 makes the speed rise by 0.05 at each map change instead
				// of on a timer.
				if(getMission().speedChangeTime == -1){
					_speedScale+=0.05f;
					speAdd(0,0,Special.SPEEDUP);
				}
				_mapFlag++;
				_mapChFlag--;
				
			}
		}//这里的_SCT标示speedchangetime速度改变时间间隔的速度改变
		if(_SCT>0){
			// The span is in milliseconds, so it is divided by 1000 to get seconds. Subtracting
			// _SCT keeps the remainder: with _SCT 10 and the timer at 10.2, the scale rises by
			// 0.05 and the timer continues from 0.2.
			_speedChangeTimer += getLastSpanTime()/1000.0f; 
			if(_speedChangeTimer > _SCT){
				_speedScale+=0.05f;
				_speedChangeTimer-= _SCT; 
				speAdd(0,0,Special.SPEEDUP);
			}
			
		}
		
	}

	public void tryToStart() {
		// In game mode 1 with mission progress 46, only message 20 is sent and the start is
		// skipped.
		if (Constants.GameMode == 1
				&& Preference.getMissionPro(_context) == 46) {

			_handler.sendMessage(_handler.obtainMessage(
					20, 0));
			return;
		}
		_isLoading = _loadProgress.isLoading();
		// Game time is reset only when loading is finished, so the 4000 ms countdown starts from
		// zero; message 10 means ready and message 11 means still loading.
		if (!_isLoading) {
			resetGameTime();
			_handler.sendMessage(_handler.obtainMessage(
					10, 0));
		} else {
			_handler.sendMessage(_handler.obtainMessage(
					11, 0));
		}
	}

	public void gameOver() {
		// Constants.Score must be set before this call; updateFrame does so just before calling
		// it.
		final long score = Constants.Score;
		_gameover.setTable(Constants.IsComplete);
		_handler.sendMessage(_handler.obtainMessage(
				R.id.msg_game_over, score));

	}

	public void showTargetTable() {
		_handler.sendMessage(_handler.obtainMessage(
				2, 0));
	}

	public void hideTargetTable() {
		_handler.sendMessage(_handler.obtainMessage(
				3, 0));
	}

	public void setTempQuickplay(int index) {
		// Arms a one-shot message 5, which drawFrame sends on the next frame that shows the
		// loading screen.
		_QuickPlayMsgShowFlag = true;
		Constants.QuickplayMisMemo = index;
	}

	// ------------------------------------------------------------
	// GLSurfaceView wrappers
	// ------------------------------------------------------------
	public void drawFrame(GL10 g) {
		// The update runs first, so each frame draws the state reached in that same frame.
		updateFrame(); // do the updates in our thread
		if (Constants.IsQuickplaySelect) {
			_quickPlayChoose.draw(g);
		} else {
			if (!Constants.IsGameOver) {
				if (_isLoading) {
					_loadProgress.draw(g);
					if (_QuickPlayMsgShowFlag) {
						_handler.sendMessage(_handler.obtainMessage(
								5,
								_QuickPlayID, 0));
						_QuickPlayMsgShowFlag = false;
					}
				} else {
					// Layers are drawn back to front: the optional background, then the world,
					// then the boy, then the HUD. The countdown appears only during the first 4000
					// ms, and the buttons are drawn last so they sit on top.
					if (Constants.IsShowBackGround)
						_background.draw(g);
					_step.draw(g);
					_food.draw(g);
					_specail.draw(g);
					_rocket.draw(g);
					_boy.draw(g);
					_indextabel.draw(g);
					_statustable.draw(g);
					_energytable.draw(g);
					_lifetable.draw(g);
					_achieve.draw(g);

					if (getGameTime() < 4000)
						_countdown.draw(g);

					_button.draw(g);
				}
			} else
				_gameover.draw(g);
		}
	}

	public void pause() {
		super.pause();
		GameActivity._soundMng.stopBackground();
		// 且是Loading的时候在没资源的情况下调用贴图
		if (!_isLoading && !Constants.IsQuickplaySelect)
			showTargetTable();
	}

	public void resume() {
		super.resume();
		GameActivity._soundMng.playBackground();
		hideTargetTable();
	}

	public void updateFrame() {
		super.updateFrame();

		if (!Constants.IsQuickplaySelect) {
			if (!Constants.IsGameOver) {
				if (_isLoading) {
					_loadProgress.update();
				} else {
					if (_isgameover) {
						// The flag is cleared here so that gameOver fires only once. The score is
						// the run distance in energy mode and _gamescore otherwise.
						_isgameover = false;
						if (getMission().isEnergyMode)
							Constants.Score = (long) _runDistance;
						else
							Constants.Score = _gamescore;
						gameOver();
					}
					if (!isPaused()) {
						// Speed is forced to 0 during the countdown. After the countdown, the
						// music starts once and the speed becomes base speed times scale.
						if (getGameTime() < 4000) { // 起始停靠避免坐标错误
							_gamespeed = 0;
							_countdown.update();
						} else {
							if (!_playbg) {
								GameActivity._soundMng.playBackground();
								_playbg = true;
							}
							_gamespeed = _gamebasespeed * _speedScale;
						}
						if (_boystatus == BoyStatus.Live)
							_runDistance += (getLastSpanTime() * _gamespeed) / 30000;
						// Progress stops FINAL_FIX past the finish; after that the rocket updates
						// and no more map or speed changes happen.
						if (_gamepoint < _finalpoint + Constants.FINAL_FIX) {
							_gamepoint += _gamespeed * getLastSpanTime() / 1000;
							if(getMission().isEnergyMode){
								if(_gamespeed!=0 && _boystatus == BoyStatus.Live){
									// Energy drains at 25 times the speed scale per second,
									// counted in fractions; each whole unit removes one point of
									// _energy. For example, a scale of 1.2 over 50 ms adds 1.5.
									_EnergyTemp += _speedScale * 25 * getLastSpanTime() / 1000;
								}
								while(_EnergyTemp>1){
									_EnergyTemp--;
									_energy--;
								}
								// When energy first reaches 0, a live boy drops to LowPower. A
								// dead boy ends the game, and setting energy to -1000 stops this
								// branch from firing again.
								if(_energy<=0 && _energy>-1000){
									if(_boystatus==BoyStatus.Live)
										_boystatus =BoyStatus.LowPower;
									else if(_boystatus == BoyStatus.Die){
										_isgameover = true;
										_energy=-1000;
									}
						}
							}
							proContral();
						} else {

							_rocket.update();
						}

						_background.update();
						_boy.update();
						_specail.update();
						_indextabel.update();
						_energytable.update();
						_lifetable.update();
						_step.update();
						_food.update();
						_statustable.update();

					}
				}
			} else {
				_gameover.update();

			}
		}
	}

	public void updateBtns() {
		_button.updateBmps();
	}

	public void setLoadingDot(int d) {
		// The dot count travels as arg1 of message 4; LoadProgress sends -1 when loading is done.
		_handler.sendMessage(_handler.obtainMessage(
				4, d, 0));
	}
}
