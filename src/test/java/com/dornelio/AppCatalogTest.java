/*
 * Drives the more-games catalog, opened from the cover's more_games button, with packages marked
 * installed on the shadow package manager. It checks the tabs, the list, the store intent, the
 * clicked and shown reports, the thanks and connection-lost states, and the game-over interstitial
 * for an app that is not installed.
 */
package com.dornelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dornelio.activity.AppCatalog;
import com.dornelio.adapter.SectionsPagerAdapter;
import com.dornelio.command.Command;
import com.dornelio.model.PayAdvertiser;
import com.nortevel.vrun.Host;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppCatalogTest {

	@Before
	public void setUp() {
		// Clears the packages the catalog recorded as shown, so the shown report checked at
		// destroy holds only this test's apps.
		Host.reset();
	}

	private static void install(String... packageNames) {
		for (String packageName : packageNames) {
			PackageInfo info = new PackageInfo();
			info.packageName = packageName;
			// Registering a bare PackageInfo is all the tests do to have the catalog treat a
			// package as installed and leave it out.
			shadowOf(Host.app().getPackageManager()).installPackage(info);
		}
	}

	private static ActivityController<AppCatalog> catalogScreen() {
		Activity cover = Host.launch();
		cover.findViewById(com.nortevel.vrun.R.id.more_games).performClick();
		// Builds the catalog from the very intent the cover started and returns its controller, so
		// a test can later pause, stop and destroy it.
		return Robolectric.buildActivity(AppCatalog.class, shadowOf(cover).getNextStartedActivity()).setup();
	}

	private static Activity catalog() {
		return catalogScreen().get();
	}

	private static String tab(Activity catalog, int id) {
		return ((Button) catalog.findViewById(id)).getText().toString();
	}

	private static SectionsPagerAdapter pages(Activity catalog) {
		return (SectionsPagerAdapter) ((ViewPager) catalog.findViewById(R.id.pager)).getAdapter();
	}

	@Test
	public void catalogShowsCategoriesAsTabsLeavesInstalledAppsOutAndReportsClicksAndShownApps() {
		install("com.dornelio.blockrun", "com.dornelio.torch");
		ActivityController<AppCatalog> screen = catalogScreen();
		Activity catalog = screen.get();
		// The tabs fill in later, so this waits for the first one while main-thread messages are
		// delivered.
		assertTrue(Host.await(() -> "Games".equals(tab(catalog, R.id.tabButton1))));
		assertEquals("Puzzle", tab(catalog, R.id.tabButton2));
		assertEquals("no tab for Tools, whose only app is installed", "", tab(catalog, R.id.tabButton3));
		assertEquals("", tab(catalog, R.id.tabButton4));

		ListView games = pages(catalog).getListView1();
		// One game remains, skyjump, the one not installed.
		assertEquals(1, games.getAdapter().getCount());
		PayAdvertiser skyJump = (PayAdvertiser) games.getAdapter().getItem(0);
		assertEquals("com.dornelio.skyjump", skyJump.getPackageName());

		// Selects the first tab before clicking its first row; the row should open the store page
		// through an ACTION_VIEW intent to the app's URL.
		catalog.findViewById(R.id.tabButton1).performClick();
		games.performItemClick(null, 0, 0);
		Intent store = shadowOf(catalog).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(skyJump.getAppUrl(), store.getDataString());
		List<String> reports = Command.getReports();
		// The last report must name the click, the MORE placement, this host's package and the
		// clicked app, in that order.
		assertTrue(reports.get(reports.size() - 1),
				reports.get(reports.size() - 1).matches(".*clicked.*MORE.*com\\.nortevel\\.vrun.*com\\.dornelio\\.skyjump.*"));
		// Destroying the catalog sends the report of the apps shown, which must list dornelio apps
		// and never the installed blockrun.
		screen.pause().stop().destroy();
		reports = Command.getReports();
		String shown = reports.get(reports.size() - 1);
		assertTrue(shown, shown.matches(".*shown.*MORE.*com\\.dornelio.*") && !shown.contains("blockrun"));
	}

	@Test
	public void catalogThanksThePlayerWhoHasEveryApp() {
		install("com.dornelio.skyjump", "com.dornelio.blockrun", "com.dornelio.wordgrid", "com.dornelio.tiles",
				"com.dornelio.torch");
		Activity catalog = catalog();
		// With all five apps installed nothing is left to offer, so the thanks view appears and
		// the content is hidden.
		assertTrue(Host.await(() -> catalog.findViewById(R.id.moreThanks).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, catalog.findViewById(R.id.moreContent).getVisibility());
	}

	@Test
	public void catalogWithoutNetworkShowsTheConnectionLostView() {
		// With no active network the connection-lost view is checked right after setup, with no
		// wait.
		shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Activity catalog = catalog();
		assertEquals(View.VISIBLE, catalog.findViewById(R.id.moreConnectionLost).getVisibility());
		assertEquals(View.GONE, catalog.findViewById(R.id.moreContent).getVisibility());
	}

	@Test
	public void gameOverShowsAnAppNotInstalledAndAClickOpensItsStoreLink() {
		install("com.dornelio.skyjump");
		// Launches the cover, picks play_game then training, and ends the run with score 0 to
		// reach game over.
		Host.Play play = new Host.Play(Host.click(Host.click(Host.launch(), com.nortevel.vrun.R.id.play_game),
				com.nortevel.vrun.R.id.training));
		play.start();
		play.end(0);
		assertTrue(Host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
		AlertDialog interstitial = (AlertDialog) ShadowDialog.getLatestDialog();
		// skyjump is installed, and the dialog offers Block Run, which is not.
		assertEquals("Block Run", shadowOf(interstitial).getTitle().toString());

		interstitial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Delivers the click's messages before the started activity is read.
		Host.idle();
		assertEquals("https://play.google.com/store/apps/details?id=com.dornelio.blockrun",
				shadowOf(play.activity).getNextStartedActivity().getDataString());
		List<String> reports = Command.getReports();
		assertTrue(reports.get(reports.size() - 1).matches(".*clicked.*INTERSTITIAL.*com\\.dornelio\\.blockrun.*"));
	}
}
