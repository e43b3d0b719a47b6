package com.nortevel.game.control;

import android.content.pm.PackageManager;

import com.nortevel.vrun.GameActivity;
import com.nortevel.vrun.game.Game;

public class ControllerFactory {

	/** Two-point touch where the device has it, else single touch. */
	public static AbstractControl get(Game game, GameActivity activity) {
		// Checked on every call. A device without the multitouch feature gets SingleTouchControl,
		// which follows one pointer in key slot 0.
		if (activity.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
			return new MultiTouchControl(game, activity);
		}
		return new SingleTouchControl(game, activity);
	}
}
