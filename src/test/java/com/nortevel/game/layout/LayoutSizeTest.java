/*
 * Reports an 800x480 screen, then expects LayoutSize to take its values from the WVGA data, not
 * the HVGA data.
 */
package com.nortevel.game.layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LayoutSizeTest {

	@Test
	public void layoutTakesTheDataGivenForTheCurrentScreen() {
		Screen.isSupported(800, 480, true);
		LayoutSize size = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 10, 20, 30, 40),
				new LayoutSize.Data(Screen.WVGA, 15, 30, 45, 60));
		assertEquals(15, size.getLeft());
		assertEquals(45, size.getWidth());
	}
}
