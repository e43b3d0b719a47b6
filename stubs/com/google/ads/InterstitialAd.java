/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: an ad service, not rebuilt.
 * It lets the game's code run and fills no ad; each call is logged under the tag "Ads".
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;

/** An interstitial that never gets an ad, so it never shows. */
public class InterstitialAd {
	private final String _adUnitId;

	public InterstitialAd(Activity activity, String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Sends no request, unlike AdMob, which fetches an ad.
		Log.i("Ads", "InterstitialAd.loadAd " + _adUnitId + ": no fill");
	}

	public void show() {
		Log.i("Ads", "InterstitialAd.show: not ready, nothing shown");
	}

	public void stopLoading() {
		Log.i("Ads", "InterstitialAd.stopLoading");
	}
}
