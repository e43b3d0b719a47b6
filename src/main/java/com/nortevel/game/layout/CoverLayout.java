/*
 * Builds the title screen: fillup sets the cover background, then adds pressable image buttons for
 * play, more, score, achievement and option, a plain share image, a banner ad and a badge image.
 * Each view is placed by a LayoutSize box given against the HVGA reference screen and gets a
 * resource id so it can be found with findViewById. Views are drawn in the order they are added,
 * so the badge, added last, appears above everything else.
 */
package com.nortevel.game.layout;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nortevel.vrun.R;

public class CoverLayout extends LayoutFactory{
	/**
	 * The three TAIL boxes share the 146 by 66 size and differ only in their second value (35,
	 * 125, 215, steps of 90), so the buttons line up one below the other.
	 */
	LayoutSize playSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,LayoutSize.TAIL,35,146,66));
	LayoutSize moreSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,LayoutSize.TAIL,125,146,66));
	LayoutSize moreNewSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,325,120,58,39));
	
	LayoutSize scoreSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,LayoutSize.TAIL,215,146,66));
	LayoutSize shareSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,LayoutSize.HEAD,LayoutSize.HEAD,75,75));
	LayoutSize optionSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA,8,215,45,45));
	LayoutSize achieveSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA,8,160,45,45));
	
	public CoverLayout(Activity context) {
		super(context);
	}

	public void fillup(RelativeLayout rl){
	    rl.setBackgroundResource(R.drawable.cover);
	    
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	    params1.setMargins(0, 0, 0, 0);
	    
	    CustomLinearLayout btnLL = new CustomLinearLayout(_context);
	    btnLL.setPadding(0, 0, 0, 0);
	    btnLL.setLayoutParams(params1);	    
	    rl.addView(btnLL);
	    
	    View coverButton;
	    
		// Each add helper attaches the view before returning it; setting the id afterwards still
		// works, and coverButton only ever holds the latest view.
		coverButton = this.addPressableImageView(R.drawable.play, R.drawable.play1, rl,playSize);				
	    coverButton.setId(R.id.play_game);
		
	    coverButton = this.addPressableImageView(R.drawable.more, R.drawable.more1, rl,moreSize);				
	    coverButton.setId(R.id.more_games );
		
	    coverButton = this.addPressableImageView(R.drawable.cover_score, R.drawable.cover_score1, rl,scoreSize);				
	    coverButton.setId(R.id.score );
		
	    // Share uses a single bitmap stretched FIT_XY with no pressed image, unlike the buttons
	    // around it.
	    coverButton = this.addImageView(R.drawable.share, rl,shareSize);			
	    coverButton.setId(R.id.share);
	    
	    coverButton = this.addPressableImageView(R.drawable.achieve, R.drawable.achieve01,rl,achieveSize);			
	    coverButton.setId(R.id.achievement);
	    
	    coverButton = this.addPressableImageView(R.drawable.option,R.drawable.option1,rl,optionSize);			
	    coverButton.setId(R.id.option_btn);
	    
	    // The banner is anchored by RelativeLayout rules rather than a LayoutSize, so it keeps its
	    // own wrap_content size in the bottom-left corner.
	    addAdView(rl, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM);
	    
	    // Added after the ad and every button so it is drawn on top of them.
	    coverButton = this.addImageView(R.drawable.i_new,rl,moreNewSize);			
	    coverButton.setId(R.id.more_new);
	    

	}
}
