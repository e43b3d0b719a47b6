/*
 * A SoundManager whose methods all do nothing, so the game can run silently; it is created lazily
 * as a single shared instance.
 */
package com.nortevel.game.sound;

public class MockSoundManager implements SoundManager
{

	private static MockSoundManager INSTANCE;
	
	/**
	 * Creates the instance on first call and checks again inside the lock, so two racing threads
	 * build only one.
	 */
	public static MockSoundManager getInstance()
	{
		if (INSTANCE == null)
		{
			synchronized (MockSoundManager.class)
			{
				if (INSTANCE == null)
				{
					INSTANCE = new MockSoundManager();
				}
			}
		}
		return INSTANCE;
	}

	@Override
	public void playSoundEffect(Type type)
	{
	}

	@Override
	public void release()
	{
	}

	@Override
	public void changeBackground(int type) {

	}
	
	@Override
	public void playBackground() {
		
	}

	@Override
	public void stopBackground()
	{
	}

	@Override
	public void playTitleBG() {
		
	}

	@Override
	public void stopTitleBG()
	{
	}

	@Override
	public void resetBackground() {
		
	}

	@Override
	public void resetTitleBG()
	{
	}
	
}
