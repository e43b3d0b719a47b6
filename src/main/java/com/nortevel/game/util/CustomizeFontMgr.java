package com.nortevel.game.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** Holds a typeface loaded from the assets and applies it to text views. */
public class CustomizeFontMgr {
	private Typeface _typeface;

	public void init(Context context, String asset) {
		_typeface = Typeface.createFromAsset(context.getAssets(), asset);
	}

	public void setFont(TextView view) {
		view.setTypeface(_typeface);
	}
}
