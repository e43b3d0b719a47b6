/*
 * Builds the in-game screen as stacked layers in one RelativeLayout: a full-size GL2DView first,
 * then a game-over panel, a mission panel, a target table and a quick description text, each later
 * child drawing over earlier ones. Only the mission panel starts visible; the game-over panel and
 * the target table start GONE and can only be shown by changing their visibility through
 * R.id.game_over and R.id.target_table. Each panel is attached to the root first and then filled
 * by its own private fill method. Views that are later read or changed carry resource ids for
 * findViewById.
 */
package com.nortevel.game.layout;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortevel.api.scoreclient.widget.UsernameEdit;
import com.nortevel.game.opengl.GL2DView;
import com.nortevel.vrun.R;

public class GameLayout extends LayoutFactory {

	LayoutSize glSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, LayoutSize.CENTER, LayoutSize.CENTER,
			480, 320));
	/**
	 * Box for the mission panel; its 480 by 320 matches the trailing pair passed to the Mission
	 * boxes that are placed inside it.
	 */
	LayoutSize screenSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,LayoutSize.CENTER,0,480,320));
	/**
	 * Box for the target table; its 300 by 100 matches the trailing pair of the TableTgt boxes
	 * laid out inside it.
	 */
	LayoutSize TgtTableSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,LayoutSize.CENTER,120,300,100));
	
			
	/**
	 * retrySize and nextSize hold identical data, as do menuSize and scoreSize, so each pair of
	 * buttons occupies the same spot.
	 */
	LayoutSize retrySize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, LayoutSize.TAIL,
			20, 146, 66));
	LayoutSize nextSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA, LayoutSize.TAIL,
			20, 146, 66));
	LayoutSize menuSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, LayoutSize.TAIL,
			100, 146, 66));
	LayoutSize scoreSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, LayoutSize.TAIL,
			100, 146, 66));
	LayoutSize moreSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA, LayoutSize.TAIL,
			180, 146, 66));

	/**
	 * These three heights (28, 31, 28) also set the text size, since the text helpers derive it
	 * from the box height.
	 */
	LayoutSize yourNameSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA,
			132, 34, 150, 28));
	LayoutSize nameViewSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA,
			50, 32, 100, 31));
	LayoutSize yourScoreSize = new LayoutSize(new LayoutSize.Data(
			Screen.HVGA, 135, 76, 180, 28));

	LayoutSize shareSize   = new LayoutSize(new LayoutSize.Data(Screen.HVGA,LayoutSize.HEAD,LayoutSize.TAIL,75,75));
	LayoutSize achieveSize = new LayoutSize(new LayoutSize.Data(Screen.HVGA,LayoutSize.HEAD,160,45,45));
	
	LayoutSize submitSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,265,155,70,70));

	//for mission layout
	LayoutSize MissionTitleSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,50,40,380,50,480,320));
	/**
	 * The six-value boxes end with 480, 320, the size of the mission panel they sit in.
	 */
	LayoutSize MissionDesSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,40,100,410,80,480,320));
	
	/**
	 * Each flag shares its target's second value (170, 200, 230, steps of 30), so flag and text
	 * sit on the same row, with 40 and 70 as their first values.
	 */
	LayoutSize MissionTarget1Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,70,170,350,80,480,320));
	LayoutSize TgtFlag1Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,40,170,24,20,480,320));
	LayoutSize MissionTarget2Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,70,200,350,80,480,320));
	LayoutSize TgtFlag2Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,40,200,24,20,480,320));
	LayoutSize MissionTarget3Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,70,230,350,80,480,320));
	LayoutSize TgtFlag3Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,40,230,24,20,480,320));
	LayoutSize LoadingBar=new LayoutSize(new LayoutSize.Data(Screen.HVGA,310,265,200,80,480,320));

	//for target table
	LayoutSize TableTgt1Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,50,15,250,60,300,100));
	/**
	 * Table rows repeat the mission pattern at smaller spacing: text at 15, 40, 65 and flags at
	 * 12, 37, 62, steps of 25, inside the 300 by 100 table.
	 */
	LayoutSize TableTgtFlag1Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,20,12,24,20,300,100));
	LayoutSize TableTgt2Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,50,40,250,60,300,100));
	LayoutSize TableTgtFlag2Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,20,37,24,20,300,100));
	LayoutSize TableTgt3Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,50,65,250,60,300,100));
	LayoutSize TableTgtFlag3Size=new LayoutSize(new LayoutSize.Data(Screen.HVGA,20,62,24,20,300,100));
	
    /**
     * No trailing pair here because this text is placed directly in the root layout, not in a
     * panel.
     */
    LayoutSize QuickDesSize=new LayoutSize(new LayoutSize.Data(Screen.HVGA,80,30,300,60));

	
	public GameLayout(Activity context) {
		super(context);
	}

	/**
	 * Fills the game-over panel with the score and name text views, a UsernameEdit for the player
	 * name, its image buttons, a share image and a banner ad; each button's id is set on the view
	 * the add helper returns.
	 */
	private void gameoverFillup(RelativeLayout rl) {
		rl.setBackgroundResource(R.color.transparent);
		
		
		TextView yourScore = new TextView(_context);
		addTextViewToParent(rl, yourScore, yourScoreSize, R.id.your_score);

		TextView nameView=new TextView(_context);
		addTextViewToParent(rl, nameView, nameViewSize, R.id.name_view);
		nameView.setText("Name :");
		
		UsernameEdit ue=new UsernameEdit(_context);
		// UsernameEdit goes through the same single-line white styling as the labels, which
		// compiles because it is a TextView subclass.
		addTextViewToParent(rl, ue, yourNameSize, R.id.your_name);

		this.addPressableImageView(R.drawable.menu, R.drawable.menu1, rl, menuSize).setId(R.id.menu);
		this.addPressableImageView(R.drawable.retry, R.drawable.retry1, rl, retrySize).setId(R.id.retry);
		
		this.addPressableImageView(R.drawable.score, R.drawable.score1, rl, scoreSize).setId(R.id.end_score);
		this.addPressableImageView(R.drawable.next, R.drawable.next1, rl, nextSize).setId(R.id.next);
		
		
		this.addPressableImageView(R.drawable.submit, R.drawable.submit1, rl, submitSize).setId(R.id.submit);
		
		this.addPressableImageView(R.drawable.end_more, R.drawable.end_more1, rl, moreSize).setId(R.id.end_more);
		this.addPressableImageView(R.drawable.achieve, R.drawable.achieve01, rl, achieveSize).setId(R.id.achievement);
		this.addImageView(R.drawable.end_share, rl, shareSize).setId(R.id.share);
		
		// Here the banner is anchored bottom-right, while the cover screen uses bottom-left; both
		// carry R.id.ad_area.
		addAdView(rl, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	/**
	 * The title is one centred line; the description, the three target rows and the loading bar
	 * use the smaller, wrapping mission text style.
	 */
	private void missionFillup(RelativeLayout rl) {
		TextView missionTitle = new TextView(_context);
		addMissionTitleToParent(rl, missionTitle, MissionTitleSize, R.id.title);
		
		TextView missionDes = new TextView(_context);
		addMissionTextToParent(rl, missionDes, MissionDesSize, R.id.describe);

		TextView missionTar1 = new TextView(_context);
		addMissionTextToParent(rl, missionTar1, MissionTarget1Size, R.id.target1);
		// Every flag starts with the target_no image; its id lets the image be swapped later.
		this.addImageView(R.drawable.target_no,rl,TgtFlag1Size).setId(R.id.tgtflag1);

		TextView missionTar2 = new TextView(_context);
		addMissionTextToParent(rl, missionTar2, MissionTarget2Size, R.id.target2);
		this.addImageView(R.drawable.target_no,rl,TgtFlag2Size).setId(R.id.tgtflag2);

		TextView missionTar3 = new TextView(_context);
		addMissionTextToParent(rl, missionTar3, MissionTarget3Size, R.id.target3);
		this.addImageView(R.drawable.target_no,rl,TgtFlag3Size).setId(R.id.tgtflag3);
		
		TextView loadingBar = new TextView(_context);
		addMissionTextToParent(rl, loadingBar, LoadingBar, R.id.loading_bar);
	}

	/**
	 * Repeats the three target rows with white text through addMissionTarToParent and separate
	 * ids, so the table and the mission panel can be updated independently.
	 */
	private void tgtTableFillup(RelativeLayout rl){
		TextView missionTar1 = new TextView(_context);
		addMissionTarToParent(rl, missionTar1, TableTgt1Size, R.id.tabletgt1);
		this.addImageView(R.drawable.target_no,rl,TableTgtFlag1Size).setId(R.id.tabletgtflag1);

		TextView missionTar2 = new TextView(_context);
		addMissionTarToParent(rl, missionTar2, TableTgt2Size, R.id.tabletgt2);
		this.addImageView(R.drawable.target_no,rl,TableTgtFlag2Size).setId(R.id.tabletgtflag2);

		TextView missionTar3 = new TextView(_context);
		addMissionTarToParent(rl, missionTar3, TableTgt3Size, R.id.tabletgt3);
		this.addImageView(R.drawable.target_no,rl,TableTgtFlag3Size).setId(R.id.tabletgtflag3);
		
	}
	
	public void fillup(RelativeLayout rl) {

		// Added first and sized to fill the root, so it lies beneath every panel.
		GL2DView glv = new GL2DView(_context);
		glv.setId(R.id.game_view);
		rl.addView(glv, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		RelativeLayout overlay = new RelativeLayout(_context);
		overlay.setBackgroundResource(R.drawable.gameover);
		overlay.setId(R.id.game_over);
		overlay.setVisibility(RelativeLayout.GONE);
		// Uses the full-size box, so the game-over image covers the whole screen when shown.
		addChild(rl, overlay, LayoutSize.getFullSize());

		RelativeLayout mission = new RelativeLayout(_context);
		mission.setId(R.id.mission);
		mission.setVisibility(RelativeLayout.VISIBLE);
		addChild(rl, mission, screenSize);
		
		RelativeLayout tgtTable = new RelativeLayout(_context);
		tgtTable.setId(R.id.target_table);
		tgtTable.setVisibility(RelativeLayout.GONE);
		addChild(rl, tgtTable, TgtTableSize);
		
		// Lives in the root rather than in a panel, so hiding a panel does not hide it, and being
		// added last it draws above all panels.
		TextView quickDes = new TextView(_context);
		addMissionTextToParent(rl, quickDes, QuickDesSize, R.id.quick_des);
		
		// Panels are filled after they are attached; their children are positioned relative to the
		// panel, not the root.
		missionFillup(mission);
		gameoverFillup(overlay);
		tgtTableFillup(tgtTable);

	}

}
