package com.nortevel.vrun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under its host: the manifest's launcher activity under Robolectric, then prints what
 * the screen shows, each visible view's id name and text. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		Host.reset();
		print(Host.launch().getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views without an id are not printed, but their children still are; getResourceEntryName
		// needs a real id.
		if (view.getId() != View.NO_ID) {
			String line = view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId());
			if (view instanceof TextView) {
				line += ": " + ((TextView) view).getText();
			}
			System.out.println(line);
		}
		// Depth first, children in layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
