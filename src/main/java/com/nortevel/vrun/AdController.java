/*
 * An enum with one INSTANCE holds the single interstitial for the process; each loadInterstitial
 * replaces it with a new one for the given activity, and showInterstitial and stopInterstitial act
 * on the latest one, so a load has to come before either of them. loadAd is static and keeps no
 * state.
 */
package com.nortevel.vrun;

import android.app.Activity;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/** Loads the banner put in ad_area by LayoutFactory.addAdView, and the game-over interstitial. */
public enum AdController {
	INSTANCE;

	private static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	private InterstitialAd _interstitial;

	public static void loadAd(Activity activity) {
		AdView adView = (AdView) activity.findViewById(R.id.ad_area);
		adView.loadAd(new AdRequest());
	}

	public void loadInterstitial(Activity activity) {
		_interstitial = new InterstitialAd(activity, INTERSTITIAL_UNIT_ID);
		_interstitial.loadAd(new AdRequest());
	}

	public void showInterstitial() {
		_interstitial.show();
	}

	public void stopInterstitial() {
		_interstitial.stopLoading();
	}
}
