/*
 * Holds the table of stage definitions for a runner game and tracks progress toward the current
 * stage's targets during play. The constructor builds every table entry and picks the current
 * stage from the game mode: saved mission progress, entry 100 for the challenge, or 90 plus a
 * remembered quick-play index. During play, pickups arrive through addCount, lost lives and missed
 * food through lifeLost and foodLost, and goalCheck tests the finish-type targets. addCount and
 * goalCheck both feed targetComplete, which marks a target done and decides whether the stage is
 * complete. On completion it saves progress through Preference and unlocks achievements through
 * the game. The death and food flags start true and are never set back, so they cover the whole
 * life of one instance.
 */
package com.nortevel.vrun.game;

import android.content.Context;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.vrun.IRunnerApp;


/**
 * Pairs the static stage table with per-instance counters and flags. The counters and flags are
 * reset only by building a new instance.
 */
public class  Mission{
	/**
	 * Passed to every Preference call that reads or writes mission progress, quick-play progress
	 * and quick-play marks.
	 */
	private Context _context;
	
	/**
	 * Target kinds, stored in slot 0 of a target row. goalCheck tests COMPLETE_STATUS rows and
	 * collectCheck tests COLLECT rows. NONE is 0, the value a row nobody has filled in already
	 * holds.
	 */
	public static final int NONE=0;
	public static final int COLLECT=1;
	public static final int COMPLETE_STATUS=2;
	
	/**
	 * Subjects of COLLECT rows, stored in slot 1. Every code except SCORE is also the index of its
	 * own counter in _countNum, so a new code must stay below that array's length of 30. SCORE
	 * rows are compared against the game's score instead of a counter.
	 */
	public static final int SMALL_EN=10;
	public static final int MID_EN=11;
	public static final int CLOTH_SUIT=12;
	public static final int COAT=13;
	public static final int GLOVE=14;
	public static final int SHOE=15;
	public static final int HAT=16;
	public static final int SCORE=17;
	public static final int POWER_UP=18;
	/**
	 * Numbered with the conditions below and used only as a COMPLETE_STATUS condition. goalCheck
	 * tests it against the food flag, not against a counter.
	 */
	public static final int ALL_FOOD=31;
	
	/**
	 * Conditions for COMPLETE_STATUS rows, stored in slot 1 and read by goalCheck. Slot 2 of such
	 * rows is set to 0 and never read.
	 */
	public static final int WITHOUT_DEATH=30;
	public static final int IN_POWER_UP_MODE=32;
	public static final int JUST_COMPLETE=33;
	
	
	public static final int SCM_NotChange=0;
	public static final int SCM_ByMap=-1;
	
	/**
	 * Short labels indexed by stage number 0 to 46. The first group has six stages (1-1 to 1-F);
	 * groups 2 to 5 have ten each, ending in an F stage. "Fin" is entry 46, giving 6 + 4×10 + 1 =
	 * 47 labels. The quick-play entries from 90 on have no label here.
	 */
	public static String[] SHORT_DES={"1-1","1-2","1-3","1-4","1-5","1-F",
		"2-1","2-2","2-3","2-4","2-5","2-6","2-7","2-8","2-9","2-F",
		"3-1","3-2","3-3","3-4","3-5","3-6","3-7","3-8","3-9","3-F",
		"4-1","4-2","4-3","4-4","4-5","4-6","4-7","4-8","4-9","4-F",
		"5-1","5-2","5-3","5-4","5-5","5-6","5-7","5-8","5-9","5-F",
		"Fin"
	};
	
	
	/**
	 * Read for score, game point, goal point and power-up state. targetComplete also changes its
	 * goal point, rocket position and achievements.
	 */
	private Game _game;
	
	

	/**
	 * One stage's settings plus its per-target done flags. Table entries set only the fields that
	 * differ from these defaults.
	 */
	public class sigMis{
		public String title;		
		public String describer;		
		
		public String target1Des;
		public String target2Des;
		public String target3Des;
		
		/**
		 * Up to three rows of {kind, subject, amount}. Only the first targetNum rows are ever
		 * checked, and isTgtFin holds one done flag per row. Example: {COLLECT, SMALL_EN, 300}
		 * finishes once _countNum[10] reaches 300.
		 */
		public int[][] target;		
		public int targetNum;
		public boolean[] isTgtFin;
		
		/**
		 * Seven integer rates per stage. Slot 0 is set apart from the rest, while slots 1 to 6 are
		 * filled per entry. Examples: Mission 2-1 uses 600+100+300 = 1000, and the challenge uses
		 * 550+400+150+0−100 = 1000. Negative slots appear only in the two entries whose
		 * mapRateChangePerMin is non-zero.
		 */
		public int mapRate[];
		
		/**
		 * Stage length. Every entry that has a COMPLETE_STATUS row sets a finite value, from 15000
		 * to 50000. Entries whose rows are all COLLECT keep the Float.MAX_VALUE default.
		 */
		public float distance;
		
		/**
		 * Defaults to Constants.LIFE. A few entries lower it to 1 or 2.
		 */
		public int life;
		
		public float speedrate;
		
		public int suitrate;
		public int energyrate;
		
		/**
		 * Set only for Mission 3-Final and Quick Mission 5.
		 */
		public boolean isSuperBoy;
		
		/**
		 * MapNum stays 1 in every entry. firstMap steps up by one per group: 0 for group 1, 1 for
		 * group 2, and so on up to 4 for group 5, entry 46 and the challenge.
		 */
		public int MapNum;
		public int firstMap;
		
		/**
		 * The default is -1. Entries override it with 5, 20 or 30.
		 */
		public int speedChangeTime;
		
		/**
		 * Non-zero only in the challenge and Quick Mission 10, both set to 50.
		 */
		public int mapRateChangePerMin;
		
		/**
		 * Set on each F stage (5, 15, 25, 35, 45), on entry 46, and on Quick Missions 1 to 9.
		 */
		public boolean hasRocket;
		
		/**
		 * Set only for Quick Mission 10.
		 */
		public boolean isEnergyMode;
		
		public sigMis(){
			title="";
			describer="";
			target1Des="";
			target2Des="";
			target3Des="";
			target=new int[3][3];
			targetNum=0;
			isTgtFin=new boolean[3];
			mapRate=new int[7];
			// Effectively no length limit until an entry gives one.
			distance=Float.MAX_VALUE;
			life=Constants.LIFE;
			speedrate=1.0f;
			suitrate=Constants.CLOTH_RATE;
			energyrate=Constants.ENERGY_RATE;
			isSuperBoy=false;
			MapNum=1;
			firstMap=0;
			// -1 by default; an entry must set a positive value to use it.
			speedChangeTime=-1;
			mapRateChangePerMin=0;
			hasRocket=false;
			isEnergyMode=false;
			// Slot 0 starts from the shared Constants.SAFE_RATE. Some entries lower it, for
			// example 70 in Mission 1-1 and 10 in Mission 5-5.
			mapRate[0]=Constants.SAFE_RATE;
			for(int i=1;i<mapRate.length;i++){
				mapRate[i]=0;
			}
			// Marks all three rows as NONE, so rows beyond targetNum never look like real targets.
			for(int i=0;i<3;i++){
				target[i][0]=NONE;
			}
		}
	}
	
	/**
	 * Built once by challengFillup and stored as the same object at index 100. Stage 100 is what
	 * GameMode 3 selects.
	 */
	private sigMis _challenge;
	/**
	 * Must run before the table loop in the constructor, because the loop's case 100 stores this
	 * object.
	 */
	private void challengFillup(){
		_challenge=new sigMis();
		_challenge.title="Challenge Mission";
		_challenge.describer="";
		_challenge.target1Des="persevere as long as you can";
		_challenge.firstMap=4;
		// Same speed change time, first map, growth rate and rate pattern as Quick Mission 10.
		// Here the speed rate is 1.2 and slot 1 is 550 instead of 500. The challenge has no
		// targets and no distance limit.
		_challenge.speedChangeTime=30;
		_challenge.speedrate=1.2f;
		_challenge.mapRateChangePerMin=50;
		_challenge.mapRate[1]=550;
		_challenge.mapRate[2]=400;
		_challenge.mapRate[3]=150;
		_challenge.mapRate[4]=0;
		_challenge.mapRate[5]=-100;
	}
	
	/**
	 * Has 200 slots, but only indices 0 to 46 and 90 to 100 are filled. getMission and every check
	 * assume _curStage lands on a filled slot.
	 */
	private sigMis[] _mission;
	/**
	 * Fixed by the constructor; nothing shown changes it afterwards.
	 */
	private int _curStage;
	/**
	 * Pickup counters indexed by item code. Each instance starts every counter at 0.
	 */
	private long[] _countNum;
	
	/**
	 * Both flags start true and are only ever cleared, by lifeLost and foodLost. They therefore
	 * record whether any death or missed food happened since construction.
	 */
	private boolean _isNoDeath=true;
	private boolean _isColAllFood=true;
	/**
	 * Holds the result of the latest evaluation in targetComplete.
	 */
	private boolean _isMissionComplete;
	/**
	 * Used as the description of entry 46, the stage that follows the last mission.
	 */
	private final static String FinalComments ="You have clear all stages.\n Try to get all gold medal in Quick play mode";
	
	/**
	 * Set once in the constructor. targetComplete adds four of these lengths to the game point
	 * when it moves the goal.
	 */
	private float _predistance;
	
	/**
	 * Builds the whole table on every construction and chooses _curStage before filling it. The
	 * switch depends only on i, so the order of those two steps does not matter. challengFillup,
	 * however, must run before the loop.
	 */
	public Mission(Context context,Game game){
		// 200 slots, although the highest filled index is 100.
		_mission=new sigMis[200];
		_countNum=new long[30];
		for(int i=0;i<_countNum.length;i++){
			_countNum[i]=0;
		}
		_curStage=0;
		_context=context;
		this._game=game;
		// 1.2 times the game-coordinate length that ScaleFactory maps 480 units to. Example: if
		// genGameLengthX(480f) returns 800, _predistance is 960.
		_predistance=ScaleFactory.COORD_MAPPER.genGameLengthX(480f)*1.2f;
		challengFillup();
		// GameMode 1 resumes saved mission progress, and GameMode 3 picks the challenge at index
		// 100. Any other mode picks quick entry 90 plus Constants.QuickplayMisMemo; for example, a
		// memo of 4 gives stage 94, Quick Mission 5.
		if(Constants.GameMode==1){
			_curStage=Preference.getMissionPro(context);
		}else if(Constants.GameMode==3){
			_curStage=100;
		}else{
			_curStage=90+Constants.QuickplayMisMemo;
		}
		// Walks all 200 indices. Indices without a case are left null.
		for(int i=0;i<_mission.length;i++){
			switch(i){
				// Index i is the stage number used by SHORT_DES and by the saved progress. Entries
				// 0 to 45 are the missions and entry 46 is the closing stage.
				case 0:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 1-1";
					_mission[i].describer="Learn to Jump & Slide. Setup super stara ooda vitu oottalaam ";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Collect 300 yellow Vadais";
					// Row 0 needs only the finish, which goalCheck grants unconditionally. Row 1
					// is a pickup count that collectCheck tests each time an item arrives.
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COLLECT,SMALL_EN,300};
					_mission[i].targetNum=2;
					_mission[i].suitrate=0;
					_mission[i].energyrate=0;
					// A finite distance goes with the COMPLETE_STATUS row above.
					_mission[i].distance=15000;
					_mission[i].speedrate=1.0f;
					_mission[i].mapRate[0]=70;
					_mission[i].mapRate[1]=1000;
					break;
				case 1:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 1-2";
					_mission[i].describer="ithu oru seriousana game .\nkavanama vilayaadunga.\nFull energy = Life & score bonus" ;
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Collect 5 green Vadais";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COLLECT,MID_EN,5};
					_mission[i].targetNum=2;
					_mission[i].suitrate=0;
					_mission[i].energyrate=30;
					_mission[i].distance=15000;
					_mission[i].speedrate=1.0f;
					_mission[i].mapRate[1]=600;
					_mission[i].mapRate[2]=400;
					break;
				case 2:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 1-3";
					_mission[i].describer="jaltra munimmavum sac appavum onnu .\nItha ariyathavanga vaila mannu ";
					_mission[i].target1Des="Gain 10000 points";
					_mission[i].target2Des="Power Up once";
					// A SCORE row compares _game._gamescore, not a counter. It finishes during a
					// collectCheck in which the score is at least 10000.
					_mission[i].target[0]=new int[]{COLLECT,SCORE,10000};
					// A POWER_UP row reads _countNum[18], so it counts addCount(POWER_UP) calls.
					_mission[i].target[1]=new int[]{COLLECT,POWER_UP,1};
					_mission[i].targetNum=2;
					_mission[i].suitrate=40;
					_mission[i].energyrate=20;
					_mission[i].speedrate=1.05f;
					_mission[i].mapRate[1]=600;
					_mission[i].mapRate[2]=400;
					break;
				case 3:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 1-4";
					_mission[i].describer="mannenna veppenna velakkenna .\n vijay padam varatti yenakkenna !!!.";
					_mission[i].target1Des="Collect 700 yellow Vadais";
					_mission[i].target[0]=new int[]{COLLECT,SMALL_EN,700};
					_mission[i].targetNum=1;
					_mission[i].suitrate=20;
					_mission[i].energyrate=20;
					// The only entry that uses 20. Most others that override it use 30.
					_mission[i].speedChangeTime=20;
					_mission[i].speedrate=1.05f;
					_mission[i].mapRate[1]=700;
					_mission[i].mapRate[2]=300;
					break;
				case 4:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 1-5";
					_mission[i].describer="vijay fans ku therunja varththa .\nThuppakkidaa .. ajith fansdaa.\nvijayannadaa";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].suitrate=0;
					_mission[i].energyrate=0;
					_mission[i].life=1;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=30000;
					_mission[i].speedrate=1.05f;
					_mission[i].mapRate[0]=40;
					_mission[i].mapRate[1]=700;
					_mission[i].mapRate[2]=300;
					break;
				case 5:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 1-Final";
					_mission[i].describer="velakkamathukkum vijay fanskum .\nulla vithyaasam .. vilakkamarunna tidea irukkanum .\n vijay fans loosa irukkanum";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Collect 1000 yellow Vadais";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COLLECT,SMALL_EN,1000};
					_mission[i].targetNum=2;
					_mission[i].suitrate=0;
					_mission[i].energyrate=0;
					_mission[i].distance=30000;
					_mission[i].speedrate=1.05f;
					_mission[i].mapRate[1]=800;
					_mission[i].mapRate[2]=200;
					// The first entry with a rocket; each F stage after it sets the same flag.
					_mission[i].hasRocket=true;
					break;
				case 6:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-1";
					_mission[i].describer="pandaarappaya .. ";
					_mission[i].target1Des="Gain 15000 points ";
					_mission[i].target[0]=new int[]{COLLECT,SCORE,15000};
					_mission[i].targetNum=1;
					// The first stage of group 2. From here to Mission 2-Final firstMap is 1.
					_mission[i].firstMap=1;
					_mission[i].suitrate=25;
					_mission[i].energyrate=25;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.1f;
					_mission[i].mapRate[1]=600;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=300;
					break;
				case 7:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-2";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 10 green Vadais ";
					_mission[i].target[0]=new int[]{COLLECT,MID_EN,10};
					_mission[i].targetNum=1;
					_mission[i].firstMap=1;
					_mission[i].suitrate=25;
					_mission[i].energyrate=25;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.1f;
					_mission[i].mapRate[1]=500;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=300;
					break;
				case 8:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-3";
					_mission[i].describer=" ";
					_mission[i].target1Des="Collect 10 gifts ";
					_mission[i].target2Des="Gain 18000 points";
					_mission[i].target[0]=new int[]{COLLECT,CLOTH_SUIT,10};
					_mission[i].target[1]=new int[]{COLLECT,SCORE,18000};
					_mission[i].targetNum=2;
					_mission[i].firstMap=1;
					_mission[i].suitrate=20;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.1f;
					_mission[i].mapRate[1]=550;
					_mission[i].mapRate[2]=150;
					_mission[i].mapRate[3]=300;
					break;
				case 9:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-4";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 1100 yellow Vadais";
					_mission[i].target[0]=new int[]{COLLECT,SMALL_EN,1100};
					_mission[i].targetNum=1;
					_mission[i].firstMap=1;
					_mission[i].suitrate=25;
					_mission[i].energyrate=25;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.1f;
					_mission[i].mapRate[1]=550;
					_mission[i].mapRate[2]=150;
					_mission[i].mapRate[3]=300;
					break;
				case 10:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-5";
					_mission[i].describer="Tip: If you just slide down the cliff, jump immediately to make you safe.";
					_mission[i].target1Des="Complete the stage.";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					// Limits this stage to two lives instead of Constants.LIFE.
					_mission[i].life=2;
					_mission[i].firstMap=1;
					_mission[i].suitrate=25;
					_mission[i].energyrate=0;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=30000;
					_mission[i].speedrate=1.15f;
					_mission[i].mapRate[1]=500;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=100;
					break;
				case 11:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-6";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 3 hats";
					_mission[i].target2Des="Collect 3 gloves";
					_mission[i].target[0]=new int[]{COLLECT,HAT,3};
					_mission[i].target[1]=new int[]{COLLECT,GLOVE,3};
					_mission[i].targetNum=2;
					_mission[i].firstMap=1;
					_mission[i].suitrate=30;
					_mission[i].energyrate=10;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.15f;
					_mission[i].mapRate[1]=400;
					_mission[i].mapRate[2]=300;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=100;
					break;
				case 12:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-7";
					_mission[i].describer=" ";
					_mission[i].target1Des="Gain 20000 points";
					_mission[i].target[0]=new int[]{COLLECT,SCORE,20000};
					_mission[i].targetNum=1;
					_mission[i].firstMap=1;
					_mission[i].suitrate=10;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.15f;
					_mission[i].mapRate[1]=350;
					_mission[i].mapRate[2]=300;
					_mission[i].mapRate[3]=250;
					_mission[i].mapRate[4]=100;
					break;
				case 13:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-8";
					_mission[i].describer=" ";
					_mission[i].target1Des="Collect 18 green Vadais";
					_mission[i].target[0]=new int[]{COLLECT,MID_EN,18};
					_mission[i].targetNum=1;
					_mission[i].firstMap=1;
					_mission[i].suitrate=20;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.15f;
					_mission[i].mapRate[1]=350;
					_mission[i].mapRate[2]=300;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=150;
					break;
				case 14:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-9";
					_mission[i].describer=" ";
					_mission[i].target1Des="Collect 900 yellow Vadais";
					_mission[i].target2Des="Cross goal in Power up mode";
					_mission[i].target[0]=new int[]{COLLECT,SMALL_EN,900};
					// A power-up condition as the second row. goalCheck finishes it only if the
					// game's power-up flag is set at the moment of the check.
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,IN_POWER_UP_MODE,0};
					_mission[i].targetNum=2;
					_mission[i].distance=30000;
					_mission[i].firstMap=1;
					_mission[i].suitrate=25;
					_mission[i].energyrate=10;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.15f;
					_mission[i].mapRate[1]=350;
					_mission[i].mapRate[2]=300;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=150;
					break;
				case 15:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 2-Final";
					_mission[i].describer=" ";
					_mission[i].target1Des="Cross goal in Power up mode";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,IN_POWER_UP_MODE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=1;
					_mission[i].suitrate=35;
					_mission[i].energyrate=20;
					_mission[i].distance=30000;
					_mission[i].speedrate=1.2f;
					_mission[i].mapRate[1]=600;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=170;
					_mission[i].mapRate[4]=30;
					_mission[i].hasRocket=true;
					break;
				case 16:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-1";
					_mission[i].describer=" ";
					_mission[i].target1Des="Collect 3 shoes";
					_mission[i].target2Des="Collect 20 green Vadais";
					_mission[i].target[0]=new int[]{COLLECT,SHOE,3};
					_mission[i].target[1]=new int[]{COLLECT,MID_EN,20};
					_mission[i].targetNum=2;
					_mission[i].firstMap=2;
					_mission[i].suitrate=30;
					_mission[i].energyrate=30;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.2f;
					_mission[i].mapRate[1]=400;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=300;
					_mission[i].mapRate[4]=100;
					break;
				case 17:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-2";
					_mission[i].describer=" ";
					_mission[i].target1Des="Gain 23000 points";
					_mission[i].target[0]=new int[]{COLLECT,SCORE,23000};
					_mission[i].targetNum=1;
					_mission[i].firstMap=2;
					_mission[i].suitrate=20;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.2f;
					_mission[i].mapRate[1]=390;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=300;
					_mission[i].mapRate[4]=110;
					break;
				case 18:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-3";
					_mission[i].describer=" ";
					_mission[i].target1Des="Collect 1000 yellow Vadais";
					_mission[i].target2Des="Complete the stage";
					_mission[i].target[0]=new int[]{COLLECT,SMALL_EN,1000};
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=2;
					_mission[i].firstMap=2;
					_mission[i].suitrate=30;
					_mission[i].energyrate=0;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=40000;
					_mission[i].speedrate=1.2f;
					_mission[i].mapRate[1]=450;
					_mission[i].mapRate[2]=300;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=50;
					break;
				case 19:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-4";
					_mission[i].describer=" ";
					_mission[i].target1Des="Gain 5 coats ";
					_mission[i].target[0]=new int[]{COLLECT,COAT,5};
					_mission[i].targetNum=1;
					_mission[i].firstMap=2;
					_mission[i].suitrate=30;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.2f;
					_mission[i].mapRate[1]=350;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=300;
					_mission[i].mapRate[4]=150;
					break;
				case 20:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-5";
					_mission[i].describer="Need for speed? Try to survive! ";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=2;
					_mission[i].suitrate=25;
					_mission[i].energyrate=0;
					// One of only two entries that use 5; the other is Quick Mission 4. This entry
					// also keeps speedrate at 1.0.
					_mission[i].speedChangeTime=5;
					_mission[i].distance=30000;
					_mission[i].speedrate=1.0f;
					_mission[i].mapRate[1]=400;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=300;
					_mission[i].mapRate[4]=100;
					break;
				case 21:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-6";
					_mission[i].describer="";
					_mission[i].target1Des="Gain 25000 points";
					_mission[i].target[0]=new int[]{COLLECT,SCORE,25000};
					_mission[i].targetNum=1;
					_mission[i].firstMap=2;
					_mission[i].suitrate=10;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.25f;
					_mission[i].mapRate[1]=300;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=300;
					_mission[i].mapRate[4]=200;
					break;
				case 22:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-7";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 1500 yellow Vadais";
					_mission[i].target[0]=new int[]{COLLECT,SMALL_EN,1500};
					_mission[i].targetNum=1;
					_mission[i].firstMap=2;
					_mission[i].suitrate=15;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.25f;
					_mission[i].mapRate[1]=350;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=290;
					_mission[i].mapRate[4]=160;
					break;
				case 23:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-8";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 25 gifts";
					_mission[i].target[0]=new int[]{COLLECT,CLOTH_SUIT,25};
					_mission[i].targetNum=1;
					_mission[i].firstMap=2;
					_mission[i].suitrate=30;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.25f;
					_mission[i].mapRate[1]=350;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=270;
					_mission[i].mapRate[4]=180;
					break;
				case 24:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-9";
					_mission[i].describer="Some times, items lead you to wrong way";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=2;
					_mission[i].suitrate=25;
					_mission[i].energyrate=25;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=40000;
					_mission[i].speedrate=1.25f;
					_mission[i].mapRate[1]=350;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=170;
					_mission[i].mapRate[4]=180;
					_mission[i].mapRate[5]=100;
					break;
				case 25:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 3-Final";
					_mission[i].describer="";
					_mission[i].target1Des="Gain 20000 points";
					_mission[i].target2Des="Complete the stage";
					_mission[i].target[0]=new int[]{COLLECT,SCORE,20000};
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=2;
					_mission[i].firstMap=2;
					_mission[i].suitrate=20;
					_mission[i].energyrate=0;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=50000;
					// Together with hasRocket and speed rate 1.35, this makes the group 3 final
					// the first entry that sets isSuperBoy.
					_mission[i].isSuperBoy=true;
					_mission[i].hasRocket=true;
					_mission[i].speedrate=1.35f;
					_mission[i].mapRate[1]=450;
					_mission[i].mapRate[2]=150;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=200;
					break;
				case 26:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-1";
					_mission[i].describer="";
					_mission[i].target1Des="Gain 26000 points";
					_mission[i].target[0]=new int[]{COLLECT,SCORE,26000};
					_mission[i].targetNum=1;
					_mission[i].firstMap=3;
					_mission[i].suitrate=25;
					_mission[i].energyrate=25;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.3f;
					_mission[i].mapRate[1]=300;
					_mission[i].mapRate[2]=150;
					_mission[i].mapRate[3]=250;
					_mission[i].mapRate[4]=250;
					_mission[i].mapRate[5]=50;
					break;
				case 27:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-2";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 25 gifts";
					_mission[i].target2Des="Collect 1400 yellow Vadais";
					_mission[i].target[0]=new int[]{COLLECT,CLOTH_SUIT,25};
					_mission[i].target[1]=new int[]{COLLECT,SMALL_EN,1400};
					_mission[i].targetNum=2;
					_mission[i].firstMap=3;
					_mission[i].suitrate=35;
					_mission[i].energyrate=10;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.3f;
					_mission[i].mapRate[1]=290;
					_mission[i].mapRate[2]=150;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=310;
					_mission[i].mapRate[5]=50;
					break;
				case 28:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-3";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 30 green Vadais";
					_mission[i].target[0]=new int[]{COLLECT,MID_EN,30};
					_mission[i].targetNum=1;
					_mission[i].firstMap=3;
					_mission[i].suitrate=25;
					_mission[i].energyrate=35;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.3f;
					_mission[i].mapRate[1]=320;
					_mission[i].mapRate[2]=150;
					_mission[i].mapRate[3]=150;
					_mission[i].mapRate[4]=330;
					_mission[i].mapRate[5]=50;
					break;
				case 29:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-4";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 5 coats";
					_mission[i].target2Des="Collect 5 shoes";
					_mission[i].target[0]=new int[]{COLLECT,COAT,5};
					_mission[i].target[1]=new int[]{COLLECT,SHOE,5};
					_mission[i].targetNum=2;
					_mission[i].firstMap=3;
					_mission[i].suitrate=30;
					_mission[i].energyrate=25;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.3f;
					_mission[i].mapRate[1]=250;
					_mission[i].mapRate[2]=150;
					_mission[i].mapRate[3]=150;
					_mission[i].mapRate[4]=400;
					_mission[i].mapRate[5]=50;
					break;
				case 30:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-5";
					_mission[i].describer="Caution! Keep away from items! \n Greedy means death!";
					_mission[i].target1Des="Complete the stage ";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=3;
					_mission[i].suitrate=30;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=50000;
					_mission[i].speedrate=1.35f;
					_mission[i].mapRate[1]=300;
					_mission[i].mapRate[2]=100;
					// Slot 6 is set only here and in Quick Mission 6, both times to 400.
					_mission[i].mapRate[3]=0;
					_mission[i].mapRate[4]=100;
					_mission[i].mapRate[5]=100;
					_mission[i].mapRate[6]=400;
					break;
				case 31:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-6";
					_mission[i].describer="";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=3;
					_mission[i].suitrate=25;
					_mission[i].energyrate=25;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.35f;
					_mission[i].mapRate[0]=60;
					_mission[i].mapRate[1]=250;
					_mission[i].mapRate[2]=130;
					_mission[i].mapRate[3]=150;
					_mission[i].mapRate[4]=370;
					_mission[i].mapRate[5]=100;
					break;
				case 32:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-7";
					_mission[i].describer="";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=3;
					_mission[i].suitrate=25;
					_mission[i].energyrate=25;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.35f;
					_mission[i].mapRate[0]=57;
					_mission[i].mapRate[1]=250;
					_mission[i].mapRate[2]=130;
					_mission[i].mapRate[3]=140;
					_mission[i].mapRate[4]=380;
					_mission[i].mapRate[5]=100;
					break;
				case 33:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-8";
					_mission[i].describer="";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].life=1;
					_mission[i].firstMap=3;
					_mission[i].suitrate=20;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.35f;
					_mission[i].mapRate[0]=54;
					_mission[i].mapRate[1]=250;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=150;
					_mission[i].mapRate[4]=400;
					_mission[i].mapRate[5]=100;
					break;
				case 34:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-9";
					_mission[i].describer="";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].life=1;
					_mission[i].firstMap=3;
					_mission[i].suitrate=10;
					_mission[i].energyrate=30;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.35f;
					_mission[i].mapRate[0]=51;
					_mission[i].mapRate[1]=300;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=150;
					_mission[i].mapRate[4]=350;
					_mission[i].mapRate[5]=100;
					break;
				case 35:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 4-Final";
					_mission[i].describer="";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=3;
					_mission[i].suitrate=30;
					_mission[i].energyrate=30;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=40000;
					_mission[i].hasRocket=true;
					_mission[i].speedrate=1.4f;
					_mission[i].mapRate[0]=30;
					_mission[i].mapRate[1]=250;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=150;
					_mission[i].mapRate[4]=400;
					_mission[i].mapRate[5]=100;
					break;
				case 36:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-1";
					_mission[i].describer="";
					_mission[i].target1Des="Gain 34000 points";
					_mission[i].target[0]=new int[]{COLLECT,SCORE,34000};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=30;
					_mission[i].energyrate=30;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.4f;
					_mission[i].mapRate[1]=250;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=450;
					_mission[i].mapRate[5]=100;
					break;
				case 37:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-2";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 1600 small Vadais";
					_mission[i].target[0]=new int[]{COLLECT,SMALL_EN,1600};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=30;
					_mission[i].energyrate=30;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.4f;
					_mission[i].mapRate[1]=240;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=460;
					_mission[i].mapRate[5]=100;
					break;
				case 38:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-3";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 35 gifts";
					_mission[i].target[0]=new int[]{COLLECT,CLOTH_SUIT,35};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=35;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.4f;
					_mission[i].mapRate[1]=220;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=480;
					_mission[i].mapRate[5]=100;
					break;
				case 39:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-4";
					_mission[i].describer="";
					_mission[i].target1Des="Collect 40 green Vadais";
					_mission[i].target[0]=new int[]{COLLECT,MID_EN,40};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=10;
					_mission[i].energyrate=35;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.4f;
					_mission[i].mapRate[1]=200;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=500;
					_mission[i].mapRate[5]=100;
					break;
				case 40:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-5";
					_mission[i].describer="";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=0;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.45f;
					_mission[i].mapRate[0]=10;
					_mission[i].mapRate[1]=200;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=500;
					_mission[i].mapRate[5]=100;
					break;
				case 41:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-6";
					_mission[i].describer="Speed * 1.5";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=25;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.5f;
					_mission[i].mapRate[1]=150;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=550;
					_mission[i].mapRate[5]=100;
					break;
				case 42:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-7";
					_mission[i].describer="Speed * 1.6";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=25;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.6f;
					_mission[i].mapRate[1]=150;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=550;
					_mission[i].mapRate[5]=100;
					break;
				case 43:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-8";
					_mission[i].describer="Speed * 1.7";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=25;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.7f;
					_mission[i].mapRate[1]=150;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=550;
					_mission[i].mapRate[5]=100;
					break;
				case 44:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-9";
					_mission[i].describer="Speed * 1.8";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=25;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.8f;
					_mission[i].mapRate[1]=100;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=600;
					_mission[i].mapRate[5]=100;
					break;
				case 45:
					_mission[i]=new sigMis();
					_mission[i].title="Mission 5-Final";
					_mission[i].describer="Wind speed!Can you survive?";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].targetNum=1;
					_mission[i].firstMap=4;
					_mission[i].suitrate=25;
					_mission[i].energyrate=40;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].hasRocket=true;
					_mission[i].speedrate=2.0f;
					_mission[i].mapRate[1]=150;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=550;
					_mission[i].mapRate[5]=100;
					break;
				case 46:
					_mission[i]=new sigMis();
					// Entry 46 has no targets, so neither check loop does any work for it and
					// targetComplete never runs here. It is the stage saved after finishing stage
					// 45.
					_mission[i].title="Congratulations!";
					_mission[i].describer=FinalComments;
					_mission[i].target1Des="";
					_mission[i].targetNum=0;
					_mission[i].firstMap=4;
					_mission[i].suitrate=25;
					_mission[i].energyrate=30;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=50000;
					_mission[i].hasRocket=true;
					_mission[i].speedrate=2.0f;
					_mission[i].mapRate[1]=150;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=500;
					_mission[i].mapRate[5]=150;
					break;
				
				
				// Every quick entry from 90 to 98 has three rows, and row 0 is plain completion.
				// In GameMode 2, row 0 alone decides completion; the other rows only raise the
				// stored quick-play mark.
				case 90:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 1";
					_mission[i].describer="";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Complete the stage without death.";
					_mission[i].target3Des="Collect 1150 yellow Vadais";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					// Finishes only if lifeLost was never called on this instance before goalCheck
					// runs.
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,WITHOUT_DEATH,0};
					_mission[i].target[2]=new int[]{COLLECT,SMALL_EN,1150};
					_mission[i].targetNum=3;
					_mission[i].suitrate=0;
					_mission[i].energyrate=0;
					_mission[i].distance=30000;
					_mission[i].speedrate=1.05f;
					_mission[i].mapRate[1]=800;
					_mission[i].mapRate[2]=200;
					_mission[i].hasRocket=true;
					break;
				case 91:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 2";
					_mission[i].describer="";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Complete the stage without death.";
					_mission[i].target3Des="Collect 1380 yellow Vadais";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,WITHOUT_DEATH,0};
					_mission[i].target[2]=new int[]{COLLECT,SMALL_EN,1380};
					_mission[i].targetNum=3;
					_mission[i].firstMap=1;
					_mission[i].suitrate=0;
					_mission[i].energyrate=0;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.15f;
					_mission[i].mapRate[1]=400;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=200;
					_mission[i].hasRocket=true;
					break;
				case 92:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 3";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Complete the stage without death";
					_mission[i].target3Des="Collect all items in the stage";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,WITHOUT_DEATH,0};
					// Finishes only if foodLost was never called before goalCheck runs.
					_mission[i].target[2]=new int[]{COMPLETE_STATUS,ALL_FOOD,0};
					_mission[i].targetNum=3;
					_mission[i].firstMap=1;
					_mission[i].suitrate=20;
					_mission[i].energyrate=20;
					_mission[i].distance=30000;
					_mission[i].speedrate=1.2f;
					_mission[i].mapRate[1]=570;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=30;
					_mission[i].hasRocket=true;
					break;
				case 93:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 4";
					_mission[i].describer="Need for speed? try to survive!";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Complete the stage without death";
					_mission[i].target3Des="Collect 1370 yellow Vadais";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,WITHOUT_DEATH,0};
					_mission[i].target[2]=new int[]{COLLECT,SMALL_EN,1370};
					_mission[i].targetNum=3;
					_mission[i].firstMap=2;
					_mission[i].suitrate=0;
					_mission[i].energyrate=0;
					// Same speed change time as Mission 3-5, which uses the same description text.
					_mission[i].speedChangeTime=5;
					_mission[i].distance=35000;
					_mission[i].speedrate=1.2f;
					_mission[i].mapRate[1]=300;
					_mission[i].mapRate[2]=200;
					_mission[i].mapRate[3]=300;
					_mission[i].mapRate[4]=200;
					_mission[i].hasRocket=true;
					break;
				case 94:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 5";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Complete the stage without death";
					_mission[i].target3Des="Gain 29000 points";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,WITHOUT_DEATH,0};
					_mission[i].target[2]=new int[]{COLLECT,SCORE,29000};
					_mission[i].targetNum=3;
					_mission[i].firstMap=2;
					_mission[i].suitrate=0;
					_mission[i].energyrate=0;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=45000;
					_mission[i].speedrate=1.3f;
					_mission[i].mapRate[1]=250;
					_mission[i].mapRate[2]=250;
					_mission[i].mapRate[3]=200;
					_mission[i].mapRate[4]=300;
					_mission[i].isSuperBoy=true;
					_mission[i].hasRocket=true;
					break;
				case 95:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 6";
					_mission[i].describer="Caution! Keep away from items! \n Greedy means death!";
					_mission[i].target1Des="Complete the stage ";
					_mission[i].target2Des="Collect 1300 Vadais ";
					_mission[i].target3Des="Complete the stage without death ";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COLLECT,SMALL_EN,1300};
					_mission[i].target[2]=new int[]{COMPLETE_STATUS,WITHOUT_DEATH,0};
					_mission[i].targetNum=3;
					_mission[i].firstMap=3;
					_mission[i].suitrate=30;
					_mission[i].energyrate=20;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=50000;
					_mission[i].speedrate=1.35f;
					_mission[i].mapRate[1]=400;
					_mission[i].mapRate[2]=0;
					_mission[i].mapRate[3]=0;
					_mission[i].mapRate[4]=100;
					_mission[i].mapRate[5]=100;
					_mission[i].mapRate[6]=400;
					_mission[i].hasRocket=true;
					break;
				case 96:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 7";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Cross goal in Power up mode";
					_mission[i].target3Des="Complete the stage without death";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,IN_POWER_UP_MODE,0};
					_mission[i].target[2]=new int[]{COMPLETE_STATUS,WITHOUT_DEATH,0};
					_mission[i].targetNum=3;
					_mission[i].firstMap=3;
					_mission[i].suitrate=30;
					_mission[i].energyrate=0;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=50000;
					_mission[i].hasRocket=true;
					_mission[i].speedrate=1.4f;
					_mission[i].mapRate[0]=20;
					_mission[i].mapRate[1]=250;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=150;
					_mission[i].mapRate[4]=400;
					_mission[i].mapRate[5]=100;
					break;
				case 97:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 8";
					_mission[i].describer="";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Cross goal in Power up mode";
					_mission[i].target3Des="Complete the stage without death";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,IN_POWER_UP_MODE,0};
					_mission[i].target[2]=new int[]{COMPLETE_STATUS,WITHOUT_DEATH,0};
					_mission[i].targetNum=3;
					_mission[i].firstMap=4;
					_mission[i].suitrate=30;
					_mission[i].energyrate=0;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=40000;
					_mission[i].hasRocket=true;
					_mission[i].speedrate=1.45f;
					_mission[i].mapRate[0]=20;
					_mission[i].mapRate[1]=200;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=500;
					_mission[i].mapRate[5]=100;
					break;
				case 98:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 9";
					_mission[i].describer="Wind speed!Can you survive?";
					_mission[i].target1Des="Complete the stage";
					_mission[i].target2Des="Cross goal in Power up mode";
					_mission[i].target3Des="Complete the stage without death";
					_mission[i].target[0]=new int[]{COMPLETE_STATUS,JUST_COMPLETE,0};
					_mission[i].target[1]=new int[]{COMPLETE_STATUS,IN_POWER_UP_MODE,0};
					_mission[i].target[2]=new int[]{COMPLETE_STATUS,WITHOUT_DEATH,0};
					_mission[i].targetNum=3;
					_mission[i].firstMap=4;
					_mission[i].suitrate=25;
					_mission[i].energyrate=30;
					_mission[i].speedChangeTime=30;
					_mission[i].distance=35000;
					_mission[i].hasRocket=true;
					_mission[i].speedrate=2.0f;
					_mission[i].mapRate[1]=150;
					_mission[i].mapRate[2]=100;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=500;
					_mission[i].mapRate[5]=150;
					break;
				case 99:
					_mission[i]=new sigMis();
					_mission[i].title="Quick Mission 10";
					_mission[i].describer="Energy runs out as time goes by.\n Keep running and collecting Vadais to survive! You are unbeatable!";
					// Only target2Des is set and targetNum stays 0, so no row is ever checked or
					// finished here.
					_mission[i].target2Des="Try your best";
					_mission[i].firstMap=4;
					_mission[i].speedChangeTime=30;
					_mission[i].speedrate=1.2f;
					_mission[i].suitrate=25;
					_mission[i].energyrate=20;
					// Same growth rate and negative slot 5 as the challenge. Slot 1 is 500 here,
					// so slots 1 to 6 add to 900.
					_mission[i].mapRateChangePerMin=50;
					_mission[i].isEnergyMode=true;
					_mission[i].speedChangeTime=30;
					_mission[i].mapRate[1]=500;
					_mission[i].mapRate[2]=400;
					_mission[i].mapRate[3]=100;
					_mission[i].mapRate[4]=0;
					_mission[i].mapRate[5]=-100;
					break;
				
				// The same object as _challenge, not a copy. Changes made through getMission in
				// GameMode 3 show through both references.
				case 100:
					_mission[i]=_challenge;
			
					break;
			}
		}
		// Clears the done flags of the selected stage's used rows. This relies on _curStage naming
		// a filled entry.
		for(int i=0;i<_mission[_curStage].targetNum;i++){
			_mission[_curStage].isTgtFin[i]=false;
		}
	}
	
	
	/**
	 * Returns the live table entry. Callers and the check methods share its isTgtFin flags.
	 */
	public sigMis getMission(){
		return _mission[_curStage];
	}
	
	
	
	/**
	 * type must be below 30 to index _countNum. Every pickup triggers a full collectCheck, which
	 * is the only place SCORE rows are tested. A score target is therefore noticed on the first
	 * pickup after the score reaches it.
	 */
	public void addCount(int type){
		_countNum[type]+=1;
		collectCheck();
	}
	
	/**
	 * Fails WITHOUT_DEATH rows at the next goalCheck. Nothing sets the flag back.
	 */
	public void lifeLost(){
		_isNoDeath=false;
	}
	
	/**
	 * Fails ALL_FOOD rows at the next goalCheck. Nothing sets the flag back.
	 */
	public void foodLost(){
		_isColAllFood=false;
	}
	
	/**
	 * Called once for each newly finished row, by goalCheck or collectCheck. Marks row tgtNum
	 * done, recomputes whether the whole stage is complete, and if so records it. Because it
	 * re-runs on every finished row, it can be reached several times in one stage.
	 */
	private void targetComplete(int tgtNum){
		getMission().isTgtFin[tgtNum]=true;
		// In GameMode 2, the mark for quick slot _curStage−90 rises to tgtNum+1 when that is
		// higher. Example: finishing row 2 of stage 92 stores 3 for slot 2, while finishing only
		// row 0 stores 1. The mark follows the row index, not the number of rows finished.
		if(Constants.GameMode==2&&Preference.getQuickplayMark(_context, _curStage-90)<(tgtNum+1)){
			Preference.setQuickplayMark(_context, _curStage-90, tgtNum+1);
		}
		
		// temp starts true. A stage with no targets is never complete, GameMode 1 needs every used
		// row done, and GameMode 2 needs only row 0. Any other mode accepts the first finished
		// row.
		boolean temp=true;
		
		if(getMission().targetNum==0){
			temp=false;
		}
		if(Constants.GameMode==1){
			for(int i=0;i<getMission().targetNum;i++){
				if(getMission().isTgtFin[i]==false){
					temp=false;
				}
			}
		}else if(Constants.GameMode==2){
			if(getMission().isTgtFin[0]==false){
				temp=false;
			}
		}
		// In GameMode 2, finishing row 1 or 2 after row 0 keeps this true, so the completion steps
		// below run again.
		_isMissionComplete=temp;
		if(_isMissionComplete){
			// Sets the global flag before the GameMode 3 return. The challenge still reports
			// completion but skips the goal move and every save.
			Constants.IsComplete=true;
			if(Constants.GameMode==3)
				return;
			// A goal beyond 1,000,000 is moved to four _predistance lengths past the current game
			// point. With _predistance 960 and _gamepoint 20000, the goal becomes 23840.
			if(_game._finalpoint>1000000)
			{
				_game._finalpoint=_game._gamepoint+_predistance*4f;
				// Runs after the goal moves, so the rocket is placed against the new goal point.
				_game.resetRocketX();
			}
			// Stage 5 raises the saved process value to at least 2. The F stages 5, 15, 25, 35 and
			// 45 each unlock an achievement. Every stage that is a multiple of 5 sets quick-play
			// progress to _curStage/5; for example, stage 30 gives 6.
			if (Constants.GameMode == 1) {
				if (_curStage == 5) {
					if (Preference.getProcess(_context) < 2) {
						Preference.setProcess(_context, 2);
						
					}
					_game._achieve.setCompleteAchieve(IRunnerApp.Pass_trainning);
					
					Preference.setQuickplayPro(_context, 1);
				}
				if(_curStage==10){
					Preference.setQuickplayPro(_context, 2);
					
				}
				if(_curStage==15){
					_game._achieve.setCompleteAchieve(IRunnerApp.Pass_mission1);
					
					Preference.setQuickplayPro(_context, 3);
				}
				if(_curStage==20){
					Preference.setQuickplayPro(_context, 4);
					
				}
				if(_curStage==25){
					_game._achieve.setCompleteAchieve(IRunnerApp.Pass_mission2);
					
					Preference.setQuickplayPro(_context, 5);
				}
				if(_curStage==30){
					Preference.setQuickplayPro(_context, 6);
					
				}
				if(_curStage==35){
					_game._achieve.setCompleteAchieve(IRunnerApp.Pass_mission3);
					
					Preference.setQuickplayPro(_context, 7);
				}
				if(_curStage==40){
					Preference.setQuickplayPro(_context, 8);
					
				}
				if(_curStage==45){
					_game._achieve.setCompleteAchieve(IRunnerApp.Pass_mission4);
					
					Preference.setQuickplayPro(_context, 9);
				}
				// Saves the next stage index whenever a GameMode 1 stage completes. After stage 45
				// this is entry 46.
				Preference.setMissionPro(_context, _curStage + 1);
			}
			
		}
		
	}
	
	/**
	 * Tests unfinished COMPLETE_STATUS rows in row order against the death and food flags and the
	 * game's power-up flag. JUST_COMPLETE rows finish unconditionally. Each finish calls
	 * targetComplete, so the stage can become complete partway through this loop.
	 */
	public void goalCheck(){
		for(int i=0;i<getMission().targetNum;i++){
			if(getMission().isTgtFin[i]==false&&getMission().target[i][0]==COMPLETE_STATUS){
				switch(getMission().target[i][1]){
					case WITHOUT_DEATH:
						if(_isNoDeath){
							targetComplete(i);
						}
						break;
					case ALL_FOOD:
						if(_isColAllFood){
							targetComplete(i);
						}
						break;
					case IN_POWER_UP_MODE:
						// Reads the power-up state at the moment of the check. A power-up that
						// ended earlier does not count.
						if(_game._issuperboy){
							targetComplete(i);
						}
						break;
					case JUST_COMPLETE:
						targetComplete(i);
						break;
				}
			}
		}
	}
	

	/**
	 * Tests each unfinished COLLECT row. SCORE rows are compared with _game._gamescore; every
	 * other subject is compared with its counter. Example: a row {COLLECT, MID_EN, 5} finishes
	 * once _countNum[11] reaches 5. Already finished rows are skipped, so each row triggers
	 * targetComplete at most once here.
	 */
	private void collectCheck(){
		for(int i=0;i<getMission().targetNum;i++){
			if(getMission().isTgtFin[i]==false&&getMission().target[i][0]==COLLECT){
				if(getMission().target[i][1]==SCORE){
					if(_game._gamescore>=getMission().target[i][2]){
						targetComplete(i);
					}
				}else{
					if(_countNum[getMission().target[i][1]]>=getMission().target[i][2]){
						targetComplete(i);
					}
				}
			}
		}
	}
	
	/**
	 * Builds a short progress line for row ID, which must be 0 to 2 because target has three rows.
	 * A COLLECT row with an item subject gives "Label: count/goal"; for example, 120 of 300 small
	 * items reads "Yellow battery: 120/300". SCORE and COMPLETE_STATUS rows fall back to the row's
	 * description field.
	 */
	public String getShortTargetDes(int ID){
		String temp="";
		if(getMission().target[ID][0]==COLLECT){
			switch(getMission().target[ID][1]){
				case SMALL_EN:
					temp="Yellow battery: ";
					break;
				case MID_EN:
					temp="Green battery: ";
					break;
				case CLOTH_SUIT:
					temp="Gift: ";
					break;
				case COAT:
					temp="Coat: ";
					break;
				case GLOVE:
					temp="Glove: ";
					break;
				case HAT:
					temp="Hat: ";
					break;
				case SHOE:
					temp="Shoe: ";
					break;
				case POWER_UP:
					temp="Power Up: ";
					break;
			}
			// temp is only ever assigned string literals, so it still refers to the starting empty
			// literal when no case matched, as for SCORE.
			if(temp!=""){
				temp+=_countNum[getMission().target[ID][1]]+"/"+getMission().target[ID][2];
				return temp;
			}
		}
		// Picks the description field that matches the row index.
		if(ID==0){
			temp=getMission().target1Des;
		}else if(ID==1){
			temp=getMission().target2Des;
		}else if(ID==2){
			temp=getMission().target3Des;
		}else{
			temp=null;
		}
		return temp;
	}
}
