package com.nortevel.api.scoreclient.ui;

public interface OnSubmitListener {
	/** Called with the name a score was submitted under. */
	void OnSubmit(String name);
}
