/*
 * Runs one-time startup for the game activity. It rejects portrait displays and finishes the
 * activity on unsupported screen sizes; otherwise it stores the AssetManager and sets the designed
 * coordinate space. getAssetMgr returns null until a call to init has succeeded.
 */
package com.nortevel.game.global;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.Display;
import android.widget.Toast;

import com.nortevel.game.layout.Screen;
import com.nortevel.game.opengl.scale.CoordinateMapper;

public class GlobalSession {
	private static boolean _initedflag=false;
	private static AssetManager _assetMgr;
	/**
	 * Returns true for any landscape display, including repeat calls after setup has finished. A
	 * portrait display returns false without changing any state. Being synchronized means that
	 * only one caller at a time can run the setup.
	 */
	public synchronized static boolean init(Activity context){
		boolean ret=false;
		
		Display display = context.getWindowManager().getDefaultDisplay();
		
		if (checkOrientation(display)) {
			if (!_initedflag) {
				if (!Screen.isSupported(display.getWidth(), display.getHeight(),
						Constants.GAME_LANDSCAPE)) {
					Toast.makeText(context.getApplicationContext(), "DONOT SUPPORT YOUR DEVICE!",
							Toast.LENGTH_LONG).show();
					context.finish();
					return ret;
				}
				_assetMgr = context.getAssets();
				CoordinateMapper.INSTANCE.setDesigned(
						Constants.DESIGNED_SCREEN_WIDTH,
						Constants.DESIGNED_SCREEN_HEIGHT);
				_initedflag = true;
			}
			
			ret=true;
		}
		return ret;
	}
	
	private static boolean checkOrientation(Display display) {
		int x = display.getWidth();
		int y = display.getHeight();
		// A square display counts as landscape, so a 320x320 screen passes.
		return (y <= x);
	}
	
	public static AssetManager getAssetMgr(){
		return _assetMgr;
	}
}
