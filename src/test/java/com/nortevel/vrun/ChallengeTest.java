/*
 * Plays the challenge mission until its speed first rises and ends it with a chosen score. It then
 * checks the game-over name field, submitting to the world board, the username field's hint, and
 * the high-score screen for each mode.
 */
package com.nortevel.vrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.nortevel.api.scoreclient.R;
import com.nortevel.api.scoreclient.server.WorldBoard;
import com.nortevel.api.scoreclient.ui.HighScoresActivity;
import com.nortevel.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.nortevel.api.scoreclient.widget.UsernameEdit;
import com.nortevel.game.global.Constants;
import com.nortevel.vrun.game.Game;
import com.nortevel.vrun.game.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

	@Before
	public void setUp() {
		Host.reset();
		Preference.setProcess(Host.app(), 2);
	}

	/** Plays the endless mission until a speed-up, then ends it with the given score. */
	private Host.Play playUntilOver(int score) {
		Host.Play play = new Host.Play(Host.click(Host.click(Host.launch(), com.nortevel.vrun.R.id.play_game),
				com.nortevel.vrun.R.id.challenge));
		assertEquals("Challenge Mission", play.text(com.nortevel.vrun.R.id.title));
		play.start();
		Game game = play.activity._game;
		// Sets _SCT to 1 and draws frames until _speedScale passes the mission's speedrate, so the
		// run is past its first speed-up before it ends.
		game._SCT = 1;
		play.until(() -> game._speedScale > game.getMission().speedrate);
		play.end(score);
		return play;
	}

	private static String row(Activity activity, int listId, int position) {
		return (String) ((ListView) activity.findViewById(listId)).getAdapter().getItem(position);
	}

	@Test
	public void endlessMissionEndsWithItsScoreAndTheNameField() {
		Host.Play play = playUntilOver(4321);
		// The score passed to end appears unchanged, 4321 as text.
		assertEquals("4321", play.text(com.nortevel.vrun.R.id.your_score));
		for (int id : new int[] { com.nortevel.vrun.R.id.your_name, com.nortevel.vrun.R.id.submit,
				com.nortevel.vrun.R.id.end_score }) {
			assertEquals(View.VISIBLE, play.activity.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, play.activity.findViewById(com.nortevel.vrun.R.id.menu).getVisibility());
	}

	@Test
	public void submitRefusesAnEmptyNameThenSendsTheScoreAndKeepsTheName() {
		Host.Play play = playUntilOver(5555);
		play.activity.findViewById(com.nortevel.vrun.R.id.submit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText name = (EditText) dialog.findViewById(R.id.username_edit);

		// A blank name trims to empty, so the username field refuses it with a toast and the
		// dialog stays up.
		name.setText(" ");
		dialog.findViewById(R.id.dialog_submit_btn).performClick();
		assertEquals("Name can't be empty", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		name.setText("Ana");
		dialog.findViewById(R.id.dialog_submit_btn).performClick();
		assertFalse(dialog.isShowing());
		// A valid name sends the mode-0 score to the world board, becomes the local user name and
		// the name on the top local entry, and the game activity finishes.
		assertTrue(WorldBoard.top(0, 100).contains(Pair.create("Ana", 5555L)));
		assertEquals("Ana", ScoreClientManagerSingleton.get().getLocalUserName());
		assertTrue(play.activity.isFinishing());
		assertEquals("Ana", ScoreClientManagerSingleton.get().getLocalScores(0).get(0).first);
	}

	@Test
	public void nameFieldWhoseHintIsTurnedOffKeepsTheNameNotTheHint() {
		UsernameEdit name = new UsernameEdit(Host.app(), true);
		assertEquals("Tap here to input", name.getText().toString());
		name.showHint(false);
		// Losing focus with the hint turned off must not store the hint text; the stored name
		// stays the default, me.
		name.getOnFocusChangeListener().onFocusChange(name, false);
		assertEquals("me", ScoreClientManagerSingleton.get().getLocalUserName());
	}

	@Test
	public void highScoresShowTheLocalAndWorldListsPerMode() {
		// Bo's 777 goes only to mode 1's world list, so mode 0 shows just the local 3000.
		WorldBoard.submit(1, "Bo", 777);
		Host.Play play = playUntilOver(3000);
		// end_score opens the high-score screen for the finished mode.
		Activity scores = Host.click(play.activity, com.nortevel.vrun.R.id.end_score);
		assertEquals("1. me  3000", row(scores, R.id.local_highscores, 0));

		scores = Host.click(Host.launch(), com.nortevel.vrun.R.id.score);
		assertEquals(HighScoresActivity.class, scores.getClass());
		assertEquals("1. me  3000", row(scores, R.id.local_highscores, 0));
		// The second mode button is Quick-10, mode 1; after clicking it, the local list is empty
		// and the world list starts with Bo.
		Button quick10 = (Button) ((android.view.ViewGroup) scores.findViewById(R.id.mode_btns_layout)).getChildAt(1);
		assertEquals("Quick-10", quick10.getText().toString());
		quick10.performClick();
		assertEquals(0, ((ListView) scores.findViewById(R.id.local_highscores)).getAdapter().getCount());
		assertEquals("1. Bo  777", row(scores, R.id.highscores_list, 0));
	}
}
