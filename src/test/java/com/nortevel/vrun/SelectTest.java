/*
 * Checks which play modes the select screen opens, based on progress saved in preferences. On
 * fresh progress, only training starts a GameActivity and sets mode 1; normal and challenge show
 * lock images and start nothing. With mission progress 6 and process 2, the short description
 * reads 2-1, the lock images are gone, and normal and challenge set modes 2 and 3.
 */
package com.nortevel.vrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortevel.game.global.Constants;
import com.nortevel.vrun.game.Mission;
import com.nortevel.vrun.game.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {

	@Before
	public void setUp() {
		Host.reset();
	}

	@Test
	public void onlyTrainingIsOpenBeforeMission1FinalIsPassed() {
		Activity select = Host.click(Host.launch(), R.id.play_game);
		assertEquals(Mission.SHORT_DES[0], ((TextView) select.findViewById(R.id.short_des)).getText().toString());
		assertNotNull(((ImageView) select.findViewById(R.id.normal)).getDrawable());
		assertNotNull(((ImageView) select.findViewById(R.id.challenge)).getDrawable());

		// Clicks on the two locked buttons must start no activity, as checked on the next line.
		select.findViewById(R.id.normal).performClick();
		select.findViewById(R.id.challenge).performClick();
		assertNull(shadowOf(select).getNextStartedActivity());

		// Host.click returns the activity that the click started, here a GameActivity.
		assertEquals(GameActivity.class, Host.click(select, R.id.training).getClass());
		assertEquals(1, Constants.GameMode);
	}

	@Test
	public void quickPlayAndChallengeOpenOnceMission1FinalIsPassed() {
		Preference.setMissionPro(Host.app(), 6);
		Preference.setProcess(Host.app(), 2);
		Activity select = Host.click(Host.launch(), R.id.play_game);
		assertEquals("2-1", ((TextView) select.findViewById(R.id.short_des)).getText().toString());
		assertNull("unlocked modes show a button, not a lock image",
				((ImageView) select.findViewById(R.id.normal)).getDrawable());

		Host.click(select, R.id.normal);
		assertEquals(2, Constants.GameMode);
		// A new select screen is launched for the challenge click, because the first click moved
		// on to quick play.
		select = Host.click(Host.launch(), R.id.play_game);
		Host.click(select, R.id.challenge);
		assertEquals(3, Constants.GameMode);
	}
}
