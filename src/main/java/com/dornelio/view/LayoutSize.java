/*
 * Holds a rectangle described against a reference Screen and scales it onto Screen.CURRENT_SCREEN
 * when constructed. Data carries position, size and optional parent dimensions, and its
 * Data(Screen, Data) constructor does the scaling. getLeft and getTop then turn the CENTER, TAIL
 * and HEAD markers into pixel offsets within the current screen.
 */
package com.dornelio.view;

public class LayoutSize {
    /**
     * The markers are the int values -1, -2 and -3; scaling copies any negative left or top
     * unchanged so the markers reach getLeft and getTop intact.
     */
    public static final int CENTER = 0xffffffff;
    public static final int TAIL = 0xfffffffe;
    public static final int HEAD = 0xfffffffd;

    private Data _currentData;

    /**
     * 生成一个绝对布局
     *
     * @param data
     */
    public LayoutSize(Data data) {
        this._currentData = new Data(Screen.CURRENT_SCREEN, data);
    }

    public static LayoutSize getFullSize() {
        Screen screen = Screen.CURRENT_SCREEN;
        return new LayoutSize(new Data(screen, 0, 0, screen.getWidth(), screen.getHeight()));
    }

    public int getLeft() {
        int pw = _currentData._screen.getWidth();
        int l = 0;
        // Example: on a 480-wide screen with width 200, CENTER gives (480-200)/2 = 140 and TAIL
        // gives 280; any other value is used as an already scaled offset.
        switch (_currentData._left) {
        case CENTER:
            l = (pw - _currentData._width) / 2;
            break;
        case TAIL:
            l = pw - _currentData._width;
            break;
        case HEAD:
            l = 0;
            break;
        default:
            l = _currentData._left;
            break;
        }
        return l;
    }

    public int getTop() {
        int ph = _currentData._screen.getHeight();
        int t = 0;
        switch (_currentData._top) {
        case CENTER:
            t = (ph - _currentData._height) / 2;
            break;
        case TAIL:
            t = ph - _currentData._height;
            break;
        case HEAD:
            t = 0;
            break;
        default:
            t = _currentData._top;
            break;
        }
        return t;
    }

    public int getWidth() {
        return _currentData._width;
    }

    public int getHeight() {
        return _currentData._height;
    }

    public static class Data {
        private Screen _screen;
        private float _parentWidth;
        private float _parentHeight;
        private int _left;
        private int _top;
        private int _width;
        private int _height;

        public Data(Screen screen, int left, int top, int width, int height) {
            // Parent dimensions of -1 mean "no parent", so scaling falls back to the screen size.
            this(screen, left, top, width, height, -1, -1);
        }

        public Data(Screen screen, int left, int top, int width, int height, int pw, int ph) {
            this._screen = screen;
            this._left = left;
            this._top = top;
            this._width = width;
            this._height = height;
            this._parentHeight = ph;
            this._parentWidth = pw;
        }

        public Data(Screen screen, Data standardData) {
            this._screen = screen;

            float w_r = this._screen.getWidth() * 1.0f / standardData._screen.getWidth();
            float h_r = this._screen.getHeight() * 1.0f / standardData._screen.getHeight();
            // The smaller axis ratio keeps the aspect and fits both axes. Example: an 800x480
            // reference onto 1280x720 gives ratios 1.6 and 1.5, so r = 1.5 and a 263x91 box
            // becomes 394x136.
            float r = Math.min(w_r, h_r);
            this._width = (int) (standardData._width * r);
            this._height = (int) (standardData._height * r);

            // A -1 parent size scales to a negative value, which still reads as "no parent" in the
            // checks below.
            this._parentWidth = standardData._parentWidth * r;
            this._parentHeight = standardData._parentHeight * r;

            if (standardData._left < 0) {
                this._left = standardData._left;
            } else {
                float pw = this._parentWidth < 0 ? screen.getWidth() : this._parentWidth;
                float pwd = standardData._parentWidth < 0 ? standardData._screen.getWidth()
                        : standardData._parentWidth;
                // Keeps the left edge at the same fraction of the free space,
                // left/(parentWidth-width), times the new free space. Example: left 95 in an 800
                // parent with width 180 is 95/620 of it; with parent 1200 and width 270 that gives
                // 95/620*930 = 142.
                this._left = (int) (standardData._left / (pwd - standardData._width)
                        * (pw - this._width));
            }
            if (standardData._top < 0) {
                this._top = standardData._top;
            } else {
                float ph = this._parentHeight < 0 ? screen.getHeight() : this._parentHeight;
                float phd = standardData._parentHeight < 0 ? standardData._screen.getHeight()
                        : standardData._parentHeight;
                this._top = (int) (standardData._top / (phd - standardData._height)
                        * (ph - this._height));
            }
        }
    }
}
