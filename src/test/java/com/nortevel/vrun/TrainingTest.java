/*
 * Plays training Mission 1-5 from start to finish. It covers the mission card before the start,
 * the hold on points right after the start, touch controls and their sounds, pausing through the
 * target table, and the game-over panel that offers the next mission. Stored progress 4 selects
 * this mission, and completing it raises that progress to 5. In this run, a touch at x 350 plays
 * the slide sound, x 100 plays jump1, and (430, 50) pauses.
 */
package com.nortevel.vrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.nortevel.game.global.Constants;
import com.nortevel.vrun.game.Game;
import com.nortevel.vrun.game.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

	@Before
	public void setUp() {
		Host.reset();
	}

	@Test
	public void missionRunsFromTouchToCompleteAndOffersTheNext() {
		// Progress 4 opens Mission 1-5, as the title check confirms.
		Preference.setMissionPro(Host.app(), 4);
		Host.Play play = new Host.Play(Host.click(Host.click(Host.launch(), R.id.play_game), R.id.training));
		assertEquals("Mission 1-5", play.text(R.id.title));
		assertEquals("Complete the stage", play.text(R.id.target1));
		assertEquals(View.VISIBLE, play.activity.findViewById(R.id.mission).getVisibility());

		play.start();
		play.shortenStage();
		Game game = play.activity._game;
		assertEquals(View.GONE, play.activity.findViewById(R.id.mission).getVisibility());
		// Once game time passes 2000, _gamepoint must still be 0.
		play.until(() -> game.getGameTime() > 2000);
		assertEquals("the countdown holds the run", 0, game._gamepoint, 0);
		// Touches are sent only after _boystatus reaches 0, the running state that the other tests
		// also wait for.
		play.until(() -> game._boystatus == 0);

		// The sound pool is read from the game's sound manager by field name, like in OptionTest.
		ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(GameActivity._soundMng, "_soundPool"));
		sounds.clearPlayed();
		// The press is released before the jump tap, so the two inputs do not overlap.
		play.touch(MotionEvent.ACTION_DOWN, 350, 250);
		assertTrue(Host.await(() -> sounds.wasResourcePlayed(R.raw.slide)));
		play.touch(MotionEvent.ACTION_UP, 350, 250);
		play.tap(100, 250);
		assertTrue(Host.await(() -> sounds.wasResourcePlayed(R.raw.jump1)));

		// A tap at the top right pauses the game and shows the target table.
		play.tap(430, 50);
		assertTrue(game.isPaused());
		assertEquals(View.VISIBLE, play.activity.findViewById(R.id.target_table).getVisibility());
		assertEquals("Complete the stage", play.text(R.id.tabletgt1));
		// (326, 249) is where the table's resume control is tapped.
		play.tap(326, 249);
		assertFalse(game.isPaused());
		assertEquals(View.GONE, play.activity.findViewById(R.id.target_table).getVisibility());

		play.runToEnd();
		assertTrue("food on the way was eaten", game._gamescore > 0);
		assertTrue(Constants.IsComplete);
		assertTrue(game.getMission().isTgtFin[0]);
		// Completing Mission 1-5 raises the stored progress from 4 to 5.
		assertEquals(5, Preference.getMissionPro(Host.app()));
		assertEquals(View.VISIBLE, play.activity.findViewById(R.id.game_over).getVisibility());
		assertEquals(View.VISIBLE, play.activity.findViewById(R.id.next).getVisibility());
		// On success, the panel offers next and hides retry.
		assertEquals(View.GONE, play.activity.findViewById(R.id.retry).getVisibility());

		play.activity.findViewById(R.id.next).performClick();
		// Host.idle runs the pending work from the click before the new title is read.
		Host.idle();
		assertEquals("Mission 1-Final", play.text(R.id.title));
		assertEquals(View.GONE, play.activity.findViewById(R.id.game_over).getVisibility());
	}
}
