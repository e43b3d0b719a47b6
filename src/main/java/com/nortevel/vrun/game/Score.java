/*
 * Shows the in-game score as a row of digit tiles, taken from _game._runDistance in energy mode
 * and from _game._gamescore otherwise. update turns the value into digits and hands them to the
 * tile strip. draw shifts the strip left by half the width of its extra digits so the number stays
 * centred.
 */
package com.nortevel.vrun.game;

import android.graphics.RectF;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.BitmapTiles;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.sprite.Sprite;
import com.nortevel.game.util.DigitUtil;

import javax.microedition.khronos.opengles.GL10;

public class Score implements Sprite
{
    private BitmapTiles _nums;
    private int[] _datas = new int[10];
    private int _dataCount;
    private long _score = 0;
    private float _width;
    private float _x;
    private Game _game;

    public Score(Game game, GLTextures textures)
    {
        _game = game;
        _nums = new BitmapTiles(textures, GLTextures.NUMBER_INGAME, 10);
        // Width of one digit in game units, used by draw for centring.
        _width = ScaleFactory.COORD_MAPPER.genGameLength(Constants.NUMBER_WIDTH);
    }

    @Override
    public void draw(GL10 gl)
    {
        _x = 0;
        if(_game.getMission().isEnergyMode)
            _score = (long) _game._runDistance;
        else
            _score  = _game._gamescore;
        // Count extra digits to centre the number
        while (_score / 10 > 0)
        {
            _x += 1;
            _score /= 10;
        }
        
        gl.glPushMatrix();
        gl.glTranslatef(-_x * _width / 2, 0, 0);
        _nums.draw(gl);
        gl.glPopMatrix();
    }

    @Override
    public void getRect(RectF rect)
    {
    }

    @Override
    public void update()
    {
        if(_game.getMission().isEnergyMode)
            _score = (long) _game._runDistance;
        else
            _score  = _game._gamescore;
        int first = DigitUtil.intToDigits((int) _score , _datas);
        // Moves the digits, which start at the returned index, to the front of the array and
        // records their count, so setTiles receives only the used slots; 345 leaves 3 digits.
        System.arraycopy(_datas, first, _datas, 0, _dataCount = _datas.length - first);
        _nums.setTiles(_datas, _dataCount);
    }
}
