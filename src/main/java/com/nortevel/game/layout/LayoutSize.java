/*
 * Resolves a widget's position and size on the current screen from layout data written for a
 * reference screen. A LayoutSize keeps one Data for Screen.CURRENT_SCREEN, either picked from
 * several candidates or built by rescaling a seed Data. getLeft and getTop then turn the HEAD,
 * CENTER and TAIL sentinels into pixel offsets against the screen size; any other value passes
 * through unchanged.
 */
package com.nortevel.game.layout;

public class LayoutSize {
    /**
     * Negative sentinels for left or top; any non-negative value is an absolute offset.
     */
    public static final int CENTER = -1;
    public static final int TAIL = -2;
    public static final int HEAD = -3;

    private Data _currentData;

    /**
     * Keeps the first Data whose screen equals the current one; throws RuntimeException if none
     * match, including when called with no arguments.
     */
    public LayoutSize(Data... datas) {
        for (Data data : datas) {
            if (data._screen.equals(Screen.CURRENT_SCREEN)) {
                _currentData = data;
                return;
            }
        }
        throw new RuntimeException("Can't find the matched layout data");
    }

    /**
     * A call with exactly one Data resolves to this constructor rather than the varargs one, so a
     * single seed is always rescaled to the current screen.
     */
    public LayoutSize(final Data standardData) {
        _currentData = new Data(Screen.CURRENT_SCREEN, standardData);
    }

    /**
     * The seed already targets the current screen, so stretch is 1; its zero left and top give 0
     * divided by 0, and Java casts that NaN to the int 0.
     */
    public static LayoutSize getFullSize() {
        Screen scr = Screen.CURRENT_SCREEN;
        return new LayoutSize(new Data(scr, 0, 0, scr.getWidth(), scr.getHeight()));
    }

    /**
     * Centers and right-aligns against the screen width, not against _parentWidth; with width 480
     * and _width 100, CENTER gives 190 and TAIL gives 380.
     */
    public int getLeft() {
        int parentWidth = _currentData._screen.getWidth();
        int left;
        switch (_currentData._left) {
        case LayoutSize.HEAD:
            left = 0;
            break;
        case LayoutSize.CENTER:
            left = (parentWidth - _currentData._width) / 2;
            break;
        case LayoutSize.TAIL:
            left = parentWidth - _currentData._width;
            break;
        default:
            left = _currentData._left;
            break;
        }
        return left;
    }

    /**
     * Same resolution as getLeft, measured against the screen height.
     */
    public int getTop() {
        int parentHeight = _currentData._screen.getHeight();
        int top;
        switch (_currentData._top) {
        case LayoutSize.HEAD:
            top = 0;
            break;
        case LayoutSize.CENTER:
            top = (parentHeight - _currentData._height) / 2;
            break;
        case LayoutSize.TAIL:
            top = parentHeight - _currentData._height;
            break;
        default:
            top = _currentData._top;
            break;
        }
        return top;
    }

    public int getWidth() {
        return _currentData._width;
    }

    public int getHeight() {
        return _currentData._height;
    }

    public static class Data {
        private Screen _screen;
        private int _left;
        private int _top;
        private int _width;
        private int _height;
        /**
         * A negative value means the parent is the whole screen; the rescaling constructor checks
         * for this.
         */
        private float _parentHeight;
        private float _parentWidth;

        public Data(Screen screen, int left, int top, int width, int height, int parentWidth,
                int parentHeight) {
            _screen = screen;
            _left = left;
            _top = top;
            _width = width;
            _height = height;
            _parentHeight = parentHeight;
            _parentWidth = parentWidth;
        }

        public Data(Screen screen, int left, int top, int width, int height) {
            this(screen, left, top, width, height, -1, -1);
        }

        /**
         * Uses one stretch, the smaller of the two axis ratios, so aspect is kept; from 480x320 to
         * 800x480 the ratios are 1.67 and 1.5, so a width of 100 becomes 150.
         */
        public Data(Screen screen, final Data seed) {
            _screen = screen;
            float stretchW = _screen.getWidth() * 1.0f / seed._screen.getWidth();
            float stretchH = _screen.getHeight() * 1.0f / seed._screen.getHeight();
            float stretch = Math.min(stretchW, stretchH);
            _width = (int) (seed._width * stretch);
            _height = (int) (seed._height * stretch);
            _parentWidth = seed._parentWidth * stretch;
            _parentHeight = seed._parentHeight * stretch;
            // Sentinels are copied unchanged, since getLeft and getTop resolve them later.
            if (seed._left < 0) {
                _left = seed._left;
            } else {
                float parentWidth = _parentWidth < 0 ? screen.getWidth() : _parentWidth;
                float oldParentWidth = seed._parentWidth < 0 ? seed._screen.getWidth()
                        : seed._parentWidth;
                // Keeps left's share of the free space: 190/(480-100)=0.5, then 0.5*(800-150)=325.
                _left = (int) (seed._left / (oldParentWidth - seed._width) * (parentWidth - _width));
            }
            if (seed._top < 0) {
                _top = seed._top;
            } else {
                float parentHeight = _parentHeight < 0 ? screen.getHeight() : _parentHeight;
                float oldParentHeight = seed._parentHeight < 0 ? seed._screen.getHeight()
                        : seed._parentHeight;
                _top = (int) (seed._top / (oldParentHeight - seed._height) * (parentHeight - _height));
            }
        }
    }
}
