package com.nortevel.vrun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.dornelio.activity.AppCatalog;
import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.GL2DView;
import com.nortevel.game.opengl.RendererStandIn;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.vrun.game.Game;
import com.nortevel.vrun.game.Preference;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The host's part in the tests: what the device, a fresh process and the player give the game. */
public final class Host {

	/** Media info for each sound, and no game state left from an earlier test in this process. */
	public static void reset() {
		// Each sound is 1000 ms long and prepares with no delay, so the shadow player can play it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Clears the cached preferences, so the next read loads them again for this test.
		ReflectionHelpers.setStaticField(Preference.class, "_preferences", null);
		// Static state lives for the whole process. Left set, it would carry into the next test.
		Constants.IsQuickplaySelect = false;
		AppCatalog.getShownPackanges().clear();
	}

	public static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the manifest's launcher activity. */
	public static Activity launch() {
		return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	public static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() takes the activity through create, start and resume until it is visible.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks a view and starts the activity it asked for. */
	public static Activity click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
		return start(shadowOf(activity).getNextStartedActivity());
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for work the game does off the main thread, delivering the main thread's messages meanwhile. */
	public static boolean await(BooleanSupplier done) {
		// Gives up after 20 s. The condition is checked once more, so a success at the last moment
		// still counts.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			idle();
			pause(5);
		}
		return done.getAsBoolean();
	}

	/** Lets real time pass: the game counts it with System.currentTimeMillis(). */
	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A game on the screen, its frames driven as the GL thread would, touched as a player would. */
	public static class Play {
		public final GameActivity activity;
		private final RendererStandIn _renderer;

		public Play(Activity activity) {
			this.activity = (GameActivity) activity;
			_renderer = new RendererStandIn((GL2DView) activity.findViewById(R.id.game_view), 470, 320);
		}

		public Game game() {
			return activity._game;
		}

		/** Draws frames until done, or fails after a minute of real time. */
		public void until(BooleanSupplier done) {
			// Fails after one minute of real time instead of hanging.
			long end = System.currentTimeMillis() + 60000;
			while (!done.getAsBoolean()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("the game did not get there in a minute");
				}
				_renderer.drawFrame();
				idle();
				// The 5 ms sleep lets real time move on for the game's clock between frames.
				pause(5);
			}
		}

		/** Touches the screen at a point of the 480x320 design. */
		public void touch(int action, float x, float y) {
			CoordinateMapper mapper = CoordinateMapper.INSTANCE;
			// Design coordinates are mapped to screen pixels, as a real touch would report them.
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, mapper.genGameLengthX(x),
					mapper.genGameLength(y), 0));
			idle();
		}

		public void tap(float x, float y) {
			touch(MotionEvent.ACTION_DOWN, x, y);
			touch(MotionEvent.ACTION_UP, x, y);
		}

		/** Loads, then touches to start. */
		public void start() {
			// Waits for the loading bar's prompt, taps the centre of the design (240,160 of
			// 480x320), then waits for loading to end.
			until(() -> "Touch to start".equals(text(R.id.loading_bar)));
			tap(240, 160);
			until(() -> !activity._game._isLoading);
		}

		/** Moves the goal near, so that the stage lasts seconds instead of a minute, all of it safe ground. */
		public void shortenStage() {
			activity._game._finalpoint = 1600;
		}

		/** Ends the run at once with the given score. */
		public void end(int score) {
			// The score goes in before the game-over flag, so it is already in place when the flag
			// is seen.
			activity._game._gamescore = score;
			activity._game._isgameover = true;
			runToEnd();
		}

		public void runToEnd() {
			until(() -> Constants.IsGameOver);
		}

		public String text(int id) {
			return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
		}
	}
}
