/*
 * Turns touch events for up to two pointers into key presses on the game panel, using slot 0 for
 * the first pointer and slot 1 for the second. A full ACTION_UP releases both slots.
 */
package com.nortevel.game.control;

import android.view.MotionEvent;

import com.nortevel.vrun.GameActivity;
import com.nortevel.vrun.game.Game;

/** 两点触控 */
public class MultiTouchControl extends AbstractControl {

	public MultiTouchControl(Game game, GameActivity backActivity) {
		super(game, backActivity);
	}

	@Override
	public void controlImpl(MotionEvent event) {
		// The unmasked action keeps the pointer index, so a second pointer going down reaches the
		// POINTER_2 case.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN: {
			float x = event.getX(0);
			float y = event.getY(0);
			onKeyDown(x, y, 0, GameKey.PANEL_GAME);
			break;
		}

		case MotionEvent.ACTION_UP: {
			onKeyUp(0);
			onKeyUp(1);
			break;
		}

		case MotionEvent.ACTION_POINTER_UP: {
			onKeyUp(0);
			break;
		}

		case MotionEvent.ACTION_POINTER_2_DOWN: {
			float x = event.getX(1);
			float y = event.getY(1);
			onKeyDown(x, y, 1, GameKey.PANEL_GAME);
			break;
		}
		
		case MotionEvent.ACTION_POINTER_2_UP: {
			onKeyUp(1);
			break;
		}

		}
	}

}
