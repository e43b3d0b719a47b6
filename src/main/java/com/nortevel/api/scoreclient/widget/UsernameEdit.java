/*
 * Keeps the local user name held by ScoreClientManagerSingleton in an EditText. A tap opens the
 * keyboard, and Enter or losing focus closes it. Each text change writes the trimmed name back to
 * the manager, and renames the player on the score from saveScore if one was saved. In hint mode
 * the default name "me" is shown as a placeholder, and the placeholder maps back to "me" when
 * stored.
 */
package com.nortevel.api.scoreclient.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.nortevel.api.scoreclient.ui.ScoreClientManager;
import com.nortevel.api.scoreclient.ui.ScoreClientManagerSingleton;

/**
 * A widget bind user name.
 */
public class UsernameEdit extends EditText {
	/**
	 * These are static, so setInputHint and setEmptyNameHint change them for every instance.
	 */
	private static String CHANGE_HINT = "Tap here to input";
	private static String NAME_EMPTY = "Name can't be empty";
	
	private boolean _showHint = false;
	/**
	 * -1 means no score has been saved yet, and score records are only renamed once this is at
	 * least 0.
	 */
	private int _scoreId = -1;
	
	private final OnFocusChangeListener _onFocusChangeListener = new OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (!hasFocus) {
				setCursorVisible(false);
				showIM(false);
				// Passing true shows a toast if the field was left empty; the manager keeps the
				// old name.
				storeUserName(true);
			}
		}
		
	};

	private final OnClickListener _onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			startInput();
		}
		
	};
	
	private final TextWatcher _textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// No toast here, so an empty field while typing is silently skipped.
			storeUserName(false);
		}
		
	};

	public UsernameEdit(Context context) {
		this(context, null);
	}
	
	public UsernameEdit(Context context, boolean showHint) {
		super(context);
		
		init(showHint);
	}
	
	public UsernameEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(false);
	}
	
	public UsernameEdit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(false);
	}
	
	private void init(boolean showHint) {
		_showHint = showHint;
		
		String userName = ScoreClientManagerSingleton.get().getLocalUserName();
		
		if (_showHint && userName.equals("me")) {
			userName = CHANGE_HINT;
		}
		
		// The text is set before the watcher is added, so the starting name is not written back.
		setText(userName);
		
		addTextChangedListener(_textWatcher);

		setOnFocusChangeListener(_onFocusChangeListener);
		
		setOnClickListener(_onClickListener);
		setCursorVisible(false);
		// The field starts read-only, with input type TYPE_NULL, until it is tapped.
		showIM(false);
	}

	public void startInput() {
		Editable text = getText();
		setSelection(text.length());
		setCursorVisible(true);
		showIM(true);
		
		// Clearing the placeholder fires the watcher with empty text, which stores nothing.
		if (_showHint && text.toString().equals(CHANGE_HINT)) {
			setText("");
		}
	}
	
	/**
	 * The input type changes with the keyboard, so typing is only accepted while in input mode.
	 */
	private void showIM(boolean show) {
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

		if (show) {
			setInputType(InputType.TYPE_CLASS_TEXT);
			
			if (imm != null) {
				imm.showSoftInput(this, 0);
			}
		} else {
			if (imm != null) {
				imm.hideSoftInputFromWindow(getWindowToken(), 0);
			}
			setInputType(InputType.TYPE_NULL);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_ENTER:
			showIM(false);
			// Clearing focus runs the focus listener, which stores the name.
			clearFocus();
			setCursorVisible(false);
			
			result = true;
			break;
		}
		
		// Other keys are handled by the EditText as usual.
		return result ? result : super.onKeyUp(keyCode, event);
	}

	/**
	 * Store score, and bind it with user name
	 * @param score
	 */
	public void saveScore(double score, int mode) {
		// The id returned by the manager is kept so later name edits rename this score.
		_scoreId = ScoreClientManagerSingleton.get().onGamePlayEnded(score, Integer.valueOf(mode));
	}
	
	/**
	 * Change user name to new value. 
	 * @param value the new user name, trimmed before use
	 * @return return false if the user name is empty
	 */
	public boolean changeUserName(String value) {
		boolean result = true;
		
		String userName = value.trim();
		
		if (userName.length() == 0) {
			Toast.makeText(getContext(), NAME_EMPTY, 
					Toast.LENGTH_LONG).show();
			result = false;
		} else {
			ScoreClientManager manager = ScoreClientManagerSingleton.get();
			manager.setLocalUserName(userName);

			if (_scoreId >= 0) {
				manager.updateScoreUser(_scoreId, userName);
			}
			
			// setText fires the watcher, but the name then equals the manager's, so nothing is
			// written again.
			setText(userName);
		}
		
		return result;
	}

	private void storeUserName(boolean toastEmpty) {
		ScoreClientManager manager = ScoreClientManagerSingleton.get();
		
		String user = getText().toString().trim();
		
		// For example, the text "Tap here to input" is stored as "me".
		if (_showHint && user.equals(CHANGE_HINT)) {
			user = "me";
		} else if (user.length() == 0) {
			if (toastEmpty) {
				Toast.makeText(getContext(), NAME_EMPTY, 
						Toast.LENGTH_LONG).show();
			}
			return;
		}
		
		// Writing only when the name differs keeps each keystroke from repeating updates.
		if (!user.equals(manager.getLocalUserName())) {
			manager.setLocalUserName(user);
			
			if (_scoreId >= 0) {
				manager.updateScoreUser(_scoreId, user);
			}
		}
	}
	
	/**
	 * Set hint text displayed when start input
	 * @param hint
	 */
	public static void setInputHint(String hint) {
		CHANGE_HINT = hint;
	}

	/**
	 * Set hint text displayed when the user name is empty
	 * @param hint
	 */
	public static void setEmptyNameHint(String hint) {
		NAME_EMPTY = hint;
	}
	
	public void showHint(boolean show) {
		// Only a change of mode swaps the text; a stored name other than the placeholder stays
		// visible.
		if (_showHint != show) {
			_showHint = show;
			
			String userName = ScoreClientManagerSingleton.get().getLocalUserName();
			
			if (_showHint && userName.equals("me")) {
				userName = CHANGE_HINT;
				setText(userName);
			} else if (!_showHint && getText().toString().equals(CHANGE_HINT)) {
				setText(userName);
			}
		}
	}
}
