/*
 * Launches the manifest's launcher activity and checks that it is the cover, that its title music
 * plays, and that each button starts its screen, with share opening a chooser.
 */
package com.nortevel.vrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.dornelio.activity.AppCatalog;
import com.nortevel.api.scoreclient.ui.AchievementListActivity;
import com.nortevel.api.scoreclient.ui.HighScoresActivity;
import com.nortevel.game.sound.SoundManagerImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CoverTest {

	@Before
	public void setUp() {
		Host.reset();
	}

	@Test
	public void launcherOpensEachScreenFromItsButton() {
		Activity cover = Host.launch();
		assertEquals(CoverActivity.class, cover.getClass());
		// The title music player is read from the sound manager's private titleBG field by
		// reflection.
		assertTrue("title music", ((MediaPlayer) ReflectionHelpers.getField(SoundManagerImpl.getInstance(cover),
				"titleBG")).isPlaying());

		// Each click starts the next screen from the same cover, which stays the source of every
		// intent.
		assertEquals(OptionActivity.class, Host.click(cover, R.id.option_btn).getClass());
		assertEquals(SelectActivity.class, Host.click(cover, R.id.play_game).getClass());
		assertEquals(AppCatalog.class, Host.click(cover, R.id.more_games).getClass());
		assertEquals(HighScoresActivity.class, Host.click(cover, R.id.score).getClass());
		assertEquals(AchievementListActivity.class, Host.click(cover, R.id.achievement).getClass());
		cover.findViewById(R.id.share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(cover).getNextStartedActivity().getAction());
	}
}
