/*
 * Base for screen builders: a subclass implements fillup, and gen creates a fill-parent root, runs
 * fillup on it and returns it. The constructor loads three custom fonts and reads the display
 * density before any helper runs. The helpers place each child at a LayoutSize box through left
 * and top margins, build pressed and normal image buttons from two bitmaps, style text views with
 * a font, colour and a text size derived from the box height, and anchor banner ads with
 * RelativeLayout rules. Every add helper attaches the view to the given parent before returning
 * it.
 */
package com.nortevel.game.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.nortevel.game.opengl.ScoreView;
import com.nortevel.game.util.BitmapRes;
import com.nortevel.game.util.CustomizeFontMgr;
import com.nortevel.vrun.R;

public abstract class LayoutFactory {

	/**
	 * _context and _activity hold the same object; the Activity type is needed for the AdView
	 * constructor and for the window manager.
	 */
	protected Context _context;
	protected Activity _activity;
	protected Resources _res;
	/**
	 * Screen pixels per density-independent pixel, used to turn box heights in pixels into text
	 * sizes.
	 */
	protected float _density;
	
	/**
	 * _font styles the white single-line labels, _desFont the mission title, text and target rows,
	 * and _mainFont the short description.
	 */
	protected CustomizeFontMgr _font;
	protected CustomizeFontMgr _desFont;
	protected CustomizeFontMgr _mainFont;
	protected CustomizeFontMgr _titleFont;
	
	public LayoutFactory(Activity ctx) {
		super();
		_context = ctx;
		_activity = ctx;
		_res = ctx.getResources();	

		_font = new CustomizeFontMgr();
		_font.init(ctx,"nameStyle.ttf");
		_desFont = new CustomizeFontMgr();
		_desFont.init(ctx,"hemihead.ttf");	
		_mainFont = new CustomizeFontMgr();
		_mainFont.init(ctx,"text.ttf");
		
		Display display = ctx.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		_density = dm.density;
		
	}

	/**
	 * gen hands this a fresh, empty RelativeLayout that fills its parent.
	 */
	abstract public void fillup(RelativeLayout rl);

	/**
	 * Width and height are used as pixels and only the left and top margins are set; with no
	 * alignment rules the child is measured from the parent's top-left, so getLeft 50 and getTop
	 * 40 put its corner at (50, 40).
	 */
	protected RelativeLayout.LayoutParams getParams(LayoutSize ls)
	{
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ls.getWidth(), ls
				.getHeight());
		para.setMargins(ls.getLeft(), ls.getTop(), 0, 0);
		return para;
	}
	
	protected void addChild(RelativeLayout rl, View view, LayoutSize ls) {

		RelativeLayout.LayoutParams p = getParams(ls);
		view.setLayoutParams(p);

		rl.addView(view);

	}

	/**
	 * Creates an ImageView with no image; the caller must set one.
	 */
	protected View addImageView(RelativeLayout rl, LayoutSize ls){
		
		ImageView imgView=new ImageView(_context);
		addChild(rl,imgView,ls);		
		return imgView;
	}
	
	/**
	 * Defaults to FIT_XY, which stretches the bitmap to exactly fill the box, ignoring its aspect
	 * ratio.
	 */
	protected View addImageView(int resid, RelativeLayout rl, LayoutSize ls)
	{
		return addImageView(resid, rl,ls,ImageView.ScaleType.FIT_XY);

	}

	protected View addImageView(int resid, RelativeLayout rl, LayoutSize ls,ImageView.ScaleType st) {

		Bitmap imageBmp = BitmapRes.load(_res, resid);

		ImageView imageView = new ImageView(_context);
		imageView.setImageBitmap(imageBmp);
		imageView.setScaleType(st);
		addChild(rl, imageView,ls);

		return imageView;
	}

	/**
	 * The state list is set as the background, so it stretches to the box; the pressed image only
	 * shows once the view is clickable, for example after a click listener is set.
	 */
	protected View addPressableImageView(int resNormal, int resPressed,RelativeLayout rl,
			LayoutSize ls) {

		ImageView imageView = new ImageView(_context);
		Drawable drawable = getStateListDrawable(resNormal, resPressed);
		imageView.setBackgroundDrawable(drawable);
		addChild(rl, imageView,ls);

		return imageView;
	}
	
	protected View addScoreView(int resid, RelativeLayout rl, LayoutSize ls,long score) {

		Bitmap imageBmp = BitmapRes.load(_res, resid);

		ScoreView scoreView = new ScoreView(_context,imageBmp);
		// The score bitmap is created at the same width and height as the layout box before the
		// score is set.
		scoreView.createBitmap(ls.getWidth(), ls.getHeight());
		scoreView.setScore(score);
		addChild(rl, scoreView,ls);

		return scoreView;
	}
	protected RelativeLayout addClickableRelativeLayout(int resNormal, int resPressed,
			RelativeLayout rl, LayoutSize ls){
		
		RelativeLayout rll=new RelativeLayout(_context);
		Drawable drawable = getStateListDrawable(resNormal, resPressed);
		rll.setBackgroundDrawable(drawable);
		addChild(rl, rll,ls);
		
		return rll;
	}
	
	/**
	 * A StateListDrawable uses the first state set that matches, so if the empty set came first
	 * the pressed bitmap would never be chosen.
	 */
	protected StateListDrawable getStateListDrawable(int resNormal, int resPressed) {
		StateListDrawable stateDrawable = new StateListDrawable();

		Bitmap bmPressed, bmNormal;
		bmNormal = BitmapRes.load(_res, resNormal);
		bmPressed = BitmapRes.load(_res, resPressed);

		// the empty state set is added last, so it is the fallback
		stateDrawable
				.addState(new int[] { android.R.attr.state_pressed },
						new BitmapDrawable(bmPressed));
		stateDrawable.addState(new int[] {}, new BitmapDrawable(bmNormal));
		return stateDrawable;
	}
	
	protected void addTextViewToParent(RelativeLayout rl,TextView tv,LayoutSize ls,int id)
	{
		addChild(rl, tv,ls);
		tv.setId(id);
		
		tv.setBackgroundResource(R.color.transparent);
		tv.setPadding(0, 0, 0, 0);
		tv.setSingleLine();
		tv.setTextColor(Color.argb(255,255,255,255));
		tv.setGravity(Gravity.CENTER_VERTICAL);
		// A 36-pixel-high box at density 1.5 gives 36 / 1.5 = 24, then / 1.2 = 20, passed to
		// setTextSize as scaled pixels.
		float textSize=ls.getHeight()/_density/1.2f;
		tv.setTextSize(textSize);
		
		_font.setFont(tv);
	}
	
	//for mission title
	protected void addMissionTitleToParent(RelativeLayout rl,TextView tv,LayoutSize ls,int id)
	{
		addChild(rl, tv,ls);
		tv.setId(id);
		
		tv.setBackgroundResource(R.color.transparent);
		tv.setPadding(0, 0, 0, 0);
		tv.setSingleLine();
		tv.setTextColor(Color.argb(255,70,20,88));
		tv.setGravity(Gravity.CENTER);
		float textSize=ls.getHeight()/_density/1.2f;
		tv.setTextSize(textSize);
		
		_desFont.setFont(tv);
	}
	
	protected void addMissionTextToParent(RelativeLayout rl,TextView tv,LayoutSize ls,int id)
	{
		addChild(rl, tv,ls);
		tv.setId(id);
		
		tv.setBackgroundResource(R.color.transparent);
		tv.setPadding(0, 0, 0, 0);
		tv.setTextColor(Color.argb(255,70,20,88));
		tv.setGravity(Gravity.LEFT);
		// Divides by 4.2 instead of 1.2 and is not single-line, so the text wraps: an 80-pixel box
		// at density 1 gives about 19 sp.
		float textSize=ls.getHeight()/_density/4.2f;
		tv.setTextSize(textSize);
		
		_desFont.setFont(tv);
	}
	
	//For target table
	protected void addMissionTarToParent(RelativeLayout rl,TextView tv,LayoutSize ls,int id)
	{
		addChild(rl, tv,ls);
		tv.setId(id);
		
		tv.setBackgroundResource(R.color.transparent);
		tv.setPadding(0, 0, 0, 0);
		tv.setTextColor(Color.argb(255,255,255,255));
		tv.setGravity(Gravity.LEFT);
		// Sized like the mission text; only the white colour differs.
		float textSize=ls.getHeight()/_density/4.2f;
		tv.setTextSize(textSize);
		
		_desFont.setFont(tv);
	}
	
	
	protected void addShortDesToParent(RelativeLayout rl,TextView tv,LayoutSize ls,int id)
	{
		addChild(rl, tv,ls);
		tv.setId(id);
		
		tv.setPadding(0, 0, 0, 0);
		tv.setTextColor(Color.argb(255,255,252,167));
		tv.setGravity(Gravity.CENTER);
		// Divides by 1.5 and leaves the background unset, unlike the other text helpers, and uses
		// _mainFont in pale yellow.
		float textSize=ls.getHeight()/_density/1.5f;
		tv.setTextSize(textSize);
		
		_mainFont.setFont(tv);
	}
	
	//add a banner;
	protected void addAdView(RelativeLayout rl,int ruleH,int ruleV)
	{
		AdView adView=new AdView(_activity, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// addRule(int) turns the given verb on, so callers pass one horizontal and one vertical
		// ALIGN_PARENT constant.
		rp.addRule(ruleH);
		rp.addRule(ruleV);
		adView.setLayoutParams(rp);
		// Every banner gets the same id, R.id.ad_area, whichever screen builds it.
		adView.setId(R.id.ad_area);
		rl.addView(adView);
	}
	
	/**
	 * Each call builds a new view tree, so calling it twice yields two independent screens.
	 */
	public View gen() {
	
		RelativeLayout rl = new RelativeLayout(_context);
		rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		this.fillup(rl);
		return rl;
	}
	
}
