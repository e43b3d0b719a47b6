/*
 * Shows the local and the world high scores of one game mode and lets the player switch modes.
 * onCreate adds one button for each name from the manager's getModes, and a button's index is its
 * mode number. showMode highlights the chosen button and refills both lists: the local one from
 * the manager and the world one from WorldBoard.top.
 */
package com.nortevel.api.scoreclient.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.nortevel.api.scoreclient.R;
import com.nortevel.api.scoreclient.server.WorldBoard;

import java.util.ArrayList;
import java.util.List;

/** The local and the world high scores of one mode, with a button per mode. */
public class HighScoresActivity extends Activity {
	/**
	 * Intent extra holding the index of the mode to show first; without it, mode 0 is shown.
	 */
	public static final String EXTRA_MODE = "mode";
	/**
	 * Number of entries requested from WorldBoard.top for the world list.
	 */
	private static final int WORLD_LIST_SIZE = 50;

	private ScoreClientManager _manager;
	private ViewGroup _modeButtons;
	private ColorStateList _buttonTextColors;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscores);
		_manager = ScoreClientManagerSingleton.get();
		_modeButtons = (ViewGroup) findViewById(R.id.mode_btns_layout);
		_modeButtons.setBackgroundColor(_manager.getTheme().getHeaderColor());
		String[] modes = _manager.getModes();
		for (int i = 0; i < modes.length; i++) {
			// Copied to a final local so each click listener keeps its own index.
			final int mode = i;
			Button button = new Button(this);
			button.setText(modes[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showMode(mode);
				}
			});
			_modeButtons.addView(button);
			// Keeps a plain button's default text colours so showMode can restore them; every
			// button is built the same way, so the last one's colours serve for all.
			_buttonTextColors = button.getTextColors();
		}
		showMode(getIntent().getIntExtra(EXTRA_MODE, 0));
	}

	private void showMode(int mode) {
		for (int i = 0; i < _modeButtons.getChildCount(); i++) {
			Button button = (Button) _modeButtons.getChildAt(i);
			// The child index matches the mode index because onCreate adds the buttons in the
			// order of getModes.
			if (i == mode) {
				button.setTextColor(_manager.getTheme().getHighlightColor());
			} else {
				button.setTextColor(_buttonTextColors);
			}
		}
		fill(R.id.local_highscores, _manager.getLocalScores(mode));
		fill(R.id.highscores_list, WorldBoard.top(mode, WORLD_LIST_SIZE));
	}

	private void fill(int listId, List<Pair<String, Long>> scores) {
		List<String> rows = new ArrayList<String>();
		for (Pair<String, Long> score : scores) {
			// The rank comes from the running row count, in the order the list gives the scores:
			// the first pair becomes "1. name  score", the second "2. name  score".
			rows.add((rows.size() + 1) + ". " + score.first + "  " + score.second);
		}
		((ListView) findViewById(listId)).setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
	}
}
