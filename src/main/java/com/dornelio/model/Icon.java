package com.dornelio.model;

import android.graphics.Bitmap;

public class Icon {

    /** Frees an app icon's pixels. */
    public static void recycleIcon(Bitmap icon) {
        if (icon != null && !icon.isRecycled()) {
            icon.recycle();
        }
    }
}
