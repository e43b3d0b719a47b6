/*
 * Immutable pair of colour ints: the header colour fills the mode-button bar, and the highlight
 * colour marks the chosen mode and unlocked achievements.
 */
package com.nortevel.api.scoreclient.ui;

/** Colours of the score screens. */
public class Theme {
	private final int _headerColor;
	private final int _highlightColor;

	public Theme(int headerColor, int highlightColor) {
		_headerColor = headerColor;
		_highlightColor = highlightColor;
	}

	public int getHeaderColor() {
		return _headerColor;
	}

	public int getHighlightColor() {
		return _highlightColor;
	}
}
