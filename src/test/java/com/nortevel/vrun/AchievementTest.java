/*
 * Plays the training mission through to completion and checks that the Facebook Run achievement is
 * unlocked and stays so after a restart. It then checks the achievement list's status of the first
 * two rows and the progress line appended to a later row.
 */
package com.nortevel.vrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nortevel.api.scoreclient.R;
import com.nortevel.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.nortevel.game.global.Constants;
import com.nortevel.vrun.game.Mission;
import com.nortevel.vrun.game.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

	@Before
	public void setUp() {
		Host.reset();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static View row(ListActivity list, int position) {
		ListView view = list.getListView();
		// Builds the row view straight from the adapter, with no view to reuse.
		return view.getAdapter().getView(position, null, view);
	}

	@Test
	public void passingMission1FinalUnlocksFacebookRunForGood() {
		Preference.setMissionPro(Host.app(), 5);
		Host.Play play = new Host.Play(Host.click(Host.click(Host.launch(), com.nortevel.vrun.R.id.play_game),
				com.nortevel.vrun.R.id.training));
		play.start();
		// With the goal moved near and 1000 counts of Mission.SMALL_EN added, drawing frames
		// reaches IsComplete within seconds.
		play.shortenStage();
		for (int i = 0; i < 1000; i++) {
			play.activity._game._mission.addCount(Mission.SMALL_EN);
		}
		play.until(() -> Constants.IsComplete);
		// The unlock is awaited, with main-thread messages running meanwhile, not read only once.
		assertTrue(Host.await(() -> ScoreClientManagerSingleton.get().isAchievementUnlocked(IRunnerApp.Pass_trainning)));

		((IRunnerApp) Host.app()).onCreate();
		ListActivity list = (ListActivity) Host.click(Host.launch(), com.nortevel.vrun.R.id.achievement);
		View first = row(list, 0);
		assertEquals("Facebook Run", text(first, R.id.achievement_name));
		assertEquals("Complete Mission 1", text(first, R.id.achievement_description));
		assertEquals("Unlocked", text(first, R.id.achievement_status));
		assertEquals("Locked", text(row(list, 1), R.id.achievement_status));
		// Row 10 shows the description followed by the stored progress line, here still 0 of
		// 100000.
		assertEquals("Collect 100000 times of battery in history. Your rate: 0/100000",
				text(row(list, 10), R.id.achievement_description));
	}
}
