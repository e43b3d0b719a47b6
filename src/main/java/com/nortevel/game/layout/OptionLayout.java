/*
 * Builds the options screen on a RelativeLayout: sets the background, then adds sound, background,
 * jump, slide and swap image views. Each view is placed by a LayoutSize written for Screen.HVGA
 * and rescaled when this object is built, so Screen.CURRENT_SCREEN must already be set.
 */
package com.nortevel.game.layout;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.nortevel.vrun.R;

public class OptionLayout extends LayoutFactory {
    LayoutSize soundSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 270, 56, 50, 50));
    LayoutSize swapSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 270, 207, 95, 60));
    LayoutSize bgSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 125, 128, 50, 50));
    LayoutSize leftBtnSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 25, 240, 70, 50));
    LayoutSize rightBtnSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 380, 240, 70, 50));

    public OptionLayout(Activity context) {
        super(context);
    }

    @Override
    public void fillup(RelativeLayout parent) {
        parent.setBackgroundResource(R.drawable.option_bg);
        // The ids set here let other code find each view after fillup.
        addImageView(R.drawable.sound_on, parent, soundSize).setId(R.id.music_toggle);
        addImageView(R.drawable.bg_on, parent, bgSize).setId(R.id.bg_btn);
        addImageView(R.drawable.slide, parent, rightBtnSize).setId(R.id.right_btn);
        addImageView(R.drawable.jump, parent, leftBtnSize).setId(R.id.left_btn);
        // Only the swap button has a pressed image, swap1.
        addPressableImageView(R.drawable.swap, R.drawable.swap1, parent, swapSize).setId(R.id.swap_btn);
    }
}
