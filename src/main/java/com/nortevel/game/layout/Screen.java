/*
 * Describes a screen as a width and height and keeps the device's screen in a shared static.
 * Presets are given short side first and stored with the long side as width. isSupported builds
 * CURRENT_SCREEN and checks it against an exclusion list using equality that ignores orientation.
 * setBounds overwrites the size and makes BmpScaler and CoordinateMapper recompute their scales.
 */
package com.nortevel.game.layout;

import com.nortevel.game.opengl.scale.BmpScaler;
import com.nortevel.game.opengl.scale.CoordinateMapper;

public class Screen {
    public static final Screen QVGA = new Screen(240, 320);
    public static final Screen WQVGA = new Screen(240, 400);
    public static final Screen HVGA = new Screen(320, 480);
    public static final Screen WVGA = new Screen(480, 800);
    public static final Screen WVGA854 = new Screen(480, 854);
    public static final Screen WSVGA = new Screen(600, 1024);
    public static final Screen WXGA = new Screen(800, 1200);
    public static final Screen WQVGA432 = new Screen(240, 432);
    /**
     * Sizes that isSupported reports as unsupported; while this list is empty, every size is
     * accepted.
     */
    public static final Screen[] _excluded = new Screen[] {};

    /**
     * Set as a side effect of isSupported, whether or not the size is accepted.
     */
    public static Screen CURRENT_SCREEN;

    private int _width;
    private int _height;

    private Screen(int width, int height) {
        this(width, height, false);
    }

    /**
     * When isLandscape is false the arguments are swapped, so new Screen(240, 320) stores width
     * 320 and height 240.
     */
    private Screen(int width, int height, boolean isLandscape) {
        if (isLandscape) {
            _width = width;
            _height = height;
        } else {
            _width = height;
            _height = width;
        }
    }

    /**
     * Compares shorter side with shorter side and longer with longer, so 480x800 equals 800x480.
     */
    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (o != this) {
            if (o instanceof Screen) {
                Screen other = (Screen) o;
                int thismin = Math.min(this._width, this._height);
                int thatmin = Math.min(other._width, other._height);
                int thismax = Math.max(this._width, this._height);
                int thatmax = Math.max(other._width, other._height);
                if (thismin != thatmin || thismax != thatmax) {
                    isEqual = false;
                }
            } else {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public static boolean isSupported(int width, int height, boolean isLanscape) {
        boolean isSopported = false;
        CURRENT_SCREEN = new Screen(width, height, isLanscape);
        for (Screen screen : _excluded) {
            if (screen.equals(CURRENT_SCREEN)) {
                return isSopported;
            }
        }
        isSopported = true;
        return isSopported;
    }

    public void setBounds(int width, int height) {
        boolean isChanged = false;
        if (_width != width) {
            _width = width;
            isChanged = true;
        }
        if (_height != height) {
            _height = height;
            isChanged = true;
        }
        // Scalers are refreshed only when a side actually changed, so repeating the same size does
        // no work.
        if (isChanged) {
            BmpScaler.INSTANCE.updateScale();
            CoordinateMapper.INSTANCE.updateScale();
        }
    }

    public int getWidth() {
        return _width;
    }

    public int getHeight() {
        return _height;
    }
}
