/*
 * Builds the mode-selection screen: training is always pressable, and the normal and challenge
 * buttons unlock by the stored progress. A locked mode shows a plain lock image, but it keeps the
 * same id.
 */
package com.nortevel.game.layout;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortevel.vrun.R;
import com.nortevel.vrun.game.Preference;

public class SelectLayout extends LayoutFactory {
    LayoutSize training = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 17, 20, 137, 289));
    LayoutSize normal = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 171, 20, 137, 289));
    LayoutSize challenge = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 325, 20, 137, 289));
    LayoutSize shortDesSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, 45, 215, 65, 33));

    public SelectLayout(Activity context) {
        super(context);
    }

    @Override
    public void fillup(RelativeLayout parent) {
        parent.setBackgroundResource(R.drawable.select);
        addPressableImageView(R.drawable.training, R.drawable.training1, parent,
                training).setId(R.id.training);
        // Small text view with a battery background, placed with shortDesSize and given the id
        // short_des.
        TextView shortDes = new TextView(_context);
        shortDes.setBackgroundResource(R.drawable.battery);
        addShortDesToParent(parent, shortDes, shortDesSize, R.id.short_des);

        // With progress 1, normal is pressable and challenge stays locked; progress 2 or more
        // unlocks both.
        if (Preference.getProcess(_context) > 0) {
            addPressableImageView(R.drawable.normal, R.drawable.normal1, parent, normal).setId(R.id.normal);

        } else {
            // Same id as the unlocked branch, so a lookup by id finds the view in either state.
            addImageView(R.drawable.normallock, parent, normal).setId(R.id.normal);
        }

        if (Preference.getProcess(_context) > 1) {
            addPressableImageView(R.drawable.challenge, R.drawable.challenge1, parent,
                    challenge).setId(R.id.challenge);

        } else {
            addImageView(R.drawable.challengelock, parent, challenge).setId(R.id.challenge);
        }
    }
}
