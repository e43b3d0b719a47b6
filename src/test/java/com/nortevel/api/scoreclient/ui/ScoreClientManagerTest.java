/*
 * Checks the local score lists and achievements of the manager the app's singleton hands out, and
 * that they come back after the app is created again.
 */
package com.nortevel.api.scoreclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.nortevel.vrun.Host;
import com.nortevel.vrun.IRunnerApp;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreClientManagerTest {

	private static ScoreClientManager manager() {
		ScoreClientManager manager = ScoreClientManagerSingleton.init(Host.app());
		// With three places, a fourth score in a mode pushes out that mode's lowest.
		manager.setLocalScoreListSize(3);
		return manager;
	}

	@Test
	public void localListKeepsTheBestScoresOfEachModeBestFirst() {
		ScoreClientManager manager = manager();
		for (int score : new int[] { 10, 30, 20, 40 }) {
			manager.onGamePlayEnded(score, 0);
		}
		// After 10, 30, 20 and 40 the list holds 40, 30, 20; 5 falls below 20, is deleted right
		// after its insert and gives -1.
		assertEquals(-1, manager.onGamePlayEnded(5, 0));
		manager.onGamePlayEnded(1, 1);
		List<Pair<String, Long>> scores = manager.getLocalScores(0);
		assertEquals(Arrays.asList(Pair.create("me", 40L), Pair.create("me", 30L), Pair.create("me", 20L)), scores);
		assertEquals(1, manager.getLocalScores(1).size());
	}

	@Test
	public void storedScoreIsRenamedByItsIdAndEverythingOutlivesARestart() {
		ScoreClientManager manager = manager();
		manager.onGamePlayEnded(70, 0);
		int id = manager.onGamePlayEnded(50, 0);
		// Only the row with this id is renamed; the 70 keeps the name it was stored under, because
		// setLocalUserName comes after both inserts.
		manager.updateScoreUser(id, "Zed");
		manager.setLocalUserName("Zed");
		manager.unlockAchievement(IRunnerApp.Pass_trainning);
		manager.updateAchievement(IRunnerApp.I_like_battery, "Your rate: 7/100000");

		((IRunnerApp) Host.app()).onCreate();
		manager = ScoreClientManagerSingleton.get();
		assertEquals(Arrays.asList(Pair.create("me", 70L), Pair.create("Zed", 50L)), manager.getLocalScores(0));
		assertEquals("Zed", manager.getLocalUserName());
		assertTrue(manager.isAchievementUnlocked(IRunnerApp.Pass_trainning));
		for (ScoreClientManager.Achievement achievement : manager.getAchievements()) {
			if (achievement.id == IRunnerApp.I_like_battery) {
				assertEquals("Your rate: 7/100000", manager.getAchievementLine(achievement));
			}
		}
	}
}
