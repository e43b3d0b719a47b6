/*
 * Reaches game over by setting the score and the game-over flag directly. It checks the buttons of
 * a failed training run, what retry does, the share intent, and, from the Ads log, the order of
 * banner and interstitial calls.
 */
package com.nortevel.vrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.ads.AdView;
import com.nortevel.api.promptclient.PublisherType;
import com.nortevel.vrun.game.Game;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Before
	public void setUp() {
		Host.reset();
	}

	private static Activity select() {
		return Host.click(Host.launch(), R.id.play_game);
	}

	/** Starts the game and ends the run at once with the given score. */
	private static Host.Play over(Activity game, int score) {
		Host.Play play = new Host.Play(game);
		play.start();
		play.end(score);
		return play;
	}

	private static List<String> adCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			// Cuts each Ads log message at its first space or colon, leaving a call name such as
			// AdView.loadAd.
			calls.add(item.msg.replaceAll("[ :].*", ""));
		}
		return calls;
	}

	@Test
	public void failedRunOffersRetryAndMenuAndRetryStartsOver() {
		// A score of 0 in training is a failed run: retry and menu show, next and submit do not.
		Host.Play play = over(Host.click(select(), R.id.training), 0);
		for (int id : new int[] { R.id.retry, R.id.menu }) {
			assertEquals(View.VISIBLE, play.activity.findViewById(id).getVisibility());
		}
		for (int id : new int[] { R.id.next, R.id.submit }) {
			assertEquals(View.GONE, play.activity.findViewById(id).getVisibility());
		}
		Game ended = play.game();
		play.activity.findViewById(R.id.retry).performClick();
		assertEquals(View.GONE, play.activity.findViewById(R.id.game_over).getVisibility());
		assertEquals(View.VISIBLE, play.activity.findViewById(R.id.mission).getVisibility());
		// Retry builds a new Game that starts loading, with game over hidden and the mission panel
		// back.
		assertTrue(play.game() != ended && play.game()._isLoading);
		assertEquals(SelectActivity.class, Host.click(play.activity, R.id.menu).getClass());
	}

	@Test
	public void shareSendsTheScoreTheStoreLinkAndThePicture() {
		Host.Play play = over(Host.click(select(), R.id.training), 1234);
		play.activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(play.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("1234"));
		// The text carries the score and the store link, made of the publisher's share prefix
		// followed by this package name.
		assertTrue(text, text.contains(PublisherType.CURRENT.getSharePrefix() + "com.nortevel.vrun"));
		Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(picture.getPath()).isFile());
		// The picture is an existing file named sharePic.jpg.
		assertEquals("sharePic.jpg", picture.getLastPathSegment());
	}

	@Test
	public void bannersAndTheInterstitialReachTheAdService() {
		Activity cover = Host.launch();
		assertTrue(cover.findViewById(R.id.ad_area) instanceof AdView);

		Activity select = Host.click(cover, R.id.play_game);
		select.findViewById(R.id.training).performClick();
		// The game screen is built from the select screen's intent through a controller, so it can
		// be destroyed at the end.
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
				shadowOf(select).getNextStartedActivity()).setup();
		Host.Play play = over(game.get(), 10);
		assertEquals(View.VISIBLE, play.activity.findViewById(R.id.ad_area).getVisibility());
		assertTrue(play.activity.findViewById(R.id.ad_area) instanceof AdView);
		game.pause().stop().destroy();
		// Expects these five calls in this order, ending with the interstitial shown and then its
		// loading stopped after the game screen is destroyed.
		assertEquals(Arrays.asList("AdView.loadAd", "InterstitialAd.loadAd", "AdView.loadAd",
				"InterstitialAd.show", "InterstitialAd.stopLoading"), adCalls());
	}
}
