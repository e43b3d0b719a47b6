/*
 * Checks the options screen opened from the main screen. Its music, button-swap and background
 * toggles change their images, and a later launch shows the same states that Preference returns.
 * The second test follows music into games started from training: with music off the game holds a
 * MockSoundManager, with it on a SoundManagerImpl, whose SoundPool is read through its Robolectric
 * shadow. setUp calls Host.reset() before each test, because the tests write static Constants and
 * stored preferences.
 */
package com.nortevel.vrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.widget.ImageView;

import com.nortevel.game.global.Constants;
import com.nortevel.game.sound.MockSoundManager;
import com.nortevel.game.sound.SoundManagerImpl;
import com.nortevel.vrun.game.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OptionTest {

	@Before
	public void setUp() {
		Host.reset();
	}

	/**
	 * Reads the ImageView's drawable through its Robolectric shadow to get the resource id it was
	 * created from, so a toggle's state can be compared with an R.drawable id.
	 */
	private static int image(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void togglesChangeTheirImagesAndAreKept() {
		Activity options = Host.click(Host.launch(), R.id.option_btn);
		assertEquals(R.drawable.sound_on, image(options, R.id.music_toggle));
		assertEquals(R.drawable.jump, image(options, R.id.left_btn));

		// Each toggle is clicked once, which flips it from the defaults asserted above.
		options.findViewById(R.id.music_toggle).performClick();
		options.findViewById(R.id.swap_btn).performClick();
		options.findViewById(R.id.bg_btn).performClick();
		// The background flag is read from the static Constants field at once, before any
		// relaunch.
		assertFalse(Constants.IsShowBackGround);

		// A new options screen is opened, so the asserts below check the saved state and not the
		// views of the first screen.
		options = Host.click(Host.launch(), R.id.option_btn);
		assertEquals(R.drawable.sound_off, image(options, R.id.music_toggle));
		// After the swap, the left button shows slide and the right one shows jump, the reverse of
		// the default.
		assertEquals(R.drawable.slide, image(options, R.id.left_btn));
		assertEquals(R.drawable.jump, image(options, R.id.right_btn));
		assertEquals(R.drawable.bg_off, image(options, R.id.bg_btn));
		assertFalse(Preference.isSoundEffectEnable(Host.app()));
		assertTrue(Preference.getJSButton(Host.app()));
		assertFalse(Preference.getBGShow(Host.app()));
	}

	@Test
	public void effectsGoThroughSoundManagerImplOnlyWhileMusicIsOn() {
		Activity options = Host.click(Host.launch(), R.id.option_btn);
		options.findViewById(R.id.music_toggle).performClick();
		// With music off, a training game gets the mock sound manager.
		Host.click(Host.click(Host.launch(), R.id.play_game), R.id.training);
		assertTrue(GameActivity._soundMng instanceof MockSoundManager);

		// The SoundPool is read from the SoundManagerImpl singleton by the field name
		// "_soundPool", so renaming that field breaks this test.
		ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(
				SoundManagerImpl.getInstance(options), "_soundPool"));
		// Earlier plays are cleared, so only a sound played after the next click can satisfy the
		// check.
		sounds.clearPlayed();
		options.findViewById(R.id.music_toggle).performClick();
		// Turning music back on plays R.raw.sound_of through the real pool, and Host.await waits
		// for it.
		assertTrue(Host.await(() -> sounds.wasResourcePlayed(R.raw.sound_of)));
		Host.click(Host.click(Host.launch(), R.id.play_game), R.id.training);
		assertTrue(GameActivity._soundMng instanceof SoundManagerImpl);
	}
}
