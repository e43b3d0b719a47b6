/*
 * Tests Mission's targets and what completing them saves. game() puts the mode in Constants. For
 * training it stores the stage as mission progress; for quick play it puts stage minus 90 in
 * QuickplayMisMemo, so stage 90 is quick stage 0. It then builds a GameActivity and takes its
 * Game. Training checks cover counting a target, completion, what passing Mission 1-Final unlocks,
 * and an endless stage; quick play checks cover medals stored per stage.
 */
package com.nortevel.vrun.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nortevel.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.nortevel.game.global.Constants;
import com.nortevel.vrun.GameActivity;
import com.nortevel.vrun.Host;
import com.nortevel.vrun.IRunnerApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissionTest {
	private Context _context;

	@Before
	public void setUp() {
		Host.reset();
		_context = Host.app();
	}

	/** The mission of the given mode and stage, beside a game on the screen. */
	private Game game(int mode, int stage) {
		Constants.GameMode = mode;
		if (mode == 1) {
			Preference.setMissionPro(_context, stage);
		} else {
			// For example, 91 gives memo 1, whose medal is read at index 1 below.
			Constants.QuickplayMisMemo = stage - 90;
		}
		return new Host.Play(Robolectric.buildActivity(GameActivity.class).setup().get()).game();
	}

	@Test
	public void trainingCompletesOnlyOnceEveryTargetIsMetAndSavesTheNextStage() {
		Game game = game(1, 0);
		Mission mission = game._mission;
		// Target 0 is met at the first check, but completion waits for target 1's 300 yellow
		// batteries.
		mission.goalCheck();
		assertTrue(game.getMission().isTgtFin[0]);
		assertFalse(Constants.IsComplete);
		for (int i = 0; i < 299; i++) {
			mission.addCount(Mission.SMALL_EN);
		}
		assertEquals("Yellow battery: 299/300", mission.getShortTargetDes(1));
		assertFalse(Constants.IsComplete);
		// The 300th battery completes the stage, and stored progress goes from 0 to 1.
		mission.addCount(Mission.SMALL_EN);
		assertTrue(Constants.IsComplete);
		assertEquals(1, Preference.getMissionPro(_context));
	}

	@Test
	public void passingMission1FinalOpensQuickPlayAndChallenge() {
		// Stage 5 is Mission 1-Final, the stage after Mission 1-5 in TrainingTest.
		Game game = game(1, 5);
		for (int i = 0; i < 1000; i++) {
			game._mission.addCount(Mission.SMALL_EN);
		}
		game._mission.goalCheck();
		assertEquals(2, Preference.getProcess(_context));
		assertEquals(1, Preference.getQuickplayPro(_context));
		assertEquals(6, Preference.getMissionPro(_context));
		// The achievement is waited for with Host.await.
		assertTrue(Host.await(() -> ScoreClientManagerSingleton.get().isAchievementUnlocked(IRunnerApp.Pass_trainning)));
	}

	@Test
	public void endlessStageGetsItsGoalOnceTheScoreTargetIsMet() {
		Game game = game(1, 2);
		// This stage's goal starts beyond 1,000,000.
		assertTrue(game._finalpoint > 1000000);
		// A score of 10000 with one power up completes the stage.
		game._gamescore = 10000;
		game._mission.addCount(Mission.POWER_UP);
		assertTrue(Constants.IsComplete);
		assertTrue("the goal is brought into reach", game._finalpoint < 10000);
	}

	@Test
	public void quickPlayMedalCountsTheBestTargetMetAndNeverDrops() {
		Game game = game(2, 90);
		// One death before the check is what makes the medal 1.
		game._mission.lifeLost();
		game._mission.goalCheck();
		assertTrue(Constants.IsComplete);
		assertEquals("copper: completed, but with a death", 1, Preference.getQuickplayMark(_context, 0));
		// A quick play completion leaves mission progress at 0.
		assertEquals(0, Preference.getMissionPro(_context));

		// A stored medal of 3 stays 3 after a new check.
		Preference.setQuickplayMark(_context, 1, 3);
		game = game(2, 91);
		game._mission.goalCheck();
		assertEquals(3, Preference.getQuickplayMark(_context, 1));
	}
}
