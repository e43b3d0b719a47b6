/*
 * Shows a title-less dialog built from the name-input layout. Callers attach a handler to its
 * submit button. When the back key is released, it notifies an optional OnBackPressedListener
 * before the normal Dialog key handling runs.
 */
package com.nortevel.api.scoreclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.nortevel.api.scoreclient.R;

public class InputNameDialog extends Dialog {
	private OnBackPressedListener _listener;
	
	public InputNameDialog(Context context) {
		super(context, R.style.Theme_Dialog_NoTitle);

		init();
	}
	
	public InputNameDialog(Context context, OnBackPressedListener listener) {
		this(context);
		
		_listener = listener;
	}
	
	private void init() {
		setContentView(R.layout.dialog_input_name);
	}
	
	/**
	 * Finds the button in the layout that init() set in the constructor, so it works any time
	 * after the dialog is constructed.
	 */
	public void setOnSubmitBtnClickListener(View.OnClickListener listener) {
		ImageButton submitBtn = (ImageButton)findViewById(R.id.dialog_submit_btn);
		submitBtn.setOnClickListener(listener);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (_listener != null) {
				_listener.OnBackPressed();
			}
			break;
		}
		
		// result is never set true, so super.onKeyUp always runs and the default back behaviour
		// still follows the listener call.
		return result ? result : super.onKeyUp(keyCode, event);
	}
}
