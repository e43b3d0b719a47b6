/*
 * Builds a progress overlay: a translucent full-screen layer holding a centred panel with a text
 * label and an indeterminate spinner. Sizes are given against an 800x480 parent on Screen.WVGA and
 * scaled to the current screen by LayoutSize, and LayoutFactory attaches each view with its size.
 */
package com.dornelio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dornelio.R;

public class ProgressLayout {
    private RelativeLayout _root;
    private RelativeLayout _bg;
    LayoutSize _progressbgSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, 0, 0, 263, 91,
            800, 480));
    LayoutSize _waitSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, 95, 30, 180, 38,
            800, 480));
    LayoutSize _progressSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, 20, 15, 63, 63,
            800, 480));

    public static ProgressLayout getLayout() {
        return new ProgressLayout();
    }

    public RelativeLayout fillUpInParent(Context context, RelativeLayout parent, Activity activity, String content) {
        // Later calls return the existing overlay unchanged, ignoring the new parent and content,
        // so one instance builds its views only once.
        if (_root != null)
            return _root;

        LayoutFactory factory = new LayoutFactory(activity);

        _root = new RelativeLayout(context);
        _root.setId(R.id.id_progressbar_bg);
        factory.addChild(parent, _root, LayoutSize.getFullSize());

        // 半透明的颜色
        int bgColor = Color.parseColor("#3F000000");
        _root.setBackgroundDrawable(new ColorDrawable(bgColor));

        _bg = new RelativeLayout(context);
        _bg.setId(R.id.id_progressbar_smallbg);
        _bg.setBackgroundResource(R.drawable.progress_bg);
        factory.addChild(_root, _bg, _progressbgSize);
        ((RelativeLayout.LayoutParams) _bg.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);

        // Text size is the scaled label height divided by 1.6 and by the factory's density, e.g.
        // height 38 at density 1.5 gives about 15.8.
        float isize = _waitSize.getHeight() / 1.6f / factory._density;
        factory.addTextView(_bg, R.id.id_progressbar_wait,
                content, Color.WHITE, isize,
                android.view.Gravity.LEFT, true, _waitSize);

        ProgressBar progressbar = new ProgressBar(context);
        progressbar.setId(R.id.id_progressbar);
        progressbar.setIndeterminateDrawable(context.getResources().
                getDrawable(R.drawable.myprogress));
        factory.addChild(_bg, progressbar, _progressSize);

        return _root;
    }
}
