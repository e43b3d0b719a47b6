/*
 * Builds and draws an endless side-scrolling track of floor tiles, sky-road tiles, animated blocks
 * and walls, all placed by world x coordinate. update() appends one map segment at a time at the
 * _readypoint frontier whenever it comes within _predistance of the camera position
 * _game._gamepoint. Each segment records tile positions in fixed-size ring buffers, registers
 * hazard ranges with DieJudge and pickups with Food. draw() turns each stored world x into a
 * screen x, skips tiles outside the view, and renders the rest with the current level's textures.
 * A level change requested through leveltrans() is applied on the next draw() as a timed fade,
 * with the textures swapped halfway through.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.BitmapSeriesDiff;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.game.util.AlignType;
import com.nortevel.vrun.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class Step {
	/**
	 * One animated block series per level. It is indexed by the same 0..4 level value as _step,
	 * _wall and _skyroad.
	 */
	private BitmapSeriesDiff[] _block = new BitmapSeriesDiff[5]; // 東西

	private Bitmap[] _step = new Bitmap[5]; // 地板

	private Bitmap[] _wall = new Bitmap[5]; // 牆壁

	private Bitmap[] _skyroad = new Bitmap[5]; // 天梯

	/**
	 * The textures actually drawn. stepInit() sets them, and draw() swaps them halfway through a
	 * level fade.
	 */
	private BitmapSeriesDiff _curblock;

	private Bitmap _curstep;

	private Bitmap _curwall;

	private Bitmap _curskyroad;

	private Game _game;

	private float _x;

	/**
	 * _lctime counts down from 400 after a level change. _blockFrameTime adds up elapsed time
	 * until the next block animation frame at 100. Both use the units of getLastSpanTime().
	 */
	private long _lctime = 0, // 換地圖倒數
			_blockFrameTime = 0;

	private DieJudge _diejudge;

	private Food _food;

	/**
	 * How far ahead of _gamepoint track is generated. It is also the unit for the start zone and
	 * the end zone near _finalpoint.
	 */
	private float _predistance;

	private float _screenLength;

	/**
	 * _width is the floor tile width, and every segment is laid out in multiples of it. _width1
	 * and _width2 are used only to cull blocks and walls in draw(). The Y values are fixed
	 * vertical offsets for blocks, walls and sky roads.
	 */
	private float _width,
			_width1,
			_width2,
			_blockY,
			_wallY,
			_skyroadY;

	/**
	 * _curlevel is the level being shown and _tranlevel the requested one; draw() starts a fade
	 * when they differ. mapCPMRate is the per-minute drift applied to the map group weights in
	 * update().
	 */
	private int _curlevel,
			_tranlevel,
			mapCPMRate = 0;

	/**
	 * _judge is set to false by hazardous segments, which forces the next segment to be Safe or
	 * Basic. _goal makes the goal handling run at most once.
	 */
	private boolean _judge = true,
			_goal = false;

	/**
	 * World x where the next segment starts. Only mapAdd() moves it, always forward.
	 */
	private float _readypoint = 0;

	/**
	 * Ring buffers of world x positions; -1000 marks a slot that has never been filled. Once a
	 * buffer wraps, the oldest position is overwritten.
	 */
	private float[] _stepX = new float[15],
			_skyroadX = new float[15],
			_BlockX = new float[10],
			_WallX = new float[10];

	/**
	 * MapLvN is the first id of group N and MapNLength is the number of variants in it. For
	 * example, typeID 47 gives 47 % 5 + 10 = 12 in group 1. Basic and Safe are ids 0 and 1.
	 */
	private static final int
	MapLv1 = 10, MapLv2 = 20, MapLv3 = 30, MapLv4 = 40, MapLv5 = 50, MapLv6 = 60,

	Map1Length = 5, Map2Length = 3, Map3Length = 5, Map4Length = 4,
			Map5Length = 5, Map6Length = 2,

			SafeLength = 4, Basic = 0, Safe = 1;

	// next free slot in each ring buffer
	private int _stepPoint = 0,
			_blockPoint = 0,
			_wallPoint = 0,
			_skyroadPoint = 0;

	/**
	 * Frame id lists for the block series; only the level 0 block has more than one frame.
	 */
	private static final int BLOCK1_IDS[] = { GLTextures.BLOCK1_1, GLTextures.BLOCK1_2, GLTextures.BLOCK1_3, GLTextures.BLOCK1_4 },
			BLOCK2_IDS[] = { GLTextures.BLOCK2 }, BLOCK3_IDS[] = { GLTextures.BLOCK3 },
			BLOCK4_IDS[] = { GLTextures.BLOCK4 }, BLOCK5_IDS[] = { GLTextures.BLOCK5 };

	/**
	 * Needs GL textures, a Game whose mission is already set (stepInit() reads it), and the
	 * DieJudge and Food that segments report into.
	 */
	public Step(Game game, GLTextures gl, DieJudge diejudge, Food food) {
		_game = game;
		_diejudge = diejudge;
		_food = food;

		// 先把step點預設成-1000
		for (int i = 0; i < _stepX.length; i++) {
			// 先設定到畫面外
			_stepX[i] = -1000;
		}
		for (int i = 0; i < _skyroadX.length; i++) {
			// 先設定到畫面外
			_skyroadX[i] = -1000;
		}
		for (int i = 0; i < _BlockX.length; i++) {
			// 先設定到畫面外
			_BlockX[i] = -1000;
		}
		for (int i = 0; i < _WallX.length; i++) {
			// 先設定到畫面外
			_WallX[i] = -1000;
		}

		CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;

		// 1.2 times the game length of a 480-unit screen width, so segments are built a little
		// beyond the right edge.
		_predistance = 1.2f * coordMapper.genGameLengthX(480);

		_block[0] = new BitmapSeriesDiff(gl, BLOCK1_IDS, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.Bottom);
		_block[1] = new BitmapSeriesDiff(gl, BLOCK2_IDS, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.Bottom);
		_block[2] = new BitmapSeriesDiff(gl, BLOCK3_IDS, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.Bottom);
		_block[3] = new BitmapSeriesDiff(gl, BLOCK4_IDS, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.Bottom);
		_block[4] = new BitmapSeriesDiff(gl, BLOCK5_IDS, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.Bottom);

		// 載地圖種類
		_step[0] = new Bitmap(gl, GLTextures.LV1_ROAD, ScaleType.KeepRatio);
		_wall[0] = new Bitmap(gl, GLTextures.LV1_WALL, ScaleType.KeepRatio);
		_skyroad[0] = new Bitmap(gl, GLTextures.LV1_SKYROAD, ScaleType.KeepRatio);
		_step[1] = new Bitmap(gl, GLTextures.LV2_ROAD, ScaleType.KeepRatio);
		_wall[1] = new Bitmap(gl, GLTextures.LV2_WALL, ScaleType.KeepRatio);
		_skyroad[1] = new Bitmap(gl, GLTextures.LV2_SKYROAD, ScaleType.KeepRatio);
		_step[2] = new Bitmap(gl, GLTextures.LV3_ROAD, ScaleType.KeepRatio);
		_wall[2] = new Bitmap(gl, GLTextures.LV3_WALL, ScaleType.KeepRatio);
		_skyroad[2] = new Bitmap(gl, GLTextures.LV3_SKYROAD, ScaleType.KeepRatio);
		_step[3] = new Bitmap(gl, GLTextures.LV4_ROAD, ScaleType.KeepRatio);
		_wall[3] = new Bitmap(gl, GLTextures.LV4_WALL, ScaleType.KeepRatio);
		_skyroad[3] = new Bitmap(gl, GLTextures.LV4_SKYROAD, ScaleType.KeepRatio);
		_step[4] = new Bitmap(gl, GLTextures.LV5_ROAD, ScaleType.KeepRatio);
		_wall[4] = new Bitmap(gl, GLTextures.LV5_WALL, ScaleType.KeepRatio);
		_skyroad[4] = new Bitmap(gl, GLTextures.LV5_SKYROAD, ScaleType.KeepRatio);

		// Right culling edge used by draw().
		_screenLength = coordMapper.genGameLengthX(480);

		// Measured once from the level 0 textures and used as the layout pitch for every level,
		// whichever level is shown.
		_width = _step[0].getWidth();
		_width1 = _block[0].getWidth();
		_width2 = _wall[0].getWidth();

		// Blocks stand at 98% of the floor height, so they overlap its top edge slightly.
		_blockY = _step[0].getHeight() * .98f;
		_wallY = coordMapper.genGameLength(Constants.WALL_Y_FIX);
		_skyroadY = coordMapper.genGameLength(Constants.SKYROAD_Y_FIX);
		stepInit();
	}

	/**
	 * firstMap indexes the five-element texture arrays, so it must be 0..4. Setting _tranlevel
	 * equal to _curlevel means no fade starts. Positions, _readypoint and the ring buffers are not
	 * reset here.
	 */
	public void stepInit() {
		int first = _game.getMission().firstMap;
		_curstep = _step[first];
		_curwall = _wall[first];
		_curblock = _block[first];
		_curskyroad = _skyroad[first];
		_curlevel = first;
		_tranlevel = first;
		mapCPMRate = _game.getMission().mapRateChangePerMin;
	}

	/**
	 * Only records the target level; draw() performs the switch and the fade.
	 */
	public void leveltrans(int level) {
		_tranlevel = level;
	}

	public void draw(GL10 gl) {

		// A new level restarts the 400 countdown even if a fade is already running.
		if (_tranlevel != _curlevel) {
			_lctime = 400;
			_curlevel = _tranlevel;
		}
		if (_lctime != 0) {
			// Clamp at zero so the fade ends at exactly full opacity.
			_lctime -= _game.getLastSpanTime();
			if (_lctime < 0) {
				_lctime = 0;
			}
			// Textures switch once half the countdown is left, which is the point where alpha
			// reaches 0.
			if (_lctime < 200) {
				_curstep = _step[_curlevel];
				_curwall = _wall[_curlevel];
				_curblock = _block[_curlevel];
				_curskyroad = _skyroad[_curlevel];
			}
		}

		for (int i = 0; i < _stepX.length; i++) {
			/* 如果畫面內則畫出，否則探限模組繼續尋找有用的step */
			_x = _stepX[i] - _game._gamepoint;
			if (_x > -_width && _x < _screenLength) {
				gl.glPushMatrix();
				gl.glTranslatef((_x), 0, 0);
				// Alpha |1 - _lctime/200| goes 400→1, 300→0.5, 200→0, 100→0.5, 0→1. The old
				// texture fades out and the new one fades in.
				gl.glColor4f(1, 1, 1, Math.abs(1 - _lctime / 200f));
				_curstep.draw(gl);
				// Restore opaque white so later draws are not tinted by the fade.
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
			}
		}

		// --------------------------------------------------------------------------------

		for (int i = 0; i < _skyroadX.length; i++) {
			/* 如果畫面內則畫出，否則探限模組繼續尋找有用的step */
			_x = _skyroadX[i] - _game._gamepoint;
			if (_x > -_width && _x < _screenLength) {
				gl.glPushMatrix();
				// Sky roads use the floor width for culling and sit at _skyroadY.
				gl.glTranslatef((_x), _skyroadY, 0);
				gl.glColor4f(1, 1, 1, Math.abs(1 - _lctime / 200f));
				_curskyroad.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
			}
		}

		// --------------------------------------------------------------------------------

		for (int i = 0; i < _BlockX.length; i++) {
			/* 如果畫面內則畫出，否則探限模組繼續尋找有用的step */
			_x = _BlockX[i] - _game._gamepoint;
			// Blocks are culled by their own width and drawn without the fade alpha.
			if (_x > -_width1 && _x < _screenLength) {
				gl.glPushMatrix();
				gl.glTranslatef((_x), _blockY, 0);
				_curblock.draw(gl);
				gl.glPopMatrix();
			}
		}
		// --------------------------------------------------------------------------------

		for (int i = 0; i < _WallX.length; i++) {
			/* 如果畫面內則畫出，否則探限模組繼續尋找有用的step */
			_x = _WallX[i] - _game._gamepoint;
			// Walls are culled by _width2 and use the same fade as the floor.
			if (_x > -_width2 && _x < _screenLength) {
				gl.glPushMatrix();
				gl.glTranslatef((_x), _wallY, 0);
				gl.glColor4f(1, 1, 1, Math.abs(1 - _lctime / 200f));
				_curwall.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
			}
		}
	}

	/**
	 * Overwrites the oldest of the 15 slots. Only the 15 most recent floor tiles exist, so they
	 * must have scrolled off screen before being reused.
	 */
	private void stepAdd(float readypoint) {
		// 把新的step放入，以及將stepPoint下移
		_stepX[_stepPoint] = readypoint;
		_stepPoint = (_stepPoint + 1) % _stepX.length;
	}

	private void skyroadAdd(float readypoint) {
		// 把新的step放入，以及将stepPoint下移
		_skyroadX[_skyroadPoint] = readypoint;
		// Same ring pattern with 15 sky road slots.
		_skyroadPoint = (_skyroadPoint + 1) % _skyroadX.length;
	}

	private void blockAdd(float readypoint) {
		// 把新的step放入，以及將stepPoint下移
		_BlockX[_blockPoint] = readypoint;
		// Ring of 10 block slots.
		_blockPoint = (_blockPoint + 1) % _BlockX.length;
		// The hit range runs from the block's left edge across the current level's block width,
		// taken when the block is added.
		_diejudge.add(readypoint, readypoint + _curblock.getWidth(), BoyStatus.BlockHit);
	}

	private void wallAdd(float readypoint) {
		// 把新的step放入，以及将stepPoint下移
		_WallX[_wallPoint] = readypoint;
		_wallPoint = (_wallPoint + 1) % _WallX.length;
		// Wall hit range, from the left edge across the current wall width.
		_diejudge.add(readypoint, readypoint + _curwall.getWidth(), BoyStatus.WallHit);
	}

	/**
	 * Lays out one segment starting at _readypoint in whole tile widths, then moves _readypoint
	 * past it. Tiles without a stepAdd are gaps, usually registered as Fall ranges. An id with no
	 * case adds nothing and leaves _readypoint unchanged.
	 */
	private void mapAdd(int map) {
		switch (map) {
		case Basic:
			stepAdd(_readypoint);
			_readypoint += _width;
			break;
		case Safe:
			stepAdd(_readypoint);
			_food.add(_readypoint, 10);
			_readypoint += _width;
			break;
		case 2:
			stepAdd(_readypoint);
			_food.add(_readypoint, 10);
			_readypoint += _width;
			break;

		case 3: // Map//OneField /
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			_food.add(_readypoint, 11);
			_food.add(_readypoint + _width, 12);
			_food.add(_readypoint + _width * 2, 13);
			_readypoint += _width * 3;
			_judge = false;
			break;
		case 4: // Map//Basic2
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			_food.add(_readypoint, 14);
			_food.add(_readypoint + _width, 16);
			_food.add(_readypoint + _width * 2, 15);
			_readypoint += _width * 3;
			break;
		case 10: // Map//Level10
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			// Centers the block on the middle tile. For example, with _width 100 and block width
			// 40, x = _readypoint + 100 + 30.
			float x = _readypoint + _width + (_curstep.getWidth() - _curblock
					.getWidth()) / 2;
			blockAdd(x);
			_food.add(_readypoint, 14);
			_food.add(_readypoint + _width, 16);
			_food.add(_readypoint + _width * 2, 15);
			_readypoint += _width * 3;
			break;
		case 11: // Map//Level11
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width * 2);
			x = _readypoint + _width;
			// The middle tile gets no floor and is registered as a one-tile Fall range.
			_diejudge.add(x, x + _width, BoyStatus.Fall);
			_food.add(_readypoint, 14);
			_food.add(_readypoint + _width, 16);
			_food.add(_readypoint + _width * 2, 15);
			_readypoint += _width * 3;
			break;
		case 12: // Map//Level12
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			// Centers a wall on the first tile.
			x = _readypoint + (_width - _curwall.getWidth()) / 2;
			wallAdd(x);
			_food.add(_readypoint, 34);
			_food.add(_readypoint + _width, 10);
			_readypoint += _width * 2;
			break;
		case 13: // Map//Level13
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			// Two walls, each centered on one of the first two tiles.
			x = _readypoint + (_width - _curwall.getWidth()) / 2;
			wallAdd(x);
			x += _width;
			wallAdd(x);
			_food.add(_readypoint, 34);
			_food.add(_readypoint + _width, 34);
			_food.add(_readypoint + _width * 2, 10);
			_readypoint += _width * 3;
			break;
		case 14: // Map//Level14
			x = _readypoint;
			// The whole three-tile segment has no floor and forms a single Fall range.
			_diejudge.add(x, x + _width * 3, BoyStatus.Fall);
			// One chance in three of the alternate food set.
			if (_game.getRandom().nextInt(3) == 0) {
				_food.add(_readypoint, 30);
				_food.add(_readypoint + _width, 31);
				_food.add(_readypoint + _width * 2, 32);
			} else {
				_food.add(_readypoint, 11);
				_food.add(_readypoint + _width, 12);
				_food.add(_readypoint + _width * 2, 13);
			}
			_readypoint += _width * 3;
			_judge = false;
			break;

		// 天梯
		// Step
		case 20: // Level20
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			stepAdd(_readypoint + _width * 3);
			stepAdd(_readypoint + _width * 4);

			// Skyroad
			x = _readypoint + _width;
			skyroadAdd(x);
			skyroadAdd(x + _width);
			skyroadAdd(x + _width * 2);
			_diejudge.add(x, x + _width * 3, BoyStatus.SkyRoad);

			_food.add(_readypoint, 37);
			_food.add(_readypoint + _width, 35);
			_food.add(_readypoint + _width * 2, 35);
			_food.add(_readypoint + _width * 3, 35);
			_food.add(_readypoint + _width * 4, 36);
			_readypoint += _width * 5;
			_judge = false;
			break;
		case 21: // Level21
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			stepAdd(_readypoint + _width * 3);
			stepAdd(_readypoint + _width * 4);

			// Skyroad
			x = _readypoint + _width;
			skyroadAdd(x);
			skyroadAdd(x + _width);
			skyroadAdd(x + _width * 2);
			_diejudge.add(x, x + _width * 3, BoyStatus.SkyRoad);

			_food.add(_readypoint, 38);
			_food.add(_readypoint + _width, 34);
			_food.add(_readypoint + _width * 2, 34);
			_food.add(_readypoint + _width * 3, 34);
			_food.add(_readypoint + _width * 4, 39);
			_readypoint += _width * 5;
			_judge = false;
			break;
		case 22: // Level22
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 3);

			x = _readypoint + (_width - _curwall.getWidth()) / 2;
			wallAdd(x);
			// Even odds: tile 3 either gets floor with a centered block or stays a one-tile Fall
			// gap.
			if (_game.getRandom().nextInt(2) == 0) {
				stepAdd(_readypoint + _width * 2);
				x = _readypoint + _width * 2 + (_curstep.getWidth() - _curblock
						.getWidth()) / 2;
				blockAdd(x);
			} else {
				x = _readypoint + _width * 2;
				_diejudge.add(x, x + _width, BoyStatus.Fall);
			}
			_food.add(_readypoint, 34);
			_food.add(_readypoint + _width, 14);
			_food.add(_readypoint + _width * 2, 16);
			_food.add(_readypoint + _width * 3, 15);
			_readypoint += _width * 4;
			break;

		// Map.Map3
		case 30: // Map//Item5 left
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			// Block centered on the third tile.
			x = _readypoint + _width * 2 + (_width - _curblock.getWidth()) / 2;
			blockAdd(x);
			_food.add(_readypoint, 11);
			_food.add(_readypoint + _width, 12);
			_food.add(_readypoint + _width * 2, 13);
			_readypoint += _width * 3;
			_judge = false;
			break;
		case 31: // Map//Level31
			stepAdd(_readypoint);
			// Floor only at the two ends; the sky road over the gap is registered as SkyRoadFall.
			stepAdd(_readypoint + _width * 4);
			// Skyroad
			x = _readypoint + _width;
			skyroadAdd(x);
			skyroadAdd(x + _width);
			skyroadAdd(x + _width * 2);
			_diejudge.add(x, x + _width * 3, BoyStatus.SkyRoadFall);

			_food.add(_readypoint, 37);
			_food.add(_readypoint + _width, 35);
			_food.add(_readypoint + _width * 2, 35);
			_food.add(_readypoint + _width * 3, 35);
			_food.add(_readypoint + _width * 4, 36);
			_readypoint += _width * 5;
			_judge = false;
			break;
		case 32: // Map//Level31_2
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			stepAdd(_readypoint + _width * 4);
			// Skyroad
			x = _readypoint + _width;
			skyroadAdd(x);
			skyroadAdd(x + _width);
			skyroadAdd(x + _width * 2);
			// The first two sky road tiles have floor below (SkyRoad); the third has none
			// (SkyRoadFall).
			_diejudge.add(x, x + _width * 2, BoyStatus.SkyRoad);
			_diejudge.add(x + _width * 2, x + _width * 3, BoyStatus.SkyRoadFall);

			_food.add(_readypoint, 37);
			_food.add(_readypoint + _width, 35);
			_food.add(_readypoint + _width * 2, 35);
			_food.add(_readypoint + _width * 3, 35);
			_food.add(_readypoint + _width * 4, 36);
			_readypoint += _width * 5;
			_judge = false;
			break;
		case 33: // Map//Level32
		case 34: // Map//Level32
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			stepAdd(_readypoint + _width * 3);
			stepAdd(_readypoint + _width * 4);
			// Skyroad
			x = _readypoint + _width;
			skyroadAdd(x);
			skyroadAdd(x + _width);
			skyroadAdd(x + _width * 2);
			// The full sky road is SkyRoadWall, and a wall is placed at the start of tile 5, right
			// after the sky road ends.
			_diejudge.add(x, x + _width * 3, BoyStatus.SkyRoadWall);

			wallAdd(x + _width * 3);

			_food.add(_readypoint, 38);
			_food.add(_readypoint + _width, 34);
			_food.add(_readypoint + _width * 2, 34);
			_food.add(_readypoint + _width * 3, 34);
			_food.add(_readypoint + _width * 4, 34);
			_readypoint += _width * 5;
			_judge = false;
			break;
		// Map.Map4
		case 40: // Map//Level40
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 3);

			// Block centered on tile 2, followed by a Fall gap on tile 3.
			x = _readypoint + _width + (_width - _curblock.getWidth()) / 2;
			blockAdd(x);

			x = _readypoint + _width * 2;
			_diejudge.add(x, x + _width, BoyStatus.Fall);

			_food.add(_readypoint, 14);
			_food.add(_readypoint + _width * 1, 16);
			_food.add(_readypoint + _width * 2, 15);
			_food.add(_readypoint + _width * 3, 33);

			_readypoint += _width * 4;
			_judge = false;
			break;
		case 41: // Map//Level41
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);

			x = _readypoint + (_width - _curwall.getWidth()) / 2;
			wallAdd(x);
			x = _readypoint + _width + (_width - _curwall.getWidth()) / 2;
			wallAdd(x);

			x = _readypoint + _width * 2;
			// Two tiles, each with a centered wall, are followed by a two-tile Fall gap.
			_diejudge.add(x, x + _width * 2, BoyStatus.Fall);

			_food.add(_readypoint, 34);
			_food.add(_readypoint + _width * 1, 34);
			_food.add(_readypoint + _width * 2, 10);
			_food.add(_readypoint + _width * 3, 10);

			_readypoint += _width * 4;
			_judge = false;
			break;
		case 42: // Map//Level42
			stepAdd(_readypoint);

			x = _readypoint + (_width - _curwall.getWidth()) / 2;
			wallAdd(x);

			x = _readypoint + _width;
			// Tiles 2 and 3 are a single Fall range.
			_diejudge.add(x, x + _width * 2, BoyStatus.Fall);

			_food.add(_readypoint, 34);
			_food.add(_readypoint + _width * 1, 10);
			_food.add(_readypoint + _width * 2, 10);

			_readypoint += _width * 3;
			_judge = false;
			break;
		case 43: // Map//Level43
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);

			x = _readypoint + (_width - _curblock.getWidth()) / 2;
			blockAdd(x);

			x = _readypoint + _width * 2 + (_width - _curblock
					.getWidth()) / 2;
			blockAdd(x);

			_food.add(_readypoint, 11);
			_food.add(_readypoint + _width, 12);
			_food.add(_readypoint + _width * 2, 13);

			_readypoint += _width * 3;
			_judge = false;
			break;
		// Map.Map5
		case 50: // Map//Item3
		case 51: // Map//Item
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			x = _readypoint + _width * 2;
			// Two floor tiles and then a three-tile Fall gap.
			_diejudge.add(x, x + _width * 3, BoyStatus.Fall);
			_food.add(_readypoint, 11);
			_food.add(_readypoint + _width, 12);
			_food.add(_readypoint + _width * 2, 13);
			_food.add(_readypoint + _width * 3, 10);
			_food.add(_readypoint + _width * 4, 10);
			_readypoint += _width * 5;
			_judge = false;
			break;
		case 52: // Map//Level52
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			stepAdd(_readypoint + _width * 3);
			stepAdd(_readypoint + _width * 4);

			// Block centered on tile 4 of five.
			x = _readypoint + _width * 3 + (_width - _curblock.getWidth()) / 2;
			blockAdd(x);

			_food.add(_readypoint, 11);
			_food.add(_readypoint + _width, 12);
			_food.add(_readypoint + _width * 2, 13);
			_food.add(_readypoint + _width * 3, 16);
			_food.add(_readypoint + _width * 4, 15);

			_readypoint += _width * 5;
			_judge = false;
			break;
		case 53:
		case 54: // Map//Level53
			stepAdd(_readypoint); // 1
			stepAdd(_readypoint + _width); // 2
			stepAdd(_readypoint + _width * 2); // 3
			stepAdd(_readypoint + _width * 3); // 4

			// Block centered on tile 3 of four.
			x = _readypoint + _width * 2 + (_width - _curblock.getWidth()) / 2;
			blockAdd(x);

			_food.add(_readypoint, 14);
			_food.add(_readypoint + _width, 16);
			_food.add(_readypoint + _width * 2, 16);
			_food.add(_readypoint + _width * 3, 15);
			_readypoint += _width * 4;
			_judge = false;
			break;

		// Map.Map6
		case 60: // Map//Level60
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			stepAdd(_readypoint + _width * 4);

			// Skyroad
			x = _readypoint + _width;
			skyroadAdd(x);
			skyroadAdd(x + _width);
			skyroadAdd(x + _width * 2);
			// Same layout as case 32: SkyRoad over floor, then SkyRoadFall over the gap at tile 4.
			_diejudge.add(x, x + _width * 2, BoyStatus.SkyRoad);
			_diejudge.add(x + _width * 2, x + _width * 3, BoyStatus.SkyRoadFall);

			_food.add(_readypoint, 38);
			_food.add(_readypoint + _width, 34);
			_food.add(_readypoint + _width * 2, 34);
			_food.add(_readypoint + _width * 3, 34);
			_food.add(_readypoint + _width * 4, 39);
			_readypoint += _width * 5;
			_judge = false;
			break;
		case 61: // Map//Level61
			stepAdd(_readypoint);
			stepAdd(_readypoint + _width);
			stepAdd(_readypoint + _width * 2);
			stepAdd(_readypoint + _width * 3);
			stepAdd(_readypoint + _width * 4);

			// Skyroad
			x = _readypoint + _width;
			skyroadAdd(x);
			skyroadAdd(x + _width);
			skyroadAdd(x + _width * 2);
			// Same layout as cases 33/34, with a different food set.
			_diejudge.add(x, x + _width * 3, BoyStatus.SkyRoadWall);

			wallAdd(x + _width * 3);

			_food.add(_readypoint, 37);
			_food.add(_readypoint + _width, 35);
			_food.add(_readypoint + _width * 2, 35);
			_food.add(_readypoint + _width * 3, 35);
			_food.add(_readypoint + _width * 4, 34);
			_readypoint += _width * 5;
			_judge = false;
			break;

		}
	}

	/**
	 * Called each frame. It advances the block animation and adds at most one segment per call.
	 */
	public void update() {
		_blockFrameTime += _game.getLastSpanTime();
		if (_blockFrameTime > 100) {
			// Subtracting 100 rather than resetting keeps the leftover time, so the frame rate
			// stays steady over uneven frames.
			_blockFrameTime -= 100;
			_curblock.nextFrame();

		}

		// Build only when the frontier is within _predistance of the camera.
		if (_readypoint < _game._gamepoint + _predistance) {
			// End zone starting 3 predistances before _finalpoint. With _predistance 100 and
			// _finalpoint 1000, a frontier in 700..850 gets Safe and from 850 on gets Basic.
			if (_readypoint > _game._finalpoint - _predistance * 3) {
				if (_readypoint < _game._finalpoint - _predistance * 1.5f)

					mapAdd(Safe);
				else
					mapAdd(Basic);

				// Fires once, when the camera passes _finalpoint - 1.5 × _predistance.
				if (!_goal
						&& _game._gamepoint > _game._finalpoint
								- _predistance * 1.5f) {
					_game.speAdd(0, 0, Special.GOAL);

					GameActivity._soundMng
							.playSoundEffect(SoundManager.Type.FireCrackers);
					_game._achieve
							.perfectCompleteAchieveCheck(Constants.GameMode);
					_game._mission.goalCheck();
					_goal = true;

				}

			} else {
				// A fixed segment is chosen while the boy is not Live, during the first
				// _predistance of track, or right after a hazardous segment.
				if (_game._boystatus != BoyStatus.Live || _readypoint < _predistance
						|| !_judge) { // 死亡中安全圖
					// Safe only when Live and past the start zone; otherwise Basic. Resetting
					// _judge lets the next segment be random.
					if (_game._boystatus == BoyStatus.Live && _readypoint > _predistance)
						mapAdd(Safe);
					else
						mapAdd(Basic);
					_judge = true;
				} else {

					int fixRate = 0;
					int tempRate = fixRate;

					// Percent roll: about mapRate[0] / _speedScale percent of segments are general
					// maps 1..4.
					if (_game.getRandom().nextInt(100) < _game.getMission().mapRate[0]
							/ _game._speedScale
							+ fixRate) // 一般地圖
						mapAdd(_game.getRandom().nextInt(4) + 1);
					else {
						// Cumulative bands out of 1000, where each mapRate[1..5] widens the
						// running threshold. typeID then picks a variant inside the chosen group.
						int mapRate = _game.getRandom().nextInt(1000);
						int typeID = _game.getRandom().nextInt(100);
						// shift of the map rates over play time
						float MCR = (mapCPMRate * _game.getGameTime() / 60000f);

						tempRate += _game.getMission().mapRate[1] - MCR;
						if (mapRate < tempRate)
							mapAdd(typeID % Map1Length + MapLv1);

						else if (mapRate < (tempRate += _game.getMission().mapRate[2]
								- MCR))
							mapAdd(typeID % Map2Length + MapLv2);

						else if (mapRate < (tempRate += _game.getMission().mapRate[3]))
							mapAdd(typeID % Map3Length + MapLv3);

						else if (mapRate < (tempRate += _game.getMission().mapRate[4]
								+ MCR))
							mapAdd(typeID % Map4Length + MapLv4);

						else if (mapRate < (tempRate += _game.getMission().mapRate[5]
								+ MCR))
							mapAdd(typeID % Map5Length + MapLv5);

						else if (_game.getMission().mapRate[6] != 0) {
							// Group 6 takes the remainder only when its rate is non-zero.
							// Otherwise nothing is added, _readypoint stays put, and the roll
							// repeats on the next update.
							mapAdd(typeID % Map6Length + MapLv6);
						}
					}

				}
			}
		}
	}

}
