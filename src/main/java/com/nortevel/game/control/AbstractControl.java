/*
 * Sends each touch event to one state handler in priority order: quickplay selection, then the
 * loading screen (any touch-down starts the game), then the pause panel, and otherwise the
 * subclass's controlImpl. Subclasses turn pointers into onKeyDown/onKeyUp calls with a slot index.
 * _pressedKeys remembers which key each slot pressed, so its release runs the matching action.
 * Whether the left or right button jumps depends on _isSwap, which is read once from preferences.
 */
package com.nortevel.game.control;

import android.content.Context;
import android.view.MotionEvent;

import com.nortevel.game.global.Constants;
import com.nortevel.vrun.GameActivity;
import com.nortevel.vrun.game.Game;
import com.nortevel.vrun.game.Preference;

public abstract class AbstractControl {
	protected Game _game;
	protected GameActivity _gameactivity;
	protected Context _context;

	public AbstractControl(Game game, GameActivity context){
		_game = game;
		_gameactivity = context;
		// Scales every button rectangle; hit tests in control() only match after this has run.
		GameKey.init();
		_context = context;
		// Read only here, so a changed preference takes effect only in a newly built control.
		_isSwap = Preference.getJSButton(_gameactivity);
	}

	/**
	 * Slots 0 and 1, one per tracked pointer; onPressPause always uses slot 0, and an index of 2
	 * or more throws.
	 */
	protected GameKey[] _pressedKeys = new GameKey[2];

	public void control(MotionEvent event) {
		if (Constants.IsQuickplaySelect) {
			onPressQuickplaySelection(event);
		} else if (_game._isLoading) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				_game.tryToStart();
			}
		} else if (_game.isPaused()) {
			onPressPause(event);
		}else{
			controlImpl(event);
		}
	}

	public abstract void controlImpl(MotionEvent event);

	//false: jump在左面
	protected boolean _isSwap;
	
	/**
	 * In the unswapped layout, left jumps: it cancels any slide first and clears Right's pressed
	 * flag, so the slide button no longer reads as held during the jump.
	 */
	protected void leftDown(){
		if(_isSwap) {
			_game.slide();
		} else {
			_game.slideCancel();
			
			GameKey.Right.reset();
			
			_game.jump();
		}
	}
	
	protected void leftUp(){
		if(_isSwap) {
			_game.slideCancel();
		} else {
			_game.jumpCancel();
		}
	}
	
	protected void rightDown(){
		if(!_isSwap) {
			_game.slide();
		} else {
			_game.slideCancel();
			
			GameKey.Left.reset();
			
			_game.jump();
		}
	}
	
	protected void rightUp(){
		if(!_isSwap) {
			_game.slideCancel();
		} else {
			_game.jumpCancel();
		}
	}
	
	
    
	/**
	 * The hit result is stored even when it is null, so a later onKeyUp on that slot does nothing.
	 * Pause acts on touch-down, not on release.
	 */
	protected void onKeyDown(float x, float y, int buttonIndex, GameKey[] choices){
		GameKey button = GameKey.get(x, y, choices);
		_pressedKeys[buttonIndex] = button;
		
		if (button != null) {
			button.set();
			
			switch(button) {
			case Pause:
				_game.pause();
				break;
			case Left:
				leftDown();
				break;
			case Right:
				rightDown();
				break;
			}
			
			_game.updateBtns();
		}
	}

	/**
	 * Clears the slot afterwards, so a repeated up event for the same slot is ignored.
	 */
	protected void onKeyUp(int buttonIndex) {
		if ( _pressedKeys[buttonIndex] == null)
			return;
		
		_pressedKeys[buttonIndex].reset();
		
		_game.updateBtns();
		
		switch (_pressedKeys[buttonIndex]) {
		case Left:
			leftUp();
			break;
		case Right:
			rightUp();
			break;
		}

		_pressedKeys[buttonIndex] = null;
	}
	
	protected void onPressPause(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			onKeyDown(x, y, 0, GameKey.PANEL_CONFIRM);
			break;
		}

		// The action is chosen by where the finger lifts, not where it pressed. For example,
		// pressing Retry and releasing over Menu finishes the activity, and releasing outside all
		// three keys does nothing.
		case MotionEvent.ACTION_UP: {
			onKeyUp(0);
			
			GameKey key = GameKey.get(x, y, GameKey.PANEL_CONFIRM);
			
			if (key == GameKey.Menu) {
				_gameactivity.finish();
			} else if (key == GameKey.Resume){
				_game.resume();
			} else if (key == GameKey.Retry) {
				_gameactivity.retry();
			}
			break;
		}
		}
	}
	
	protected void onPressQuickplaySelection(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int id = GameKey.getQuickplayPressID(x, y, GameKey.PANEL_QUICK_PLAY);
			// id is the index into PANEL_QUICK_PLAY, or -1. If the preference returns 3, only ids
			// 0 to 2 (QuickPlay1 to QuickPlay3) are accepted. Clearing the flag sends later events
			// through the normal flow.
			if (id >= 0 && id < Preference.getQuickplayPro(_context)) {
				Constants.IsQuickplaySelect = false;
				_game.setTempQuickplay(id);
			}
		}
	}
	
}
