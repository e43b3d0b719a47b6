package com.nortevel.api.scoreclient.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.nortevel.api.scoreclient.R;
import com.nortevel.api.scoreclient.server.WorldBoard;
import com.nortevel.api.scoreclient.widget.InputNameDialog;
import com.nortevel.api.scoreclient.widget.OnBackPressedListener;
import com.nortevel.api.scoreclient.widget.UsernameEdit;

/**
 * Submits scores to the world board and opens the high-score screen. The second argument of
 * submitHighScore and showHighScores is kept for callers and has no effect.
 */
public class HighScoresHelper {
	/** The id of the dialog the activity builds with createInputNameDialog. */
	public static final int INPUT_NAME_DIALOG = 1111;

	private static int _mode;
	private static long _score;
	private static OnSubmitListener _listener;

	/** Asks the activity to show the name dialog; the score is sent once a name is given. */
	public static void submitHighScore(Activity activity, Object extra, int mode, long score,
			OnSubmitListener listener) {
		_mode = mode;
		_score = score;
		_listener = listener;
		activity.showDialog(INPUT_NAME_DIALOG);
	}

	public static Dialog createInputNameDialog(Activity activity, OnBackPressedListener listener) {
		final InputNameDialog dialog = new InputNameDialog(activity, listener);
		final UsernameEdit name = (UsernameEdit) dialog.findViewById(R.id.username_edit);
		dialog.setOnSubmitBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String userName = name.getText().toString().trim();
				if (name.changeUserName(userName)) {
					WorldBoard.submit(_mode, userName, _score);
					dialog.dismiss();
					_listener.OnSubmit(userName);
				}
			}
		});
		return dialog;
	}

	/** Opens the local and world lists of the mode. */
	public static void showHighScores(Activity activity, Object extra, int mode, boolean fromGame) {
		Intent intent = new Intent(activity, HighScoresActivity.class);
		intent.putExtra(HighScoresActivity.EXTRA_MODE, mode);
		activity.startActivity(intent);
	}
}
