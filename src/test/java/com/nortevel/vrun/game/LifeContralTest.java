/*
 * Tests LifeContral on games built straight from a GameActivity, with the mode and quick stage set
 * in Constants first. A training game (mode 1) starts with 2 lives. Energy above 1000 adds a life
 * up to 3 and then adds score, and losing a life at 0 lives ends the game. Quick stage 9 of mode 2
 * runs in energy mode, where energy is capped at 1000 and a lost life costs 200 energy instead.
 */
package com.nortevel.vrun.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nortevel.game.global.Constants;
import com.nortevel.vrun.GameActivity;
import com.nortevel.vrun.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifeContralTest {

	@Before
	public void setUp() {
		Host.reset();
	}

	private static Game game(int mode, int quickStage) {
		Constants.GameMode = mode;
		Constants.QuickplayMisMemo = quickStage;
		return new Host.Play(Robolectric.buildActivity(GameActivity.class).setup().get()).game();
	}

	@Test
	public void fullEnergyGivesALifeUpToThreeThenScore() {
		Game game = game(1, 0);
		LifeContral lives = new LifeContral(game);
		assertEquals(2, game._live);
		// Exactly 1000 is not enough; the next 1 tips it over, giving life 3 and resetting energy
		// to 0.
		lives.energyUp(1000);
		assertEquals(2, game._live);
		lives.energyUp(1);
		assertEquals(3, game._live);
		assertEquals(0, game._energy);

		// At 3 lives, the overflow gives 2000 score. As superboy, the same overflow adds 4000,
		// from 2000 to 6000.
		lives.energyUp(1001);
		assertEquals(3, game._live);
		assertEquals(2000, game._gamescore);
		game._issuperboy = true;
		lives.energyUp(1001);
		assertEquals(6000, game._gamescore);
	}

	@Test
	public void lastLifeLostEndsTheGame() {
		Game game = game(1, 0);
		LifeContral lives = new LifeContral(game);
		lives.lifeLost();
		lives.lifeLost();
		assertEquals(0, game._live);
		assertFalse(game._isgameover);
		lives.lifeLost();
		assertTrue(game._isgameover);
	}

	@Test
	public void energyModeCapsEnergyAndTakesItInsteadOfLives() {
		Game game = game(2, 9);
		LifeContral lives = new LifeContral(game);
		assertTrue(game.getMission().isEnergyMode);
		lives.energyUp(100);
		assertEquals(1000, game._energy);
		lives.lifeLost();
		// A lost life costs 200 energy: 1000 - 200 = 800, and lives stay at 2.
		assertEquals(800, game._energy);
		assertEquals(2, game._live);
		// From 150, the 200 cost floors energy at 0 without ending the game.
		game._energy = 150;
		lives.lifeLost();
		assertEquals(0, game._energy);
		assertFalse(game._isgameover);
	}
}
