/*
 * Tracks lifetime counts of energy, gift and power-up pickups, stores them through Preference, and
 * unlocks achievements on the score client when thresholds are passed. Game code calls addCollect
 * for each pickup, which raises a counter and runs the threshold checks. Each unlock is queued on
 * a shared single-thread executor, and a fresh unlock starts a timed cup banner that draw fades in
 * and out each frame. saveData writes the totals back and refreshes the progress text.
 */
package com.nortevel.vrun.game;

import android.content.Context;

import com.nortevel.api.scoreclient.ui.ScoreClientManager;
import com.nortevel.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.vrun.IRunnerApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.opengles.GL10;

public class Achievement{
	
	private static String ENERGY = "EnergyTotalCollect";
	private static String TRANSLATION = "TranslationTotalTimes";
	private static String GIFT = "GiftTotalCollect";
	
	/**
	 * Static, so every instance queues onto the same worker and unlock requests run one at a time,
	 * in order.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(1);

	public static enum Type{
		NoDieComplete,CollectAllItem,Energy,Translation,Gift,Bonus;
	}
	
	private ScoreClientManager _manager;

	/*totalCollect*/

	private long _EnergyTotalCollect;	
	private long _BonusTimes = 0;
	private long _TranslationTotalTimes;
	private long _GiftTotalCollect;
	
	/*translation*/
	private long _TransOneGameTimes = 0;
	
	/*complete*/

	private int _cupNumber = 0;
	/**
	 * Milliseconds left for the cup banner, with 0 meaning hidden. addCup writes it from the
	 * executor thread, so it shares a lock with draw.
	 */
	private long _cupTime = 0;
	private float _cupX;
	private float _cupY;
	
	private Bitmap _achieveTable;
	private Game _game;
	private Context _context;
	
	
	/**
	 * This form loads totals and pushes progress only. It leaves game, context and bitmap unset,
	 * so draw and saveData need the three-argument constructor.
	 */
	public Achievement(Context context) {
		_EnergyTotalCollect =   Preference.getAchieveNum(context, ENERGY);
		_TranslationTotalTimes =  Preference.getAchieveNum(context, TRANSLATION);
		_GiftTotalCollect =   Preference.getAchieveNum(context, GIFT);
		_manager = ScoreClientManagerSingleton.get();
		updataAchieve();
	}
	
	public Achievement(Context context,Game game,GLTextures textures) {
		_game = game;
		_context = context;
		_EnergyTotalCollect =   Preference.getAchieveNum(context, ENERGY);
		_TranslationTotalTimes =  Preference.getAchieveNum(context, TRANSLATION);
		_GiftTotalCollect =   Preference.getAchieveNum(context, GIFT);
		_manager = ScoreClientManagerSingleton.get();
		_achieveTable = new Bitmap(textures,GLTextures.ACHIEVE_TABLE,ScaleType.KeepRatio);
		CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
		_cupX = coordMapper.genGameLengthX(240);
		// The banner sits three table heights below the mapped 320 value. draw then shifts it left
		// by half its width to center it on _cupX.
		_cupY = coordMapper.genGameLength(320)-_achieveTable.getHeight()*3;
		updataAchieve();
		
		
	}
	
	public synchronized void draw(GL10 gl){
		if(_cupTime>0){
			gl.glPushMatrix();
				gl.glTranslatef(_cupX, _cupY, 0);
				gl.glTranslatef(-_achieveTable.getWidth()/2f, 0, 0);
				// With 3000 ms left the alpha is 0. It reaches 1 at 2500, stays at or above 1 down
				// to 500, then falls to 0 at 0, giving a fade-in and fade-out.
				float temp = 3-Math.abs((_cupTime-1500)/500f);
				gl.glColor4f(1f,1f,1f,temp);
				_achieveTable.draw(gl);
				gl.glColor4f(1f, 1f, 1f, 1f);
			gl.glPopMatrix();
			_cupTime-=_game.getLastSpanTime();
			if(_cupTime<0)
				_cupTime = 0;
		}
	
	}
	
	
	public void saveData(){
		Preference.setAchieveNum(_context, ENERGY, _EnergyTotalCollect);
		Preference.setAchieveNum(_context, TRANSLATION, _TranslationTotalTimes);
		Preference.setAchieveNum(_context, GIFT,  _GiftTotalCollect);
		updataAchieve();
	}
	
	private void updataAchieve(){
		// Progress strings embed the current totals, so 1234 batteries reads 1234/100000.
		_manager.updateAchievement(IRunnerApp.I_like_battery, "Collect 100000 times of battery in history. Your rate: "+_EnergyTotalCollect+"/100000" );
		_manager.updateAchievement(IRunnerApp.Santa_Claus, "Collect 2000 gift packages in history. Your rate: "+_GiftTotalCollect+"/2000");
		_manager.updateAchievement(IRunnerApp.Transformer, "Power up 150 times in history. Your rate: "+_TranslationTotalTimes+"/150");
		
	}
	
	public void setAchieveFailed(Type type){
	}
	

	
	private synchronized void addCup(final int id){
		_cupNumber++;
		// A second unlock while the banner shows only raises the count and does not restart the
		// timer.
		if(_cupTime == 0){
			_cupTime = 3000;
		}
	}
	
	private void unlock(final int id){
		executor.execute(new Runnable(){
			@Override
			public void run(){
				// The check keeps repeated calls, made on every pickup past a threshold, from
				// unlocking again or showing the cup again.
				if(!_manager.isAchievementUnlocked(id)){
					_manager.unlockAchievement(id);
					addCup(id);
					Constants.IsNewAchieve = true;
				}			
			}
		});
	}
	
	private void collectAchieveCheck(Type type){
		switch(type){
		case CollectAllItem:
			break;
		case NoDieComplete:
			break;
		case Energy:
			if(_EnergyTotalCollect>=100000){
				unlock(IRunnerApp.I_like_battery);
			}
			break;
		case Translation:
			if(_TranslationTotalTimes>=150){
				unlock(IRunnerApp.Transformer);
			}
			// Magician needs ten power-ups on this instance's per-run counter, and only in game
			// mode 3.
			if(_TransOneGameTimes>=10&&Constants.GameMode==3){
				unlock(IRunnerApp.Magician);
			}
			break;
		case Gift:
			if(_GiftTotalCollect>=2000){
				unlock(IRunnerApp.Santa_Claus);
			}
			break;
		}
	}
	
	public void setCompleteAchieve(int AchievementID){
		unlock(AchievementID);
	};
	
	public void perfectCompleteAchieveCheck(int Gamemode){
		
		switch (Gamemode) {
			case 0:
				
			break;
			
		
		}
	}
	
	private void scoreAchieveCheck(){
		// Thresholds are strict and nested, so a score of 95000 unlocks the first three but not
		// God_like.
		if(_game._gamescore>30000){
			unlock(IRunnerApp.Just_so_so);
			if(_game._gamescore>60000){
				unlock(IRunnerApp.Im_the_master);
				if(_game._gamescore>90000){
					unlock(IRunnerApp.Perfect);
					if(_game._gamescore>120000){
						unlock(IRunnerApp.God_like);
					}
				}
			}
		}
	}
	
	public void addCollect(Type type){
		switch(type){
		case Energy:
			_EnergyTotalCollect++;
			break;
		case Translation:
			_TranslationTotalTimes++;
			_TransOneGameTimes++;
			break;
		case Gift:
			_GiftTotalCollect++;
			break;
		case Bonus:
			_BonusTimes++;
			break;
		}
		// Checks run after the increment, so the pickup that reaches a threshold triggers its
		// unlock. Bonus has no case here.
		collectAchieveCheck(type);
		if(Constants.GameMode==3)
		scoreAchieveCheck();
	}
	
}
