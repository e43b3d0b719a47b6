/*
 * Returns the shared SoundManagerImpl when sound effects are enabled in preferences, otherwise a
 * new MockSoundManager on every call.
 */
package com.nortevel.game.sound;

import android.content.Context;

import com.nortevel.vrun.game.Preference;

public class SoundManagerFactory
{

	public static SoundManager getInstance(Context context)
	{
		SoundManager instance = null;

		if (Preference.isSoundEffectEnable(context))
		{
			instance = SoundManagerImpl.getInstance(context);
		}
		else
		{
			instance = new MockSoundManager();
		}
		return instance;
	}

}
