/*
 * Touch buttons defined as rectangles in unscaled coordinates. init() converts them through the
 * coordinate mapper into screen-space rectangles. Hit tests walk a panel array in order and return
 * the first rectangle that contains the point. Each constant also carries a pressed flag, shared
 * program-wide, that controls set and reset.
 */
package com.nortevel.game.control;

import android.graphics.RectF;

import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;

public enum GameKey {
	/**
	 * Arguments are left, right, top, bottom, not RectF's left, top, right, bottom order: Pause
	 * spans x 380 to 480 and y 0 to 100.
	 */
	Pause(380, 480, 0, 100),
	Left(0, 235, 105, 320),
	Right(245, 480, 105, 320),
	
	Menu(89, 178, 230, 268),
	Retry(185, 274, 230, 268),
	Resume(282, 371, 230, 268),
	
	QuickPlay1(50, 90, 154, 193),
	QuickPlay2(130, 170, 154, 193),
	QuickPlay3(130, 170, 224, 263),
	QuickPlay4(215, 255, 224, 263),
	QuickPlay5(215, 255, 154, 193),
	QuickPlay6(215, 255, 84, 123),
	QuickPlay7(300, 340, 84, 123),
	QuickPlay8(300, 340, 193, 232),
	QuickPlay9(390, 430, 193, 232),
	QuickPlay10(390, 430, 123, 162),
	
	;
	
	/** 游戏中的按钮list */
	public final static GameKey[] PANEL_GAME = { Left,Right , Pause};
	/** 暂停时的按钮list */
	public final static GameKey[] PANEL_CONFIRM = { Menu, Retry, Resume};
	/**
	 * This order fixes the ids returned by getQuickplayPressID: QuickPlay1 is 0 and QuickPlay10 is
	 * 9.
	 */
	public final static GameKey[] PANEL_QUICK_PLAY = { QuickPlay1, QuickPlay2, QuickPlay3, QuickPlay4, QuickPlay5,  QuickPlay6, QuickPlay7, QuickPlay8, QuickPlay9, QuickPlay10};
	
	GameKey(float left,float right, float top, float bottom){
		this._left = left;
		this._right = right;
		this._top = top;
		this._bottom = bottom;
	}
	
	private boolean isPressed;

	public boolean isPressed(){
		return isPressed;
	}

	public void set(){
		isPressed = true;
	}
	
	public boolean isResetJustNow(){
		return false;
	}

	public void reset(){
		if ( isPressed ) {
			isPressed = false;
		}
	}
	
	private RectF _rect = new RectF();
	/** 未缩放的坐标, 由init()映射到_rect */
	private float _left,_right,_top,_bottom;

	/**
	 * X edges use genGameLengthX and Y edges use genGameLength. Before this runs, each _rect is
	 * empty and contains() returns false.
	 */
	public static void init(){
		CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
		GameKey[] btns = GameKey.values();
		for (GameKey btn : btns) {
			btn._rect.left   = coordMapper.genGameLengthX(btn._left);
			btn._rect.right  = coordMapper.genGameLengthX(btn._right);
			btn._rect.top    = coordMapper.genGameLength( btn._top);
			btn._rect.bottom = coordMapper.genGameLength(btn._bottom);
		}
	}
	
	public boolean isContains(float x,float y){
		return this._rect.contains(x, y);
	}
	
	/**
	 * Returns null when nothing matches. RectF.contains includes the left and top edges but
	 * excludes the right and bottom ones. In unscaled terms, Left ends at 235 and Right starts at
	 * 245, so a touch in that gap hits neither.
	 */
	public static GameKey get( float x, float y, GameKey[] candidates) {
		for ( int i=0;i<candidates.length;i++) {
			GameKey btn = candidates[i];
			if (btn._rect.contains(x, y)) {
				return btn;
			}
		}
		return null;
	}

	/**
	 * Same search as get, but returns the array index, or -1 when nothing matches.
	 */
	public static int getQuickplayPressID( float x, float y, GameKey[] candidates) {
		for ( int i=0;i<candidates.length;i++) {
			GameKey btn = candidates[i];
			if (btn._rect.contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Searches in declaration order, so overlapping keys resolve to the earlier one. Menu (89 to
	 * 178, 230 to 268) lies inside Left, so a touch there returns Left.
	 */
	public static GameKey get( float x,float y){
		return get( x, y, GameKey.values());
	}
}
