/*
 * Shows a progress overlay inside a parent layout. The constructor stores the screen size in the
 * shared static Screen.CURRENT_SCREEN and has ProgressLayout fill the parent. Only then does it
 * look up the overlay views by id, since that lookup needs the fill step to run first.
 * showProgress toggles the inner panel, and when hiding it also detaches the overlay.
 */
package com.dornelio.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.dornelio.R;

public class ProgressDialog {
    public static final int TYPE_VISIT = 1;
    public static final int TYPE_NOTHING = 0;

    private Activity _activity;
    private View _dialog;
    private RelativeLayout  _progressbg;
    private ProgressLayout _progressLayout;
    private RelativeLayout parent;

    public ProgressDialog(Activity activity, RelativeLayout parent, String content) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        Screen.CURRENT_SCREEN = new Screen(metrics.widthPixels,
                metrics.heightPixels);

        _activity = activity;
        this.parent = parent;

        _progressLayout = ProgressLayout.getLayout();
        _progressLayout.fillUpInParent(_activity, parent, _activity, content);

        _dialog = _activity.findViewById(R.id.id_progressbar_bg);
        // A click listener that does nothing still makes the overlay clickable, so it takes taps
        // that would otherwise reach views beneath it.
        _dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore
            }
        });
        _progressbg = (RelativeLayout) _dialog.findViewById(R.id.id_progressbar_smallbg);
        // The inner panel stays hidden until showProgress(true).
        _progressbg.setVisibility(View.INVISIBLE);
    }

    public void showProgress(boolean tag) {
        if (tag) {
            _progressbg.setVisibility(View.VISIBLE);
        } else {
            _progressbg.setVisibility(View.INVISIBLE);
            // Removing the overlay from parent also ends the blocking of taps, not just the panel
            // display.
            parent.removeView(_dialog);
        }
    }
}
