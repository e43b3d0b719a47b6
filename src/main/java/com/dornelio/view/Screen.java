package com.dornelio.view;

/**
 * A screen size; layouts are designed for WVGA and stretched to CURRENT_SCREEN.
 */
public class Screen {
    public static final Screen WVGA = new Screen(800, 480);

    public static Screen CURRENT_SCREEN;

    private int _width;
    private int _height;

    public Screen(int width, int height) {
        _width = width;
        _height = height;
    }

    public int getWidth() {
        return _width;
    }

    public int getHeight() {
        return _height;
    }
}
