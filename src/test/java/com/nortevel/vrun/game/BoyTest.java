/*
 * Tests the obstacle judge and the boy's states in a running training game. DieJudge is checked on
 * its own: obstacles queued with add(start, end, status) come out in order through nextJudge, and
 * after the last one the status reads 0 while the end stays. The game tests set Game and Boy
 * fields directly, some by name through ReflectionHelpers, to force gifts, speed and a sky road.
 * They then wait on _boystatus as it passes from 2 or more, to 1, and back to 0.
 */
package com.nortevel.vrun.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nortevel.vrun.Host;
import com.nortevel.vrun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BoyTest {

	@Before
	public void setUp() {
		Host.reset();
	}

	@Test
	public void judgeTakesObstaclesInOrderAndStaysOnTheLast() {
		DieJudge judge = new DieJudge(null);
		judge.add(10, 20, 3);
		judge.add(30, 40, 2);
		assertEquals(3, judge.getStatus());
		assertEquals(10, judge.getStart(), 0);
		judge.nextJudge();
		assertEquals(2, judge.getStatus());
		assertEquals(40, judge.getEnd(), 0);
		// Moving past the last obstacle leaves status 0, but getJudgeEnd still holds that
		// obstacle's end, 40.
		judge.nextJudge();
		assertEquals("a judged obstacle is cleared", 0, judge.getStatus());
		assertEquals(40, judge.getJudgeEnd(), 0);
	}

	@Test
	public void fourGiftsPowerTheBoyUpAndADeathOnAnObstacleTakesALifeAndThePower() {
		// Progress 2 selects the training mission used in both game tests.
		Preference.setMissionPro(Host.app(), 2);
		Host.Play play = new Host.Play(Host.click(Host.click(Host.launch(), R.id.play_game), R.id.training));
		play.start();
		Game game = play.game();
		game.getMission().mapRate[0] = 1000;
		play.until(() -> game._boystatus == 0);

		// Setting all four cloth flags stands in for the four gifts; the game then turns the boy
		// super and marks target 1 as met.
		for (int i = 0; i < 4; i++) {
			game._clothStatus[i] = true;
		}
		play.until(() -> game._issuperboy);
		assertTrue("Power Up once", game.getMission().isTgtFin[1]);

		// With mapRate[0] back at 0 and speed scale 2, the test waits for a status of 2 or more
		// and then 1. Lives then drop from the 2 that training starts with (see LifeContralTest)
		// to 1, and the power is lost.
		game.getMission().mapRate[0] = 0;
		game._speedScale = 2;
		play.until(() -> game._boystatus >= 2);
		play.until(() -> game._boystatus == 1);
		assertEquals(1, game._live);
		assertFalse(game._issuperboy);
	}

	@Test
	public void deathOnTheSkyRoadIsRebornOnTheGround() {
		Preference.setMissionPro(Host.app(), 2);
		Host.Play play = new Host.Play(Host.click(Host.click(Host.launch(), R.id.play_game), R.id.training));
		play.start();
		Game game = play.game();
		game.getMission().mapRate[0] = 1000;
		// The goal is moved 100000 further on, so the stage does not end during the test.
		game._finalpoint += 100000;
		play.until(() -> game._boystatus == 0);

		// Both fields are private and are read by name, so renaming them breaks this test.
		Boy boy = ReflectionHelpers.getField(game, "_boy");
		DieJudge judge = ReflectionHelpers.getField(game, "_diejudge");
		// a sky road just ahead that ends in a wall, the boy up on it, and the next one far away
		float start = boy.rect.right + 100;
		judge.add(start, start + 300, 7);
		judge.add(start + 50000, start + 50300, 7);
		// start is compared exactly with getStart(), so this wait ends once the queued road has
		// become the judged obstacle.
		play.until(() -> judge.getStart() == start);
		ReflectionHelpers.setField(boy, "_upskyroad", true);
		// Status 3 and then 1 are expected before the boy runs again at 0.
		play.until(() -> game._boystatus == 3);
		play.until(() -> game._boystatus == 1);
		play.until(() -> game._boystatus == 0);

		// A jump from the left side is used to find the ground: _y rises above 0, and once _jumplv
		// is back to 0, _y must be 0.
		play.tap(100, 250);
		play.until(() -> (float) ReflectionHelpers.getField(boy, "_y") > 0);
		play.until(() -> (float) ReflectionHelpers.getField(boy, "_jumplv") == 0);
		assertEquals("landed on the ground", 0, (float) ReflectionHelpers.getField(boy, "_y"), 0);
	}
}
