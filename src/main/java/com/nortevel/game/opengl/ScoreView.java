/*
 * Shows a score as a row of digit images cut from a strip of ten equal-width glyphs, indexed by
 * digit value. setScore redraws the digits into an offscreen bitmap, and onDraw copies that bitmap
 * onto the view. createBitmap must be called before setScore, because setScore erases and draws
 * into that bitmap.
 */
package com.nortevel.game.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;

import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;

public class ScoreView extends ImageView {
	
	private Bitmap _scoreBmp;
	
	private Bitmap _numBmpList;
	private int _numSingleLength;
	
	private Canvas _canvas;
	private Rect numrect;
	private Rect scorerect;
	
	private int _realSingleLength;

	public ScoreView(Context context,Bitmap bmp) {
		super(context);
		this._numBmpList = bmp;
		_numSingleLength = _numBmpList.getWidth()/10;
		numrect = new Rect();
		scorerect = new Rect();
		
		CoordinateMapper mapper = ScaleFactory.COORD_MAPPER;
		// Draw width of one digit: the glyph width scaled by the mapper's X length over its
		// general length for one unit.
		_realSingleLength = (int)( _numSingleLength * mapper.genGameLengthX(1f)/mapper.genGameLength(1f));
	}
	
	public void createBitmap(int width, int height)
	{
		_scoreBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		_canvas = new Canvas(_scoreBmp);
	}
	
	public void setScore(long score)
	{
		_scoreBmp.eraseColor(0);
		int base = 0;
		long rest = score;
		int[] scoreDigits = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
		numrect.top = 0;
		numrect.bottom = _numBmpList.getHeight();
		scorerect.top = 0;
		scorerect.bottom = _scoreBmp.getHeight();
		// Each pass shifts the slots right and puts the lowest remaining digit in slot 0, so
		// digits end most significant first, followed by -1 slots; 305 gives [5], then [0,5], then
		// [3,0,5]. The do-while still stores one 0 for a score of 0.
		do
		{
			for (int i=scoreDigits.length-1; i>0; --i)
			{
				scoreDigits[i] = scoreDigits[i-1];
			}
			scoreDigits[0] = (int) (rest % 10);
			rest /= 10;
		} while (rest != 0);
		// Draws the digit in slot 0 at the next x position, then shifts every slot left, stopping
		// once a -1 reaches slot 0.
		while (scoreDigits[0] != -1)
		{
			numrect.left = scoreDigits[0] * _numSingleLength;
			numrect.right = numrect.left + _numSingleLength;
			scorerect.left = base;
			scorerect.right = base + _realSingleLength;
			_canvas.drawBitmap(_numBmpList, numrect, scorerect, null);
			base += _realSingleLength;
			for(int i=0; i<scoreDigits.length-1; ++i)
			{
				scoreDigits[i] = scoreDigits[i+1];
			}
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		if (_scoreBmp != null)
		{
			canvas.drawBitmap(_scoreBmp, 0, 0, null);
		}
	}
}
