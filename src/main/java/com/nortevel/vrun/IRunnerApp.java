/*
 * Configures the score-client library once, when the app process starts. onCreate initializes the
 * singleton manager, then sets two mode titles, a local score list size of 50, a color theme and a
 * set of achievements keyed by the integer constants declared in this class.
 */
package com.nortevel.vrun;

import android.app.Application;
import android.graphics.Color;

import com.nortevel.api.scoreclient.ui.ScoreClientManager;
import com.nortevel.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.nortevel.api.scoreclient.ui.Theme;

public class IRunnerApp extends Application {

	/**
	 * Achievement identifiers; the ones registered below are passed as the first argument to
	 * addAchievement.
	 */
	public static final int Recruit = 0, Perfect_Trainee = 1,
			Excellent_Trainee = 2, Learn_PowerUp = 3, Toward_the_space = 4,
			Love_PowerUp = 5, Cherish_life = 6, Gulosity = 7, Just_so_so = 8,Im_the_master=9,
			 Perfect=10, God_like=11,Magician=12,I_like_battery=13,
			Santa_Claus=14,Transformer=15,
			Pass_trainning = 16,Pass_mission1=17,Pass_mission2=18,Pass_mission3=19,Pass_mission4=20;
			
	/**
	 * Mode titles handed to the manager through setModes.
	 */
	static final String[] _modeTitles = { "Challenge",
		"Quick-10" };
	@Override
	public void onCreate() {
		super.onCreate();
		
		// init must run before the setters below, since each of them acts on the instance it
		// returns.
		ScoreClientManager scmInstance = ScoreClientManagerSingleton.init(this);
		scmInstance.setModes(_modeTitles);
		scmInstance.setLocalScoreListSize(50);
		
		// Both theme colors are the same RGB value (85, 143, 253).
		Theme t = new Theme(Color.rgb(85, 143, 253), Color.rgb(85, 143, 253));
		scmInstance.setTheme(t);
		
		// For the mission achievements the last argument runs 0 to 4, while their ids run 16 to
		// 20. For example, Pass_trainning is 16 but gets 0.
		scmInstance.addAchievement(Pass_trainning, "Facebook Run", "Complete Mission 1", null, null, 0);
		scmInstance.addAchievement(Pass_mission1, "Twitter Run", "Complete Mission 2", null, null, 1);
		scmInstance.addAchievement(Pass_mission2, "Youtube Run", "Complete Mission 3", null, null, 2);
		scmInstance.addAchievement(Pass_mission3, "Tamil Cinima Run", "Complete Mission 4", null, null, 3);
		scmInstance.addAchievement(Pass_mission4, "Villupuram Run", "Complete Mission 5", null, null, 4);
		// From here on, the last argument equals the constant's own value, for example Just_so_so
		// is 8 and gets 8.
		scmInstance.addAchievement(Just_so_so, "pandaaram Award", "Gain 30000 Vadai in challenge mode", null, null, 8);
		scmInstance.addAchievement(Im_the_master, "Vijayanna Oscar Dancer Daa", "Gain 60000 Vadai in Challenge mode", null, null, 9);
		scmInstance.addAchievement(Perfect, "oodukali Vijay", "Gain 90000 vadai in Challenge mode", null, null, 10);
		scmInstance.addAchievement(God_like, "Amma saththiyama Nadiganda Award", "Gain 120000 Vadai in Challenge mode", null, null, 11);
		scmInstance.addAchievement(Magician, "Thuppakkidaa", "Power up 10 times in challenge mode", null, null, 12);
		scmInstance.addAchievement(I_like_battery, "300 kodida Award", "Collect 100000 times of battery in history", null, null, 13);
		scmInstance.addAchievement(Santa_Claus, "Vijayanna Next America Janathipathy", "Collect 2000 gift packages in history", null, null, 14);
		scmInstance.addAchievement(Transformer, "SETUP SUper Star Vijayanna Kumutham", "Power up 150 times in history", null, null, 15);
	}
}
