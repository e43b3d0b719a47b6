/*
 * Builds views for layouts made in code. The constructor records the display density. getParams
 * turns a LayoutSize into RelativeLayout parameters, addChild attaches a view with them, and
 * addTextView creates, attaches and styles a TextView through addChild.
 */
package com.dornelio.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LayoutFactory {
    public LayoutFactory(Activity activity) {
        _context = activity;
        Display mDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(displayMetrics);
        // Density is the dp-to-pixel scale, e.g. 2.0 where one dp spans two pixels.
        _density = displayMetrics.density;
    }

    protected Context _context;
    protected float _density;

    protected RelativeLayout.LayoutParams getParams(LayoutSize layout) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layout.getWidth(), layout.getHeight());
        // Only the left and top margins are set, so a LayoutSize places a child by offsets from
        // the parent's top-left corner, with the right and bottom margins left at 0.
        params.setMargins(layout.getLeft(), layout.getTop(), 0, 0);
        return params;
    }

    protected void addChild(RelativeLayout parent, View child, LayoutSize size) {
        RelativeLayout.LayoutParams params = getParams(size);
        child.setLayoutParams(params);
        parent.addView(child);
    }

    protected TextView addTextView(ViewGroup parent, int id,
            String text, int color, float textsize, int align,
            boolean singleLine, LayoutSize size) {
        if (parent == null)
            return null;

        TextView textView = new TextView(_context);
        // Only a RelativeLayout parent gets the LayoutSize parameters; any other ViewGroup adds
        // the view with default parameters and ignores size.
        if (parent instanceof RelativeLayout) {
            addChild((RelativeLayout) parent, textView, size);
        } else {
            parent.addView(textView);
        }

        // Zero or negative ids are skipped, leaving the view without an id.
        if (id > 0) {
            textView.setId(id);
        }

        if (text != null) {
            textView.setText(text);
        }

        if (singleLine) {
            textView.setSingleLine();
        }

        textView.setTextColor(color);
        textView.setGravity(align);
        // The single-argument float overload reads textsize in scaled pixels.
        textView.setTextSize(textsize);

        return textView;
    }
}
