/*
 * Turns touches into key presses on the game panel for one pointer, using slot 0. A press starts
 * at the touch coordinates and a release ends it; other actions are ignored.
 */
package com.nortevel.game.control;

import android.view.MotionEvent;

import com.nortevel.vrun.GameActivity;
import com.nortevel.vrun.game.Game;

/** 单点触控 */
public class SingleTouchControl extends AbstractControl  {

	public SingleTouchControl(Game game, GameActivity backActivity) {
		super(game, backActivity);
	}

	@Override
	public void controlImpl(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			float x = event.getX();
			float y = event.getY();
			onKeyDown(x, y, 0, GameKey.PANEL_GAME);
			break;
		}

		case MotionEvent.ACTION_UP: {
			onKeyUp(0);
			break;
		}

		}
	}

}
