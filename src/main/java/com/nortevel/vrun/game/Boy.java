/*
 * Animates, moves and draws the running character, and decides when it dies against the hazard
 * that DieJudge currently reports. update() refreshes the hit box through getRect() first, so
 * statusUpdate() tests collisions against this frame's starting position. It then runs the
 * transformation trigger and the state-driven movement for Live/Die, Fall and WallHit/BlockHit, or
 * the end-of-level sequence once the game point passes the final point. jump() and slide() only
 * set flags and speeds that update() integrates. draw() layers afterimages, transformation
 * effects, the sprite, the shield and the rocket. The class reads and writes shared Game fields
 * (_speedScale, _gamebasespeed, _boystatus, _shieldtime, _clothStatus), so their values carry
 * across both classes.
 */
package com.nortevel.vrun.game;

import android.graphics.RectF;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.BitmapSeriesDiff;
import com.nortevel.game.opengl.CycledBitmap;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.game.sprite.Sprite;
import com.nortevel.game.util.AlignType;
import com.nortevel.vrun.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class Boy implements Sprite {
    /**
     * Each position in this array is a frame index passed to setFrame: 0-3 run, 4-5 jump, 6
     * pre-slide, 7-8 slide, 9-10 drop, 11-12 knock, 13 die, 14-15 flee, 16 flee down. SUP_IDS
     * keeps the same order, so one index works for _normalBoy, _superBoy and _transFake alike.
     */
    private static final int[] ACT_IDS = new int[] { GLTextures.RUN1, GLTextures.RUN2, GLTextures.RUN3, GLTextures.RUN4, GLTextures.JUMP1, GLTextures.JUMP2,
            GLTextures.PRE_SLIDE, GLTextures.SLIDE1, GLTextures.SLIDE2, GLTextures.DROP1, GLTextures.DROP2, GLTextures.KNOCK1, GLTextures.KNOCK2, GLTextures.DIE, GLTextures.FLEE1, GLTextures.FLEE2, GLTextures.FLEE_DOWN };
    private static final int[] SUP_IDS = new int[] { GLTextures.S_RUN1, GLTextures.S_RUN2, GLTextures.S_RUN3, GLTextures.S_RUN4, GLTextures.S_JUMP1, GLTextures.S_JUMP2,
            GLTextures.S_PRE_SLIDE, GLTextures.S_SLIDE1, GLTextures.S_SLIDE2, GLTextures.S_DROP1, GLTextures.S_DROP2, GLTextures.S_KNOCK1, GLTextures.S_KNOCK2, GLTextures.S_DIE, GLTextures.S_FLEE1, GLTextures.S_FLEE2, GLTextures.S_FLEE_DOWN };
    /**
     * Five frames, which starUpdate steps through at one frame per 100 ms after a double jump.
     */
    private static final int[] JUMP_STAR_IDS = new int[] { GLTextures.JUMP_STAR1, GLTextures.JUMP_STAR2, GLTextures.JUMP_STAR3, GLTextures.JUMP_STAR4, GLTextures.JUMP_STAR5 };

    private static final int[] TRAN_FACE_IDS = new int[] { GLTextures.TRAN_FACE0, GLTextures.TRAN_FACE1 };
    /**
     * Four shield frames; update picks one as gameTime / 50 % 4, so the whole cycle takes 200 ms.
     */
    private static final int[] SHIELD_IDS = new int[] { GLTextures.SHIELD1, GLTextures.SHIELD2, GLTextures.SHIELD3, GLTextures.SHIELD4 };
    /**
     * The three scrolling backgrounds appear only while _transTime is positive during the
     * transformation.
     */
    private CycledBitmap _transbg;
    private CycledBitmap _spebg;
    private CycledBitmap _spebg2;
    /**
     * Offsets from the (_left, _bottom) anchor. _y 0 is ground level, a negative _y means sinking
     * into a gap, and a negative _x means trailing behind after a respawn.
     */
    private float _x = 0;
    private float _y = 0;

    private Game _game;
    /**
     * Game time when the current action began; it drives the 20, 150 and 300 ms frame and speed
     * thresholds in update.
     */
    private float _actionTime = 0;
    /**
     * Vertical speed; _jspeed1 keeps the previous value so that position is integrated with the
     * average of the old and new speeds.
     */
    private float _jspeed = 0;
    private float _jspeed1;
    /**
     * 0 on the ground, 0.5 after walking off an edge without jumping, 1 after one jump and 2 after
     * a double jump; jump() is refused at 2.
     */
    private float _jumplv = 0;
    private boolean _onslide = false;
    private boolean _onstar = false;
    /**
     * Set when a slide is released during the transformation; it is applied when the
     * transformation ends.
     */
    private boolean _traslicancel = false;
    /**
     * True from the moment the transformation is triggered until _speedScale has ramped back up to
     * _scaleMemo.
     */
    private boolean _ontrans = false;
    /**
     * Queued slide request made while airborne or transforming; it is replayed on landing or when
     * the transformation ends.
     */
    private boolean _needslide = false;
    /**
     * True while standing at _onskyroadY on a raised road. While it is set, most of the sky-road
     * death checks are skipped.
     */
    private boolean _upskyroad = false;
    /**
     * Records whether the character was sliding when low power began, so the knock frames 11 and
     * 12 are skipped and the die frame shows at once.
     */
    private boolean _lowEnergyDieSlideFlag = false;
    /**
     * Set once the transformation has fired this life, so it cannot fire again. It is cleared on
     * death, together with the cloth flags.
     */
    public boolean _change = false;

    private long _starTime = 0;
    /**
     * Countdown of the transformation, starting at 3500 and reduced by each frame's span; draw()
     * keys every effect phase to its value.
     */
    private long _transTime = 0;
    private float _deltaX;
    private float _deltaY;

    /**
     * Speed scale to restore after a freeze: either the value before low power, or the
     * pre-transformation value plus 0.1.
     */
    private float _scaleMemo;
    private float _starX;
    private float _starY;
    /**
     * Time elapsed in the end-of-level sequence; it drives the frame choice, movement, squash and
     * hide steps.
     */
    private long _timeFlag = 0;

    private BitmapSeriesDiff _actSeries;
    private BitmapSeriesDiff _normalBoy;
    private BitmapSeriesDiff _superBoy;
    private BitmapSeriesDiff _transFace; // The front of boy who is
                                            // translated.
    private BitmapSeriesDiff _shield;

    private BitmapSeriesDiff _jumpStar;
    private BitmapSeriesDiff _jumpStar1;
    private BitmapSeriesDiff _transFake;
    private long _lowEnergyDieTime = 0;
	/**
	 * Afterimage history of 30 updates: index 0 is the current frame, and each update shifts
	 * entries one slot older. draw() reads slots 3, 6, 9 and 12.
	 */
	private float[] _superfakeY = new float[30];    
	private int[] _superfakeFrame = new int[30]; 
	/**
	 * Toggled between 0 and 1 each time the afterimages are drawn; it starts as 0,1,0,1,0.
	 */
	private int[] _fakeFre = new int[5];	
	private boolean[] _superfakeJudge = new boolean[30];
	/**
	 * Each transformation sound plays only once per transformation; both flags are cleared on
	 * death so a later transformation can play them again.
	 */
	private boolean _playTransSound = false;
	private boolean _playDressSound = false;
	
    private int frame;

	private Bitmap _door;
	private Bitmap _rocket;
	private Bitmap _step;
	private Bitmap _skyroad;

    private DieJudge _diejudge;

    /**
     * Target base speed captured at construction; after a stop caused by death, _gamebasespeed is
     * ramped back up to this value.
     */
    private float _speedflog;
    /**
     * Horizontal hit-box edges, measured from _left; getRect adds them to the world position.
     */
    private float _corLeft;
    private float _corRight;

    private float _JSPEED;
    private float _G;

    private float _left;
    private float _bottom;
    /**
     * Distance behind the anchor at which the character reappears after a death, then walks
     * forward to x 0.
     */
    private float _dieDistance;

    // dress machine action
    private float _deltaX1;
    /**
     * 480 horizontal and 320 vertical game lengths, used to centre the transformation banner and
     * face.
     */
    private float _deltaY1;

    /**
     * World x of the rocket; draw() subtracts _gamepoint to get its screen position.
     */
    private float _rocketX;
    private float _rocketY;
    /**
     * Height of the sky-road surface relative to ground level: the mapped road offset plus half
     * the road bitmap height, minus _bottom.
     */
    private float _onskyroadY;

    public Boy(Game game, GLTextures textures, DieJudge diejudge) {
        this._game = game;
        this._normalBoy = new BitmapSeriesDiff(textures, Boy.ACT_IDS,
                ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
        this._superBoy = new BitmapSeriesDiff(textures, Boy.SUP_IDS,
                ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
        this._transFace = new BitmapSeriesDiff(textures, TRAN_FACE_IDS,
                ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
        this._shield = new BitmapSeriesDiff(textures, SHIELD_IDS,
                ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);

        // This must run after _normalBoy and _superBoy are assigned, because it copies one of them
        // into _actSeries.
        this.boyInit();

        this._jumpStar = new BitmapSeriesDiff(textures, Boy.JUMP_STAR_IDS,
                ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
        this._jumpStar1 = new BitmapSeriesDiff(textures, Boy.JUMP_STAR_IDS,
                ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
        this._transFake = new BitmapSeriesDiff(textures, Boy.SUP_IDS,
                ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);

        this._transbg = new CycledBitmap(textures, GLTextures.TRAN_BG,
                ScaleType.FitScreen, CycledBitmap.MoveDirection.Left);
        this._spebg = new CycledBitmap(textures, GLTextures.TRAN_SPBG,
                ScaleType.FitScreen, CycledBitmap.MoveDirection.Left);
        this._spebg2 = new CycledBitmap(textures, GLTextures.TRAN_SPBG2,
                ScaleType.FitScreen, CycledBitmap.MoveDirection.Left);

        this._door = new Bitmap(textures, GLTextures.ROCKET_DOOR, ScaleType.KeepRatio);
        this._rocket = new Bitmap(textures, GLTextures.ROCKET2,
                ScaleType.KeepRatio);
        this._step = new Bitmap(textures, GLTextures.LV4_ROAD,ScaleType.KeepRatio);
        this._skyroad = new Bitmap(textures, GLTextures.LV5_SKYROAD,ScaleType.KeepRatio);

        this._diejudge = diejudge;

        // The value is captured once, so later changes to _gamebasespeed are ramped back toward
        // this construction-time speed.
        this._speedflog = game._gamebasespeed;
        CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;

        this._corLeft = coordMapper.genGameLength(Constants.BOY_COR_LEFT);
        this._corRight = coordMapper.genGameLength(Constants.BOY_COR_RIGHT);

        this._JSPEED = coordMapper.genGameLength(Constants.JUMP_SPEED);
        this._G = coordMapper.genGameLength(Constants.GRAVITY);

        this._left = coordMapper.genGameLength(Constants.BOY_LOC_LEFT);
        this._bottom = coordMapper.genGameLength(Constants.BOY_LOC_BOTTOM);
        this._dieDistance = coordMapper.genGameLength(Constants.DIE_DISTANCE);

        this._deltaX1 = coordMapper.genGameLengthX(480);
        this._deltaY1 = coordMapper.genGameLength(320);

        // The rocket stands 350 mapped units past the final point. resetRocketX repeats this
        // formula when _finalpoint changes.
        this._rocketX = game._finalpoint + Constants.FINAL_FIX
                + coordMapper.genGameLength(350);
        this._rocketY = this._step.getHeight() * 0.95f;

        this._onskyroadY = coordMapper.genGameLength(Constants.SKYROAD_Y_FIX) + _skyroad.getHeight()/2.0f - _bottom;
        for (int i = 0; i < 5; i++) {
        	_fakeFre[i] = i%2;
        }
        
        for (int i = 0; i < _superfakeJudge.length; i++){
        	_superfakeJudge[i] = false;
        }
    }

    /**
     * Chooses the sprite series from the mission flag. It does not touch _change or the
     * transformation state.
     */
    public void boyInit() {
        if (_game.getMission().isSuperBoy) {
            this._actSeries = this._superBoy;
        } else {
            this._actSeries = this._normalBoy;
        }
    }

    public void resetRocketX() {
        CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
        this._rocketX = _game._finalpoint + Constants.FINAL_FIX
                + coordMapper.genGameLength(350);
    }

    public void setX(int x_) {
        _x = x_;
    }

    /**
     * The guards refuse a jump during a transformation, during a slide, or while not Live. A jump
     * made while still rising adds 1/2.5 of the remaining upward speed: with 0.5J left, the new
     * speed is 0.2J + J = 1.2J. A jump made while falling restarts at exactly J.
     */
    public void jump() {

        if(_transTime > 0 ){
        	return;
        }
        
        if (_onslide)
            return;

        if (_game._boystatus != BoyStatus.Live) {
            return;
        }

        if (this._jumplv < 2) {

            if (this._jspeed < 0) {
                this._jspeed = this._JSPEED;
            } else {
                this._jspeed = this._jspeed / 2.5f + this._JSPEED;
            }
            // update() holds the take-off frame 4 for the first 20 ms after this time, before any
            // motion starts.
            this._actionTime = _game.getGameTime();

            // Walking off an edge (0.5) counts as the first jump used, so one more jump still
            // reaches exactly 2. Adding 1 instead would give 1.5, and the next jump would skip the
            // double-jump star.
            if (_jumplv == 0.5f) {
                _jumplv = 1.0f;
            } else {
                _jumplv += 1.0f;
            }
            // A double jump anchors the star effect at the feet, at the left of the body plus half
            // of _corLeft.
            if(_jumplv == 2){
            	this._starTime = _game.getGameTime();
            	_starY = _bottom + _y;
            	_starX = _left + _x +  _corLeft * 0.5f;
            	_onstar = true;
            	GameActivity._soundMng.playSoundEffect(SoundManager.Type.Jump2);
            }else{
            	GameActivity._soundMng.playSoundEffect(SoundManager.Type.Jump1);
            }
        }
    }

    public void jumpCancel() {
    }

    /**
     * During a transformation the release is only recorded in _traslicancel and applied when the
     * transformation ends. Clearing _needslide also drops any slide queued in the air.
     */
    public void slideCancel() {
        if (_onslide) {
            if (_transTime > 0) {
                _traslicancel = true;
            }else{
            	_onslide = false;
            }
        }

        this._needslide = false;
    }

    /**
     * On the ground a slide starts only when not transforming, not already sliding and Live. In
     * the air the request is queued. During a transformation it is always queued, and any pending
     * cancel is cleared so the slide survives the transformation.
     */
    public void slide() {
        if (_jumplv == 0) {
            if (_transTime > 0) {

            } else if (!_onslide && (_game._boystatus == BoyStatus.Live)) {
                _onslide = true;
                GameActivity._soundMng.playSoundEffect(SoundManager.Type.Slide);
                _actionTime = _game.getGameTime();
            }
        } else {
            _needslide = true;
        }

        if (_transTime > 0) {
            _needslide = true;
            _traslicancel = false;
        }
    }

    
    /**
     * i counts 100 ms steps since the double jump. _jumpStar1 lags two frames behind; at 350 ms, i
     * is 3, so the star shows frame 3 and the lagging star frame 1. The effect ends after 700 ms.
     */
    private void starUpdate() {
    	if(_onstar) {
    		int i = (int) ((_game.getGameTime() - _starTime) / 100);
    		
    		if(i<5) {
    			_jumpStar.setFrame(i);
    		}
    		
    		if(i>1) {
    			_jumpStar1.setFrame(i-2);
    		}
    		
    		if(_game.getGameTime() - _starTime> 700){
    			_onstar = false;
    		}
    	}
    }
    
    /**
     * Applies low-power death and the hazard tests against the hit box that update() refreshed
     * just before this call.
     */
    private void statusUpdate() {
    	starUpdate();

        if (_game._boystatus == BoyStatus.LowPower) {
        	// A zero timer marks the first low-power frame: the sound and effect start, the
        	// sliding state is recorded, and the speed scale is saved and set to 0 to freeze
        	// movement.
        	if(_lowEnergyDieTime == 0){
        		GameActivity._soundMng.playSoundEffect(SoundManager.Type.LowPower);
                _game.speAdd(0, 0, Special.LOW_ENERGY);
                _lowEnergyDieSlideFlag = _onslide;
                
                this._scaleMemo = _game._speedScale;
                _game._speedScale = 0;
        	}
        	

        	// After 2000 ms of accumulated frame spans, the saved speed scale is restored and the
        	// death continues as a WallHit.
        	if(_lowEnergyDieTime<2000){
        		_lowEnergyDieTime+= _game.getLastSpanTime();
        	}else{
        		_game._speedScale = this._scaleMemo;
        		_lowEnergyDieTime = 0;
        		 _game._boystatus = BoyStatus.WallHit;
                 _actionTime = _game.getGameTime();
                 if (_jspeed > 0) {
                     _jspeed = 0;
                 }
                 _onslide = false;
        	}
        }

        // Hazards are tested only while Live and with no shield left; DieJudge supplies the
        // current hazard's type and its start and end world x.
        if (_game._boystatus == BoyStatus.Live && _game._shieldtime == 0) {
            switch (_diejudge.getStatus()) {
            case BoyStatus.Fall:
                // Fully inside a gap while on the ground: _jumplv becomes 0.5 so update() applies
                // gravity, and the landing check lets the character drop into the gap.
                if (this.rect.left > _diejudge.getStart()
                        && rect.right < _diejudge.getEnd()) {
                    if (this._jumplv == 0) {
                        this._jumplv = 0.5f;
                    }
                }

                // Crossing the gap's far edge while above ground means the gap was cleared, so the
                // next hazard is loaded.
                if (this.rect.left < _diejudge.getEnd() && rect.right > _diejudge.getEnd() && this._y > 0) {
                    _diejudge.nextJudge();
                }
                // The character dies inside the gap after sinking below twice the step height, or
                // while straddling the far edge below ground level, where it hits the gap's side.
                if ((this.rect.left > _diejudge.getStart() && rect.right < _diejudge.getEnd() && this._y < -this._step.getHeight()*2)||
                		(this.rect.left < _diejudge.getEnd() && rect.right > _diejudge.getEnd() && this._y < 0)) {
                    _game._boystatus = BoyStatus.Fall;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _diejudge.nextJudge();
                    this._jspeed = 0;
                    _onslide = false;
                    _actionTime = _game.getGameTime();
                }
                break;
            case BoyStatus.WallHit:
                // Sliding is the only way past a wall hazard; overlapping it in any other pose
                // kills.
                if (this.rect.right > _diejudge.getStart()
                        && rect.left < _diejudge.getEnd() && !_onslide) {
                    _game._boystatus = BoyStatus.WallHit;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _actionTime = _game.getGameTime();
                    _diejudge.nextJudge();
                    if (_jspeed > 0) {
                        _jspeed = 0;
                    }
                    _onslide = false;
                }
                break;
            case BoyStatus.BlockHit:
                if (this.rect.right > _diejudge.getStart()
                        && rect.left < _diejudge.getEnd() && this._y < 30) {
                    _game._boystatus = BoyStatus.BlockHit;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _actionTime = _game.getGameTime();
                    _diejudge.nextJudge();
                    _onslide = false;
                }
                break;
            case BoyStatus.SkyRoad:
                // The front edge crossing the road's start below road height, while not on the
                // road, counts as running into its side. Sliding exempts this test.
                if (this.rect.right > this._diejudge.getStart() && this.rect.left < _diejudge.getStart()
                        && !this._onslide && this._y < _onskyroadY && _upskyroad == false) {
                    _game._boystatus = BoyStatus.WallHit;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _actionTime = _game.getGameTime();
                    _diejudge.nextJudge();
                    if (_jspeed > 0) {
                        _jspeed = 0;
                    }
                    _onslide = false;
                }
                // Being inside the road span without being up on it kills unless sliding.
                if (this.rect.left > _diejudge.getStart()
                        && rect.left < _diejudge.getEnd() && !_onslide && _upskyroad == false) {
                    _game._boystatus = BoyStatus.WallHit;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _actionTime = _game.getGameTime();
                    _diejudge.nextJudge();
                    if (_jspeed > 0) {
                        _jspeed = 0;
                    }
                    _onslide = false;
                }

                break;
            case BoyStatus.SkyRoadFall:

            	// A gap in the raised road: when not on the road, fully inside the gap and on the
            	// ground, falling starts as in the Fall case.
            	if (this.rect.left > _diejudge.getStart()
                        && rect.right < _diejudge.getEnd() && _jumplv == 0 && _upskyroad == false) {
                        this._jumplv = 0.5f;
                }
            	
                if (this.rect.right > _diejudge.getStart() && this.rect.left < _diejudge.getStart()
                        && !this._onslide && this._y < _onskyroadY && _upskyroad == false) {
                    _game._boystatus = BoyStatus.WallHit;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _actionTime = _game.getGameTime();
                    _diejudge.nextJudge();
                    if (_jspeed > 0) {
                        _jspeed = 0;
                    }
                    _onslide = false;
                }
            	// When not on the road, death comes inside the gap while above ground or after
            	// sinking below twice the step height, or anywhere past the gap's end.
            	if (((this.rect.left > _diejudge.getStart() 
            			&& rect.right < _diejudge.getEnd() 
            			&&( this._y > 0 || this._y < -this._step.getHeight()*2 ))||
                		( this.rect.right > _diejudge.getEnd())) && _upskyroad == false) {
                    _game._boystatus = BoyStatus.Fall;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _diejudge.nextJudge();
                    this._jspeed = 0;
                    _onslide = false;
                    _actionTime = _game.getGameTime();
                }
                break;
            case BoyStatus.SkyRoadWall:
                if (this.rect.right > this._diejudge.getStart() && this.rect.left < _diejudge.getStart()
                        && !this._onslide && this._y < _onskyroadY && _upskyroad == false) {
                    _game._boystatus = BoyStatus.WallHit;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _actionTime = _game.getGameTime();
                    _diejudge.nextJudge();
                    if (_jspeed > 0) {
                        _jspeed = 0;
                    }
                    _onslide = false;
                }
                if (this.rect.left > _diejudge.getStart()
                        && rect.left < _diejudge.getEnd() && !_onslide && _upskyroad == false) {
                    _game._boystatus = BoyStatus.WallHit;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _actionTime = _game.getGameTime();
                    _diejudge.nextJudge();
                    if (_jspeed > 0) {
                        _jspeed = 0;
                    }
                    _onslide = false;
                }
                
                // While on the raised road, running past the end of this hazard kills as a wall
                // hit.
                if(this.rect.right > _diejudge.getEnd() && _upskyroad == true){
                	_game._boystatus = BoyStatus.WallHit;
                    GameActivity._soundMng
                            .playSoundEffect(SoundManager.Type.Die);
                    _actionTime = _game.getGameTime();
                    _diejudge.nextJudge();
                    if (_jspeed > 0) {
                        _jspeed = 0;
                    }
                    _onslide = false;

                }
            	break;
            default:
                break;
            }
        }

        // Once the hazard lies fully behind, the next one is loaded. If the character is on the
        // road and the new hazard starts ahead or is not sky road, it steps off: falling starts,
        // and a slide becomes a queued slide that resumes on landing.
        if (this.rect.left > _diejudge.getEnd()) {
            _diejudge.nextJudge();
            if(_upskyroad == true && 
            		(this.rect.right <_diejudge.getStart() || 
            		(_diejudge.getStatus() != BoyStatus.SkyRoad && _diejudge.getStatus() != BoyStatus.SkyRoadFall ))){
            	_upskyroad = false;
            	
            	if(this._jumplv == 0){
            		this._jumplv = 0.5f;
            	}
            	if(_onslide){
            		_onslide = false;
            		_needslide = true;
            	}
            }
        }

    }

    /**
     * Hit box in world coordinates, shared by update(), statusUpdate() and the shield placement in
     * draw().
     */
    RectF rect = new RectF();

    @Override
    public void draw(GL10 gl) {
    	
    	// afterimages trailing the super boy
    	if(_actSeries == _superBoy && _game._boystatus == BoyStatus.Live){
    		if(!(_game._gamepoint <_game._finalpoint + Constants.FINAL_FIX)){
    			//stop
    		}else{
    		if(_fakeFre[0]>=0 && _superfakeJudge[12]){
    			gl.glPushMatrix();
    	        gl.glColor4f(1.0f, 1.0f, 1.0f, 0.06f);
    	        	gl.glTranslatef((_left) * (1 - _game._speedScale), _bottom +  _superfakeY[12], 0);
    	        _transFake.setFrame(_superfakeFrame[12]);
    	        _transFake.draw(gl);
    	        gl.glPopMatrix();
    		}
    		
    		if(_fakeFre[1]>=0 && _superfakeJudge[9]){
    			gl.glPushMatrix();
    	        gl.glColor4f(1.0f, 1.0f, 1.0f, 0.14f);
    	        gl.glTranslatef((_left) * (1 - 0.75f* _game._speedScale ), _bottom +  _superfakeY[9], 0);
    	        _transFake.setFrame(_superfakeFrame[9]);
    	        _transFake.draw(gl);
    	        gl.glPopMatrix();    
    		}
    		
    		if(_fakeFre[2]>=0 && _superfakeJudge[6]){
    			gl.glPushMatrix();
    	        gl.glColor4f(1.0f, 1.0f, 1.0f, 0.22f);
    	        gl.glTranslatef((_left) * (1 - 0.5f * _game._speedScale), _bottom +  _superfakeY[6], 0);
    	        _transFake.setFrame(_superfakeFrame[6]);
    	        _transFake.draw(gl);
    	        gl.glPopMatrix();    
    		}
    		
    		if(_fakeFre[3]>=0 && _superfakeJudge[3]){
    			gl.glPushMatrix();
    	        gl.glColor4f(1.0f, 1.0f, 1.0f, 0.3f);
    	        gl.glTranslatef((_left) * (1 - 0.25f * _game._speedScale), _bottom +  _superfakeY[3], 0);
    	        _transFake.setFrame(_superfakeFrame[3]);
    	        _transFake.draw(gl);
    	        gl.glPopMatrix();    
    		}
    	
    		for (int i = 0; i < 5; i++) {
            	_fakeFre[i] = (_fakeFre[i]+1)% 2;
            }
    		// The GL colour persists between draws, so it is reset to opaque white before any
    		// later drawing.
    		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    	}
    	}
    	// Movement is frozen for the whole transformation. The background alpha is 5 - |5 - t/350|
    	// capped at 1, where t is _transTime: 0 at 3500, 1 by 3150, and back to 0 as t reaches 0.
    	// It therefore fades in and out over 350 ms at each end.
    	if (_transTime > 0) {
            _game._speedScale = 0;
            if(!_playTransSound){
            	GameActivity._soundMng.playSoundEffect(SoundManager.Type.TransformBG);
            	_playTransSound = true;
            }
            float i = (5.0f - (_transTime / 350.0f));
            i = Math.abs(i);
            i = 5 - i;
            if (i > 1) {
                i = 1;
            }

            gl.glColor4f(1.0f, 1.0f, 1.0f, i);
            _transbg.move(30f);
            _transbg.draw(gl);
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }

        gl.glPushMatrix();
        gl.glTranslatef(_left + _x, _bottom + _y, 0);

        // In the rocket exit without IsComplete, the sprite squashes vertically to nothing between
        // 3300 and 3360 (scale 0.5 at 3330), and draw() stops drawing it from 5500.
        if (!Constants.IsComplete && _timeFlag > 3300) {
            if (_timeFlag < 3360) {
                gl.glScalef(1, (3360 - _timeFlag) / 60.0f, 1);
            } else {
                gl.glScalef(1, 0, 1);
            }
        }

        if (_timeFlag < 5500) {
            this._actSeries.draw(gl);
        }

        // The shield is placed relative to the body, then scaled around its own centre (translate
        // to centre, scale, translate back). Its scale pulses between 0.9 and 1.1 with
        // sin(shieldtime/100).
        if (_game._shieldtime > 0) {
            gl.glTranslatef(_corLeft / 3, (rect.top - rect.bottom - this._actSeries
                    .getCurrentHeight()) / 2.0f, 0);
            gl.glTranslatef(_shield.getWidth() / 2.0f,
                    _shield.getHeight() / 2.0f, 0);
            gl.glScalef(
                    (float) (1 + Math.sin((_game._shieldtime) / 100.0f) / 10),
                    (float) (1 + Math.sin((_game._shieldtime) / 100.0f) / 10),
                    0);

            gl.glTranslatef(-_shield.getWidth() / 2.0f,-_shield.getHeight() / 2.0f, 0);
            
            // The shield fades in its last 500 ms as shieldtime/800, so 400 gives alpha 0.5; this
            // meets the steady 0.625 exactly at 500.
            if (_game._shieldtime < 500) {
                gl.glColor4f(1.0f, 1.0f, 1.0f, (_game._shieldtime) / 800.0f);
            } else {
                gl.glColor4f(1.0f, 1.0f, 1.0f, (0.5f + 0.125f));
            }

            _shield.draw(gl);

            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }

        gl.glPopMatrix();

        // The rocket appears only when IsComplete is set and the mission has one, between 3000 and
        // 5500 of the end sequence.
        if (Constants.IsComplete && _timeFlag > 3000 && _timeFlag < 5500) {
            if (_game.getMission().hasRocket) {
                gl.glPushMatrix();
                gl.glTranslatef(_rocketX - _game._gamepoint, _rocketY, 0);
                _rocket.draw(gl);
                gl.glPopMatrix();

            }
        }
        // i maps _transTime to a timeline: 3100 gives -1, 2800 gives 0, 2500 gives 1 and 1000
        // gives 6. j is the banner's vertical scale: 0.03 while i is negative, growing to 1, held
        // at 1, then shrinking as i goes from 5 to 6.
        if (_transTime > 1000 && _transTime < 3100) {
            float i = 1 - ((_transTime - 2500) / 300.0f);
            float j = i;
            if (j > 5) {
                j = 6 - j;
            } else if (j > 1) {
                j = 1;
            } else if (j < 0) {
                j = 0.03f;
            }

            // The face switches to frame 1 at i 2.5, when _transTime is 2050, the same moment its
            // brightness |2.5 - i| × 2 reaches zero.
            if (i < 2.5f) {
                _transFace.setFrame(0);
            } else {
                _transFace.setFrame(1);
            }
            gl.glPushMatrix();
            // While i is negative the banner is pushed right by up to one width, so it slides in
            // as i rises to 0.
            if(i < 0){
            	gl.glTranslatef(-i * _spebg.getWidth(), 0, 0);
            }
            gl.glTranslatef(0, _deltaY1 / 2, 0);

            gl.glScalef(1, j, 1f);
            gl.glTranslatef(0, -_spebg.getHeight() / 2.0f, 0);

            if(i > 0){
            	_spebg.move(60f);
            }
            _spebg.draw(gl);

            gl.glPushMatrix();
            
            gl.glTranslatef(_deltaX1 / 2.5f - 20.0f * i, 0, 0);
            gl.glColor4f(Math.abs(2.5f - i) * 2, Math.abs(2.5f - i) * 2,
                    Math.abs(2.5f - i) * 2, 1);
            _transFace.draw(gl);
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            gl.glPopMatrix();

            // The second layer has alpha 1 - j, so it shows only while the banner is opening or
            // closing.
            gl.glColor4f(1, 1, 1, 1 - j);
            
            if(i> 0){
            	_spebg2.move(60f);
            }
            _spebg2.draw(gl);
            gl.glColor4f(1, 1, 1, 1);

            gl.glPopMatrix();
        }
        
        if(_onstar){
        	gl.glPushMatrix();
        	gl.glTranslatef(_starX, _starY, 0);
        	// The star is drawn for only 500 ms of the 700 ms the effect lasts.
        	if(_game.getGameTime() - _starTime<500){
        		_jumpStar.draw(gl);
        	}
        	gl.glPopMatrix();
        }

        // During the last 1200 ms a ghost shrinks from scale 7 to 1, with scale = (t+200)/200, so
        // t 1000 gives 6. _deltaX keeps it centred horizontally. It is lifted only when airborne,
        // it brightens as it shrinks, and its alpha rises from 0 to 1.
        if (this._transTime > 0 && this._transTime < 1200) {

        	if(!_playDressSound && this._transTime < 900){
        		GameActivity._soundMng.playSoundEffect(SoundManager.Type.TransformDress);
        		_playDressSound = true;
        	}
            float _scale = (_transTime + 200L) / 200.0f;

            this._deltaX = _transFake.getWidth() * (_scale - 1) / 2.0f;
            if (this._y > 0) {
                this._deltaY = _transFake.getHeight() * (_scale - 1) / 2.0f;
            } else {
                this._deltaY = 0;
            }

            gl.glPushMatrix();
            
            gl.glColor4f((8 - _scale) / 8.0f, (8 - _scale) / 8.0f, (8 - _scale) / 8.0f,(1200L - this._transTime) / 1200.0f);
            gl.glTranslatef(_left + _x- _deltaX, _bottom + _y - _deltaY, 0);
            gl.glScalef(_scale, _scale, 1.0f);
            _transFake.draw(gl);
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            gl.glPopMatrix();
            _game._speedScale = 0;
            

        } else if (this._transTime <= 0 && this._ontrans) {
            if (_traslicancel) {
                _traslicancel = false;
                _onslide = false;
            }
            if (_needslide) {
                _needslide = false;
                this.slide();
            }
            this._actSeries = this._superBoy;
            _game._issuperboy = true;
            _game._shieldtime = 3000L;
            GameActivity._soundMng.playBackground();
            _game._speedScale += _game
                    .getLastSpanTime() * 2.5f / 1000.0f;
            if (_game._speedScale >= this._scaleMemo) {
                _game._speedScale = this._scaleMemo;
                this._ontrans = false;
            }
        }
    }

    /**
     * The horizontal edges follow the world position only, not _x, so a character trailing after a
     * respawn still tests at its anchor. A slide halves the height above the feet; y grows upward.
     */
    @Override
    public void getRect(RectF rect) {
        float height_ = this._actSeries.getCurrentHeight();
		
        rect.left = _game._gamepoint + _left + _corLeft;
        rect.right = _game._gamepoint+  _left + _corRight;
        rect.bottom = _bottom + _y;

        if (_onslide) {
            rect.top = _bottom + _y + height_ / 2.0f;
        } else {
            rect.top = _bottom + _y +  height_;
        }
    }

    /**
     * The order matters: the hit box is refreshed before the hazard tests, and the transformation
     * trigger runs before the countdown. The first frame of a transformation therefore starts from
     * the full 3500.
     */
    @Override
    public void update() {
        getRect(rect);
        
        this.statusUpdate();
        // All four cloth flags trigger the transformation once. _scaleMemo is set 0.1 above the
        // current scale, so the character runs faster afterwards; a death subtracts that 0.1
        // again.
        if (_game._clothStatus[0] && _game._clothStatus[1]
                && _game._clothStatus[2] && _game._clothStatus[3]&& _change==false) {
            this._transTime = 3500;
            _change = true;
            this._ontrans = true;
            _scaleMemo =  _game._speedScale+0.1f;
            GameActivity._soundMng.stopBackground();
            GameActivity._soundMng.changeBackground(1);
            GameActivity._soundMng.resetBackground();
            _game._achieve.addCollect(Achievement.Type.Translation);
            _game._mission.addCount(Mission.POWER_UP);
        }
        this._shield
                .setFrame((int) (_game.getGameTime() / 50l % 4));
        // The countdown can go below zero; draw() treats any value of 0 or less as finished.
        if (_transTime > 0) {
            _transTime -= _game.getLastSpanTime();
        }

        if (_game._gamepoint < _game._finalpoint + Constants.FINAL_FIX) {
            switch (_game._boystatus) {
            case BoyStatus.Live:
            case BoyStatus.Die:
                // The base speed climbs by 0.5 per ms of span, so a 16 ms frame adds 8. When it
                // caps at the target, _x is set to -_dieDistance for the walk-in.
                if (_game._gamebasespeed < this._speedflog) {
                    _game._gamebasespeed += 5 * _game.getLastSpanTime() * 0.1f;
                    if (_game._gamebasespeed > this._speedflog) {
                        _game._gamebasespeed = this._speedflog;
                        _x = -_dieDistance;
                    }
                }

                if (_jumplv != 0) {
                    // The take-off frame holds for 20 ms without motion. After that, gravity and
                    // position use the average of the old and new speeds; /2000 combines the
                    // halving with the ms-to-seconds conversion. Both are scaled by _speedScale,
                    // so a frozen scale also freezes the jump.
                    if (_game.getGameTime() - _actionTime < 20) {
                        this._actSeries.setFrame(4);
                        this._transFake.setFrame(4);
                        _superfakeFrame[0] = 4;
                        _superfakeY[0] = this._y;
                    } else {
                        this._actSeries.setFrame(5);
                        this._transFake.setFrame(5);
                        _superfakeFrame[0] = 5;
                        this._jspeed1 = this._jspeed;
                        this._jspeed -= this._G * _game.getLastSpanTime()
                                * _game._speedScale / 1000.0f;

                        this._y += (this._jspeed + this._jspeed1)
                                * _game.getLastSpanTime() * _game._speedScale
                                / 2000.0f;
                        // Over a gap with no shield, the landing at y 0 is skipped so the
                        // character keeps sinking into it.
                        boolean onfall = false;
                        if ( (this._diejudge.getStatus() == BoyStatus.Fall ||
                        		this._diejudge.getStatus() == BoyStatus.SkyRoadFall )&&
                                this.rect.left > this._diejudge.getStart()
                                && this.rect.right < this._diejudge.getEnd() 
                                && _game._shieldtime==0) {
                            onfall = true;
                        }
                        boolean inskyroad = false;
                        if((this._diejudge.getStatus() == BoyStatus.SkyRoad || 
                        		this._diejudge.getStatus() == BoyStatus.SkyRoadFall ||
                        		this._diejudge.getStatus() == BoyStatus.SkyRoadWall )
                        		&&
                                this.rect.right > this._diejudge.getStart()
                                && this.rect.left < this._diejudge.getEnd() ){
                        	inskyroad = true;
                        }
                        
                        // Rising to road height over a sky-road hazard puts the character on the
                        // road; while falling back below that height, it lands at _onskyroadY
                        // instead of the ground.
                        if(this._y >= this._onskyroadY && inskyroad){
                        	this._upskyroad = true;
                        }
                        
                        if(this._y < this._onskyroadY && this._upskyroad ){
                        	this._jumplv = 0;
                        	this._y = this._onskyroadY;
                        	 this._jspeed = 0;
                             if (_needslide) {
                                 this.slide();
                             }
                        }
                        
                        // Landing resets the jump state and replays any slide queued in the air.
                        if (this._y < 0 && !onfall) {
                            this._jumplv = 0;
                            this._y = 0;
                            this._jspeed = 0;
                            if (_needslide) {
                                this.slide();
                            }
                        }
                        
                        _superfakeY[0] = this._y;
                    }
                } else {
                    if (_onslide) {
                        // The pre-slide frame 6 shows for 20 ms, then frames 7 and 8 alternate
                        // every BOY_FRAME_SPEED.
                        if (_game.getGameTime() - _actionTime < 20) {
                            this._actSeries.setFrame(6);
                            this._transFake.setFrame(6);
                            _superfakeFrame[0] = 6;
                            _superfakeY[0] = this._y;
                        } else {
                            frame = (int) ((_game.getGameTime()) / Constants.BOY_FRAME_SPEED % 2);
                            this._actSeries.setFrame((frame + 7));
                            this._transFake.setFrame((frame + 7));
                            _superfakeFrame[0] = frame + 7;
                            _superfakeY[0] = this._y;
                        }
                    } else {
                        // The run cycle is timed by game time multiplied by _speedScale, so the
                        // legs pause when the scale is 0.
                        frame = (int) ((_game.getGameTime() * _game._speedScale) / Constants.BOY_FRAME_SPEED % 4);
                        
                        this._actSeries.setFrame(frame);
                        this._transFake.setFrame(frame);
                        _superfakeFrame[0] = frame;
                         _superfakeY[0] = this._y;
                        this._jspeed = 0;

                        // After a respawn the character walks from -_dieDistance to 0 at game
                        // speed, provided _game._live is not negative. Reaching 0 is what turns
                        // Die back into Live.
                        if (this._x < 0) {

                            if (_game._live >= 0) {
                                this._x += _game
                                        .getLastSpanTime() * _game._gamespeed / 1000.0f;
                            }
                        } else {
                            _game._boystatus = BoyStatus.Live;
                            this._x = 0;
                        }

                    }
                }
                
                if(_actSeries == _superBoy && _game._speedScale >= 0.5f){
                	_superfakeJudge[0] = true;
                }else{
         	   		_superfakeJudge[0] = false;
                }
                
                // Shifting from the top down copies each slot from the one before it before that
                // slot is overwritten, so slot k holds the state from k updates ago.
                for(int i = _superfakeY.length-1; i > 0; i--){
                	_superfakeFrame[i] = _superfakeFrame[i-1];
                	_superfakeY[i] = _superfakeY[i-1];
                	_superfakeJudge[i] = _superfakeJudge[i-1];
                }
                break;

            case BoyStatus.Fall:
                // Movement halts for 300 ms after falling, then the base speed ramps back as in
                // the Live case.
                if (_game.getGameTime() - _actionTime < 300) {
                    _game._gamebasespeed = 0;
                } else {
                    if (_game._gamebasespeed < this._speedflog) {
                        _game._gamebasespeed += 5 * _game.getLastSpanTime() * 0.1f;
                        if (_game._gamebasespeed > this._speedflog) {
                            _game._gamebasespeed = this._speedflog;
                        }
                    }
                }
                frame = (int) (_game.getGameTime() / Constants.BOY_FRAME_SPEED % 2);
                this._actSeries.setFrame((frame + 9));
                this._transFake.setFrame((frame + 9));

                this._jspeed1 = this._jspeed;
                // The fall uses only 0.15 of gravity and drifts back at 0.8 of game speed, then
                // respawns once the sprite is 1.5 heights below the screen bottom.
                this._jspeed -= this._G * _game.getLastSpanTime() * 0.15f / 1000.0f;

                _y += (_jspeed + _jspeed1) * _game.getLastSpanTime() / 2000.0f;
                this._x -=  (_game._gamespeed * _game.getLastSpanTime() * 0.8) / 1000.0;

                if (this._y < -this._bottom - 1.5f
                        * this._actSeries.getCurrentHeight()) {
                    this._y = 0;
                    this._jspeed = 0;
                    this._x = -_dieDistance;
                    this._playDressSound = false;
                	this._playTransSound = false;
                    _game._boystatus = BoyStatus.Die;// rebirth
                    _game.lifeLost();

                    // A death reverses the transformation: normal form, cleared cloth flags and
                    // background track 0, and the 0.1 added at the trigger is removed from the
                    // speed scale.
                    if (this._change) {
                        this._actSeries = this._normalBoy;
                        _game._issuperboy = false;
                        for (int i = 0; i < 4; i++) {
                            _game._clothStatus[i] = false;
                        }
                        this._change = false;
                        GameActivity._soundMng.stopBackground();
                        GameActivity._soundMng.changeBackground(0);
                        GameActivity._soundMng.resetBackground();
                        GameActivity._soundMng.playBackground();
                        _game._speedScale -= 0.1f;
                    }
                }
                break;
            case BoyStatus.WallHit:
            case BoyStatus.BlockHit:
                if (_game.getGameTime() - _actionTime < 300) {
                    _game._gamebasespeed = 0;
                } else {
                    if (_game._gamebasespeed < this._speedflog) {
                        _game._gamebasespeed += 5 * _game.getLastSpanTime() * 0.1f;
                        if (_game._gamebasespeed > this._speedflog) {
                            _game._gamebasespeed = this._speedflog;
                        }
                    }
                }

                // Knock frames 11 and 12 play for 150 ms each before the die frame 13, unless low
                // power began during a slide.
                if (_game.getGameTime() - _actionTime < 150 && !this._lowEnergyDieSlideFlag) {
                    this._actSeries.setFrame(11);
                    this._transFake.setFrame(11);
                } else if (_game.getGameTime() - _actionTime < 300 && !this._lowEnergyDieSlideFlag) {
                    this._actSeries.setFrame(12);
                    this._transFake.setFrame(12);
                } else {
                    this._actSeries.setFrame(13);
                    this._transFake.setFrame(13);
                }

                this._x -= _game._gamespeed * _game.getLastSpanTime() / 1000.0f;
                // The character falls back to road height if it was on the raised road, otherwise
                // to ground level, and is clamped there.
                float tempY = 0.0f;
                if(_upskyroad){
                	tempY = _onskyroadY;
                }
                
                if (_y > tempY) {
                	this._jspeed1 = this._jspeed;
                    this._jspeed -= this._G * _game.getLastSpanTime() / 1000.0f;

                    _y += (_jspeed + _jspeed1) * _game.getLastSpanTime() / 2000.0f;
                }
                
                if(_y < tempY){
                	_y = tempY;
                }

                // The respawn waits until the sprite has been pushed fully off the left edge.
                if (this._x < -this._left- this._actSeries.getCurrentWidth()) {
                    this._y = 0;
                    this._upskyroad = false;
                    this._jspeed = 0;
                    this._x = -_dieDistance;
                    
                    this._playDressSound = false;
                	this._playTransSound = false;
                    
                    _game._boystatus = BoyStatus.Die;// rebirth
                    _game.lifeLost();

                    if (this._change) {
                        this._actSeries = this._normalBoy;
                        _game._issuperboy = false;
                        for (int i = 0; i < 4; i++) {
                            _game._clothStatus[i] = false;
                        }
                        this._change = false;
                        GameActivity._soundMng.stopBackground();
                        GameActivity._soundMng.changeBackground(0);
                        GameActivity._soundMng.resetBackground();
                        GameActivity._soundMng.playBackground();
                        _game._speedScale -= 0.1f;
                    }
                }

                break;
            default:
                break;
            }
        } else {
            // Without a rocket, the character runs on at two thirds of game speed, since 1500 is
            // used instead of 1000. After 4000 the game-over flag is set, and _timeFlag jumps to
            // 6000 so this runs only once.
            if (!_game.getMission().hasRocket) {
                frame = (int) (_game.getGameTime() / 150l % 4);
                this._actSeries.setFrame(frame);
                this._timeFlag += _game.getLastSpanTime();
                this._x += _game.getLastSpanTime() * _game._gamespeed / 1500.0f;
                if (_timeFlag > 4000 && _timeFlag < 6000) {
                    _game._isgameover = true;
                    _timeFlag = 6000;
                }
            } else {
                if (!Constants.IsComplete) {
                    // The run frames last until 3120, flee frames 14 and 15 until 3240, and
                    // flee-down frame 16 until 3360; after that the last frame stays. The
                    // character moves at a quarter of base speed between 1800 and 3240.
                    if (_timeFlag < (3000 + 120)) {
                        frame = (int) (_game.getGameTime() / 150l % 4);
                    } else if (_timeFlag < (3000 + 120 + 120)) {
                        frame = (int) (_game.getGameTime() / 150l % 2);
                        frame += 14;
                    } else if (_timeFlag < (3000 + 240 + 120)) {
                        frame = 16;
                    }
                    this._actSeries.setFrame(frame);
                    this._timeFlag += _game.getLastSpanTime();

                    if (_timeFlag > (1800) && _timeFlag < (3240)) {
                        this._x += _game.getLastSpanTime()
                                * _game._gamebasespeed / 4000.0f;
                    }

                } else {
                    frame = (int) (_game.getGameTime() / 150l % 4);
                    this._actSeries.setFrame(frame);
                    this._timeFlag += _game.getLastSpanTime();

                    if (_timeFlag > (1800)) {
                        this._x += _game.getLastSpanTime()
                                * _game._gamebasespeed / 4000.0f;
                    }

                    // From 3700 the character rises one door height per 100 ms, so 3750 gives half
                    // a door height, capped at 0.9 of the door height.
                    if (_timeFlag > (1800 + 1900)) {
                        _y = _door.getHeight() * (_timeFlag - 3700) / 100.0f;
                        if (_y > (_door.getHeight() * 0.9f)) {

                            _y = _door.getHeight() * 0.9f;
                        }
                    }
                }
            }
        }

        // The shield is clamped at 0 because statusUpdate tests hazards only when _shieldtime
        // equals 0 exactly.
        if (_game._shieldtime > 0) {
            _game._shieldtime -= _game.getLastSpanTime();
          
            if (_game._shieldtime < 0) {
                _game._shieldtime = 0;
            }
        }

    }

}
