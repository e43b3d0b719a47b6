/*
 * Drives quick play from the select screen. setUp stores process 2, which makes the normal button
 * open the stage chooser. chooser() sets how many quick stages are open, opens the chooser and
 * waits until its textures are loaded. Taps then pick stages by screen position. One test plays a
 * chosen stage to completion and reads the stored medal. The other runs stage 10 in energy mode
 * and checks that empty energy stops the boy.
 */
package com.nortevel.vrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nortevel.game.global.Constants;
import com.nortevel.vrun.game.Game;
import com.nortevel.vrun.game.Preference;
import com.nortevel.vrun.game.QuickPlayChoose;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickPlayTest {

	@Before
	public void setUp() {
		Host.reset();
		// Process 2 is the value SelectTest shows unlocks the normal and challenge buttons.
		Preference.setProcess(Host.app(), 2);
	}

	private Host.Play chooser(int unlockedStages) {
		Preference.setQuickplayPro(Host.app(), unlockedStages);
		Host.Play play = new Host.Play(Host.click(Host.click(Host.launch(), R.id.play_game), R.id.normal));
		// Taps are sent only after every texture is loaded.
		play.until(() -> play.activity._textures.isLoadedEverything());
		return play;
	}

	@Test
	public void chosenStageIsPlayedAndItsMedalKept() {
		Host.Play play = chooser(1);
		assertTrue(Constants.IsQuickplaySelect);
		assertEquals(QuickPlayChoose.DES[1], play.text(R.id.quick_des));

		// (150, 173) is the second stage's slot; with only one stage open, the chooser stays up.
		play.tap(150, 173);
		assertTrue("stage 2 is locked", Constants.IsQuickplaySelect);
		// (70, 173) is the first stage's slot, which is open.
		play.tap(70, 173);
		assertFalse(Constants.IsQuickplaySelect);
		play.until(() -> "Quick Mission 1".equals(play.text(R.id.title)));

		play.start();
		play.shortenStage();
		play.until(() -> Constants.IsComplete);
		// Medal index 0 belongs to Quick Mission 1.
		assertEquals("silver: complete, without death", 2, Preference.getQuickplayMark(Host.app(), 0));
	}

	@Test
	public void quickMission10RunsOnEnergy() {
		Host.Play play = chooser(10);
		// (410, 142) is the slot for stage 10, opened by chooser(10).
		play.tap(410, 142);
		play.until(() -> "Quick Mission 10".equals(play.text(R.id.title)));
		play.start();
		Game game = play.activity._game;
		assertTrue(game.getMission().isEnergyMode);
		assertEquals(1000, game._energy);
		// Energy starts at 1000 and falls while the boy runs.
		play.until(() -> game._energy < 1000);

		game.getMission().mapRate[0] = 1000;
		// Two rounds show that the stop repeats after a refill. Each round waits for status 0,
		// empties the energy, expects status 8 with speed scale 0, and then refills to 1000 so the
		// boy runs again.
		for (int stop = 1; stop <= 2; stop++) {
			play.until(() -> game._boystatus == 0);
			game._energy = 0;
			play.until(() -> game._boystatus != 0);
			assertEquals("low-energy stop " + stop, 8, game._boystatus);
			assertEquals(0, game._speedScale, 0);
			game._energy = 1000;
		}
	}
}
