/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: an ad service, not rebuilt.
 * It lets the game's code run and fills no ad; each call is logged under the tag "Ads".
 */
package com.google.ads;

public class AdSize {
	/**
	 * Only BANNER, with no 320x50 size, unlike AdMob's AdSize, which has more sizes and their
	 * dimensions.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
