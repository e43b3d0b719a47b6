/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: an ad service, not rebuilt.
 * It lets the game's code run and fills no ad; each call is logged under the tag "Ads".
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

/** An empty banner area. */
public class AdView extends RelativeLayout {
	private final String _adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		_adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "AdView.loadAd " + _adUnitId + ": no fill");
	}
}
