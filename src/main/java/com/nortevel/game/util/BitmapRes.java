/*
 * Decodes a drawable resource into a Bitmap with default BitmapFactory options; returns null if
 * the resource cannot be decoded.
 */
package com.nortevel.game.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapRes {

	public static Bitmap load(Resources res, int resid) {
		return BitmapFactory.decodeResource(res, resid);
	}
}
