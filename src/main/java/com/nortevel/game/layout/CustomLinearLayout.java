/*
 * A LinearLayout that adds only a context-only constructor.
 */
package com.nortevel.game.layout;

import android.content.Context;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

	public CustomLinearLayout(Context context) {
		super(context);
	}
}
