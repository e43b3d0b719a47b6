/*
 * Plays short sound effects through a SoundPool and looping music through three MediaPlayers.
 * playSoundEffect only queues a request. The manager is itself a thread, started once by
 * getInstance, whose run loop takes each request and plays it, so callers never wait on playback.
 * Music calls act on player, which points at one of two game tracks, or on the separate title
 * track. release frees the pool and players and interrupts the thread.
 */
package com.nortevel.game.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;

public class SoundManagerImpl extends Thread implements SoundManager {

	private static SoundManagerImpl INSTANCE;
	private static final int MAX_STREAM_COUNT = 8;
	/**
	 * Holds at most eight pending effects; offer drops new requests when it is full instead of
	 * waiting.
	 */
	private ArrayBlockingQueue<Type> _queueToPlay = new ArrayBlockingQueue<SoundManager.Type>(MAX_STREAM_COUNT,
			false);
	protected SoundPool _soundPool = new SoundPool(MAX_STREAM_COUNT,
			AudioManager.STREAM_MUSIC, 0);
	private float streamVolume;

	private static final String GAME_BACKGROUND = "backgroundmusic.ogg";

	private static final String GAME_BACKGROUND2 = "backgroundmusic_fast.ogg";
	
	private static final String TITLE_BACKGROUND = "title_bg.ogg";

	private MediaPlayer player;
	private MediaPlayer BG1;
	private MediaPlayer BG2;
	private MediaPlayer titleBG;
	
	public static SoundManagerImpl getInstance(Context ctx) {
		if (INSTANCE == null) {
			synchronized (SoundManagerImpl.class) {
				if (INSTANCE == null) {
					INSTANCE = new SoundManagerImpl(ctx);
					INSTANCE.start();
				}
			}
		}
		return INSTANCE;
	}

	private SoundManagerImpl(Context ctx) {
		// Stores each SoundPool id on its Type constant, where playSoundEffectImpl reads it back.
		for (Type type : Type.values()) {
			int resId = type.getResid();
			int id = _soundPool.load(ctx, resId, 1);
			type.setSoundId(id);
		}
		streamVolume = 1.0f;

		Context context = ctx.getApplicationContext();
		try {
			AssetManager asmgr = context.getAssets();
			AssetFileDescriptor afd = asmgr.openFd(GAME_BACKGROUND);
			BG1 = new MediaPlayer();
			BG1.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();
			BG1.setLooping(true);
			BG1.setAudioStreamType(AudioManager.STREAM_MUSIC);
			BG1.prepare();
			player = BG1;

			afd = asmgr.openFd(GAME_BACKGROUND2);
			BG2 = new MediaPlayer();
			BG2.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();
			BG2.setLooping(true);
			BG2.setAudioStreamType(AudioManager.STREAM_MUSIC);
			BG2.prepare();
			
			afd = asmgr.openFd(TITLE_BACKGROUND);
			titleBG = new MediaPlayer();
			titleBG.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			titleBG.setLooping(true);
			titleBG.setAudioStreamType(AudioManager.STREAM_MUSIC);
			titleBG.prepare();

		} catch (IOException e) {
			// Tracks not yet reached when an asset fails stay null, and the null checks below turn
			// their calls into no-ops.
			e.printStackTrace();
		}
	}

	@Override
	public void playSoundEffect(Type type) {
		_queueToPlay.offer(type);
	}

	private void playSoundEffectImpl(Type type) {
		// Same volume on both channels, priority 1, no looping, normal rate.
		_soundPool.play(type.getSoundId(), streamVolume, streamVolume, 1, 0,
				1.0f);
	}

	@Override
	public void release() {
		_soundPool.release();
		for (MediaPlayer mp : new MediaPlayer[] { BG1, BG2, titleBG }) {
			if (mp != null) {
				mp.stop();
				mp.release();
			}
		}
		interrupt();
	}
	
	

	@Override
	public void changeBackground(int type) {
		switch (type) {
		case 0:
			player = BG1;
			break;
		case 1:
			player = BG2;
			break;

		default:
			break;
		}

	}


	@Override
	public void playBackground() {
		if (player != null) {
			try {
				player.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void stopBackground() {
		if (player != null) {
			player.pause();
		}

	}

	@Override
	public void playTitleBG() {
		if(titleBG != null) {
			try {
				titleBG.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void stopTitleBG() {
		if (titleBG != null) {
			titleBG.pause();
		}
	}

	@Override
	public void resetBackground() {
		if (player != null) {
			try {
				player.seekTo(0);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void resetTitleBG() {
		if (titleBG != null) {
			titleBG.seekTo(0);
		}
	}


	@Override
	public void run() {
		while (true)
		{
			try
			{
				Type type = _queueToPlay.take();
				playSoundEffectImpl(type);
			}
			catch (InterruptedException e)
			{
				// release interrupts the thread, which makes take throw here and ends the loop.
				e.printStackTrace();
				break;
			}
		}
	}
	
	
}
