/*
 * Callback that the input-name dialog runs when the back key is released.
 */
package com.nortevel.api.scoreclient.widget;

public interface OnBackPressedListener {
	void OnBackPressed();
}
