/*
 * Keeps a game clock that advances by elapsed wall-clock time on each updateFrame call, capped per
 * call and frozen while paused; subclasses supply drawFrame. The first updateFrame starts the
 * clock, pause stops accumulation, and resume moves the reference mark to now so paused time is
 * never added.
 */
package com.nortevel.game.opengl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractGame {
    protected Resources _res;
    protected Handler _handler;
    private long _lastGameTime;
    private long _totalGameTime;
    private long _prevMarkForTotal;
    private boolean _isGameStarted = false;
    private boolean _isGamePaused;

    public AbstractGame(Context context, Handler handler) {
        this._res = context.getResources();
        this._handler = handler;
    }

    public abstract void drawFrame(GL10 gl);

    public synchronized void updateFrame() {
        if (!_isGameStarted) {
            _prevMarkForTotal = System.currentTimeMillis();
            _totalGameTime = 0;
            _isGameStarted = true;
        }
        if (!_isGamePaused) {
            _lastGameTime = _totalGameTime;
            long now = System.currentTimeMillis();
            long inc = now - _prevMarkForTotal;
            // Caps one step at 40 ms: if 100 ms passed since the last mark, the clock advances
            // only 40.
            if (inc >= 40) {
                inc = 40;
            }
            _totalGameTime += inc;
            _prevMarkForTotal = now;
        }
    }

    public synchronized void pause() {
        _isGamePaused = true;
    }

    public synchronized void resume() {
        _isGamePaused = false;
        _prevMarkForTotal = System.currentTimeMillis();
    }

    public synchronized boolean isPaused() {
        return _isGamePaused;
    }

    public long getGameTime() {
        return _totalGameTime >= 0 ? _totalGameTime : 0;
    }

    /**
     * How far the last unpaused updateFrame moved the clock; after resetGameTime the difference
     * turns negative and is reported as 0.
     */
    public long getLastSpanTime() {
        long time = (_totalGameTime - _lastGameTime);
        if (time < 0) {
            time = 0;
        }
        return time;
    }

    public void resetGameTime() {
        _totalGameTime = 0;
    }
}
