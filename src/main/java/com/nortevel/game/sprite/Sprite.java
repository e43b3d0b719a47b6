package com.nortevel.game.sprite;

import android.graphics.RectF;

import javax.microedition.khronos.opengles.GL10;

/** Something the game updates and draws each frame. */
public interface Sprite {
	void draw(GL10 gl);

	void getRect(RectF rect);

	void update();
}
