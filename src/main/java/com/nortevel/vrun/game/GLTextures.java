/*
 * Declares one integer index per game image and, in the constructor, builds two tables of Texture
 * rows that are then passed to registerTextures. The small table's full-screen images are 480 by
 * 320 and the large table's are 720 by 480. Each constant's value is the position, in both tables,
 * of the row whose file name matches it, so the two tables must keep the same order and length.
 * The constants run from 0 to 157, so each table holds 158 rows. The class adds no fields beyond
 * these constants, and all of its work happens in its single constructor.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.opengl.AbstractGLTextures;
import com.nortevel.game.opengl.Texture;

/**
 * Adds only index constants and a constructor to AbstractGLTextures; the two tables are local to
 * the constructor and leave it only through the registerTextures call.
 */
public class GLTextures extends AbstractGLTextures {
	/**
	 * BG1 through BG5 are 0 to 4, the first five rows of each table; both tables load them from
	 * .jpg files, 480 by 320 in the small table and 720 by 480 in the large one.
	 */
	public static final int BG1 = 0;
	public static final int BG2 = 1;
	public static final int BG3 = 2;
	public static final int BG4 = 3;
	public static final int BG5 = 4;
	/**
	 * Button indices run from 5 to 10. In the large table the j and s buttons share one size, 112
	 * by 90 with 112 by 128 as the second pair, while in the small table their widths differ, 84
	 * against 79.
	 */
	public static final int BUTTON_J01 = 5;
	public static final int BUTTON_J02 = 6;
	public static final int BUTTON_PAUSE = 7;
	public static final int BUTTON_S01 = 8;
	public static final int BUTTON_S02 = 9;
	public static final int BUTTON_TABLE = 10;
	/**
	 * CLOTH and CLOTH_BG sit at 11 and 12; CLOTH grows from 40 by 40 to 60 by 60 in the large
	 * table.
	 */
	public static final int CLOTH = 11;
	public static final int CLOTH_BG = 12;
	/**
	 * Countdown images take 13 to 16. In the small table all four are 242 by 145; in the large
	 * table COUNT_1 to COUNT_3 are 182 by 218 and only COUNT_GO is 446 by 204, so these large rows
	 * are not a uniform scale of the small ones.
	 */
	public static final int COUNT_1 = 13;
	public static final int COUNT_2 = 14;
	public static final int COUNT_3 = 15;
	public static final int COUNT_GO = 16;
	/**
	 * Four dialog box frames, 17 to 20, each 50 by 45 in the small table and 75 by 67 in the large
	 * one.
	 */
	public static final int DIALOGBOX0 = 17;
	public static final int DIALOGBOX1 = 18;
	public static final int DIALOGBOX2 = 19;
	public static final int DIALOGBOX3 = 20;
	/**
	 * DIE, DROP1 and DROP2 (21 to 23) use the 100 by 97 size shared by the figure frames; the
	 * large table gives them 150 by 146, one and a half times each side with 145.5 rounded up to
	 * 146.
	 */
	public static final int DIE = 21;
	public static final int DROP1 = 22;
	public static final int DROP2 = 23;
	/**
	 * ENERGY at 24 and ENERGY_TABLE at 25 are the last indices before the exit group.
	 */
	public static final int ENERGY = 24;
	public static final int ENERGY_TABLE = 25;
	/**
	 * The EXIT_ constants are declared alphabetically but numbered by table position: the tables
	 * list exit_retry (26), exit_menu (27), exit_table (28), exit_resume (29), then exit_yes2
	 * (30). Reordering these declarations changes nothing, but reordering table rows would break
	 * the mapping.
	 */
	public static final int EXIT_MENU = 27;
	public static final int EXIT_RESUME = 29;
	public static final int EXIT_RETRY = 26;
	public static final int EXIT_TABLE = 28;
	/**
	 * EXIT_YES2 is one of only four rows, with PAUSE1, PAUSE2 and PAUSEBG, whose first Texture
	 * argument is -1, and it has that value in both tables.
	 */
	public static final int EXIT_YES2 = 30;
	/**
	 * FIRE1 and FIRE2 (31, 32) are 112 by 125 in the small table but a square 156 by 156 in the
	 * large one.
	 */
	public static final int FIRE1 = 31;
	public static final int FIRE2 = 32;
	/**
	 * FLEE1, FLEE2 and FLEE_DOWN follow at 33 to 35 with the common 100 by 97 frame size.
	 */
	public static final int FLEE1 = 33;
	public static final int FLEE2 = 34;
	public static final int FLEE_DOWN = 35;
	/**
	 * Indices 36 to 40; GOAL is the widest of these, 352 by 118 small and 528 by 177 large.
	 */
	public static final int FOOD_STAR = 36;
	public static final int GLOVE = 37;
	public static final int GOAL = 38;
	public static final int HAT = 39;
	public static final int HINT = 40;
	/**
	 * INDEX_INFINITE and INDEX_TABLE have the same small size, 315 by 18, but differ in the large
	 * table, 326 by 36 against 472 by 27.
	 */
	public static final int INDEX_INFINITE = 41;
	public static final int INDEX_POINT = 42;
	public static final int INDEX_TABLE = 43;
	/**
	 * JUMP1 and JUMP2 are at 44 and 45, then five JUMP_STAR frames at 46 to 50, 68 by 30 small and
	 * 102 by 45 large.
	 */
	public static final int JUMP1 = 44;
	public static final int JUMP2 = 45;
	public static final int JUMP_STAR1 = 46;
	public static final int JUMP_STAR2 = 47;
	public static final int JUMP_STAR3 = 48;
	public static final int JUMP_STAR4 = 49;
	public static final int JUMP_STAR5 = 50;
	public static final int KNOCK1 = 51;
	public static final int KNOCK2 = 52;
	/**
	 * LIFE and LIFE1 share one size, 23 by 20 small and 35 by 30 large; LIFE_ADD at 55 is wider at
	 * 121 by 33.
	 */
	public static final int LIFE = 53;
	public static final int LIFE1 = 54;
	public static final int LIFE_ADD = 55;
	/**
	 * Level art runs from 56 to 66: each of the five levels has a ROAD and a WALL, and only level
	 * 1 also has a ROADBLOCK, so LV1 takes three slots and the others two. Every road is 98 by 78
	 * small and 147 by 117 large, while each wall has its own size.
	 */
	public static final int LV1_ROAD = 56;
	public static final int LV1_ROADBLOCK = 57;
	public static final int LV1_WALL = 58;
	public static final int LV2_ROAD = 59;
	public static final int LV2_WALL = 60;
	public static final int LV3_ROAD = 61;
	public static final int LV3_WALL = 62;
	public static final int LV4_ROAD = 63;
	public static final int LV4_WALL = 64;
	public static final int LV5_ROAD = 65;
	public static final int LV5_WALL = 66;
	/**
	 * M_POWER at 67 is 18 by 28 small and S_POWER at 93 is 20 by 29, yet both become 30 by 44 in
	 * the large table.
	 */
	public static final int M_POWER = 67;
	/**
	 * NUMBER_INGAME (68) is the only row in either table built with a seventh numeric argument,
	 * 10, and both tables pass it; a change to this row should keep that argument in both.
	 */
	public static final int NUMBER_INGAME = 68;
	public static final int PAUSE1 = 69;
	public static final int PAUSE2 = 70;
	/**
	 * PAUSEBG is the widest row: 600 by 320 with 1024 by 512 small, and 900 by 480 with 1536 by
	 * 768 large, wider than the 480 and 720 full-screen backgrounds.
	 */
	public static final int PAUSEBG = 71;
	public static final int PRE_SLIDE = 72;
	/**
	 * Rocket indices run from 73 to 78. ROCKET_DOOR is built with a trailing false in both tables;
	 * TRAN_BG and TRAN_SPBG are the only other rows that pass it.
	 */
	public static final int ROCKET = 73;
	public static final int ROCKET2 = 74;
	public static final int ROCKET_DOOR = 75;
	public static final int ROCKET_GEAR = 76;
	public static final int ROCKET_LAUGH1 = 77;
	public static final int ROCKET_LAUGH2 = 78;
	/**
	 * RUN1 to RUN4 take 79 to 82, all 100 by 97 small and 150 by 146 large.
	 */
	public static final int RUN1 = 79;
	public static final int RUN2 = 80;
	public static final int RUN3 = 81;
	public static final int RUN4 = 82;
	/**
	 * The S_ constants from 83 to 100 have counterparts among the plain figure frames (die, drop,
	 * flee, jump, knock, pre_slide, run, slide) and share their 100 by 97 and 150 by 146 sizes.
	 * S_POWER is the exception and pairs in size with M_POWER instead.
	 */
	public static final int S_DIE = 83;
	public static final int S_DROP1 = 84;
	public static final int S_DROP2 = 85;
	public static final int S_FLEE1 = 86;
	public static final int S_FLEE2 = 87;
	public static final int S_FLEE_DOWN = 88;
	public static final int S_JUMP1 = 89;
	public static final int S_JUMP2 = 90;
	public static final int S_KNOCK1 = 91;
	public static final int S_KNOCK2 = 92;
	public static final int S_POWER = 93;
	public static final int S_PRE_SLIDE = 94;
	public static final int S_RUN1 = 95;
	public static final int S_RUN2 = 96;
	public static final int S_RUN3 = 97;
	public static final int S_RUN4 = 98;
	public static final int S_SLIDE1 = 99;
	public static final int S_SLIDE2 = 100;
	/**
	 * SCORE_2000 at 101 is 124 by 92 small and 186 by 138 large.
	 */
	public static final int SCORE_2000 = 101;
	/**
	 * SHIELD1 to SHIELD4 (102 to 105) are square, 83 by 83 small and 124 by 124 large.
	 */
	public static final int SHIELD1 = 102;
	public static final int SHIELD2 = 103;
	public static final int SHIELD3 = 104;
	public static final int SHIELD4 = 105;
	public static final int SHOE = 106;
	public static final int SLIDE1 = 107;
	public static final int SLIDE2 = 108;
	/**
	 * SPEED_UP at 109 is 225 by 31 small and 338 by 51 large.
	 */
	public static final int SPEED_UP = 109;
	/**
	 * The four STA_ rows (110 to 113) share one size, 18 by 15 small and 27 by 23 large, and each
	 * names a file with an upper case .PNG extension.
	 */
	public static final int STA_CLOTH = 110;
	public static final int STA_GLOVE = 111;
	public static final int STA_HAT = 112;
	public static final int STA_SHOE = 113;
	/**
	 * STATUS_TABLE, STATUS_TABLE2 and STATUS_TABLE_C1 to C5 fill 114 to 120, all 118 by 52 small
	 * and 177 by 78 large.
	 */
	public static final int STATUS_TABLE = 114;
	public static final int STATUS_TABLE2 = 115;
	public static final int STATUS_TABLE_C1 = 116;
	public static final int STATUS_TABLE_C2 = 117;
	public static final int STATUS_TABLE_C3 = 118;
	public static final int STATUS_TABLE_C4 = 119;
	public static final int STATUS_TABLE_C5 = 120;
	/**
	 * The TRAN rows run from 121 to 125 and TRANSBG is 126; TRAN_SPBG and TRAN_SPBG2 have the same
	 * sizes, but only TRAN_SPBG passes false, so their rows are not interchangeable.
	 */
	public static final int TRAN_BG = 121;
	public static final int TRAN_FACE0 = 122;
	public static final int TRAN_FACE1 = 123;
	public static final int TRAN_SPBG = 124;
	public static final int TRAN_SPBG2 = 125;
	public static final int TRANSBG = 126;
	/**
	 * From 127 onward the constants leave alphabetical order and follow the row order of the
	 * tables, ending with LOW_ENERGY.
	 */
	public static final int ACHIEVE_TABLE = 127;
	public static final int DOT = 128;
	/**
	 * LOADING is 129 and RULES is 130; RULES is 480 by 320 small but 800 by 480 large, wider than
	 * the 720 by 480 large backgrounds.
	 */
	public static final int LOADING = 129;
	public static final int RULES = 130;
	public static final int TOUCHSTART = 131;
	/**
	 * Eight BLOCK rows, 132 to 139, all 23 by 32 small and 35 by 48 large, the same size as
	 * LV1_ROADBLOCK.
	 */
	public static final int BLOCK1_1 = 132;
	public static final int BLOCK1_2 = 133;
	public static final int BLOCK1_3 = 134;
	public static final int BLOCK1_4 = 135;
	public static final int BLOCK2 = 136;
	public static final int BLOCK3 = 137;
	public static final int BLOCK4 = 138;
	public static final int BLOCK5 = 139;
	/**
	 * One SKYROAD per level at 140 to 144, 98 by 12 small and 147 by 18 large, so each is as wide
	 * as that level's road.
	 */
	public static final int LV1_SKYROAD = 140;
	public static final int LV2_SKYROAD = 141;
	public static final int LV3_SKYROAD = 142;
	public static final int LV4_SKYROAD = 143;
	public static final int LV5_SKYROAD = 144;
	/**
	 * GAMEOVER and GAMECOMPLETE (145, 146) are .jpg images with the same sizes as BG1 to BG5 in
	 * both tables.
	 */
	public static final int GAMEOVER = 145;
	public static final int GAMECOMPLETE = 146;
	public static final int MIS_COMP = 147;
	public static final int MIS_FAIL = 148;
	/**
	 * LOCK (149) and the three STAR rows (151 to 153) share one size, 15 by 17 small and 23 by 24
	 * large; QUICKPLAY sits between them at 150.
	 */
	public static final int LOCK = 149;
	public static final int QUICKPLAY = 150;
	public static final int STAR_COPPER = 151;
	public static final int STAR_GOLD = 152;
	public static final int STAR_SILVER = 153;
	/**
	 * TOUCH_AREA, TOUCHWORD1 and TOUCHWORD2 take 154 to 156.
	 */
	public static final int TOUCH_AREA = 154;
	public static final int TOUCHWORD1 = 155;
	public static final int TOUCHWORD2 = 156;
	/**
	 * LOW_ENERGY is the highest index, so each table holds 158 rows, 0 to 157. A new image needs a
	 * row at the same position in both tables and a constant equal to that position.
	 */
	public static final int LOW_ENERGY = 157;
	/**
	 * Builds both tables as local arrays and registers them in one call. The constants stay
	 * correct only while each array keeps the row order they encode.
	 */
	public GLTextures() {
		super();
		// This is the small table. Each row gives a first integer, the file name, one width and
		// height pair and a second pair that is never smaller than the first, with an optional
		// seventh argument. The first integer is 0 in every row apart from the four -1 rows.
		Texture[] smallTextures = {
				new Texture(0,"BG1.jpg",480,320,512,512),
				new Texture(0,"BG2.jpg",480,320,512,512),
				new Texture(0,"BG3.jpg",480,320,512,512),
				new Texture(0,"BG4.jpg",480,320,512,512),
				new Texture(0,"BG5.jpg",480,320,512,512),
				new Texture(0,"button_j01.png",84,57,128,64),
				new Texture(0,"button_j02.png",84,57,128,64),
				new Texture(0,"button_pause.png",60,60,64,64),
				new Texture(0,"button_s01.png",79,57,128,64),
				new Texture(0,"button_s02.png",79,57,128,64),
				new Texture(0,"button_table.png",480,69,512,128),
				new Texture(0,"cloth.png",40,40,64,64),
				new Texture(0,"cloth_bg.PNG",17,11,32,16),
				new Texture(0,"count_1.PNG",242,145,256,256),
				new Texture(0,"count_2.PNG",242,145,256,256),
				new Texture(0,"count_3.PNG",242,145,256,256),
				new Texture(0,"count_go.PNG",242,145,256,256),
				new Texture(0,"dialogbox0.png",50,45,64,64),
				new Texture(0,"dialogbox1.png",50,45,64,64),
				new Texture(0,"dialogbox2.png",50,45,64,64),
				new Texture(0,"dialogbox3.png",50,45,64,64),
				new Texture(0,"die.png",100,97,128,128),
				new Texture(0,"drop1.png",100,97,128,128),
				new Texture(0,"drop2.png",100,97,128,128),
				new Texture(0,"energy.png",9,28,16,32),
				new Texture(0,"energy_table.png",67,33,128,64),
				new Texture(0,"exit_retry.png",89,36,128,64),
				new Texture(0,"exit_menu.png",89,36,128,64),
				new Texture(0,"exit_table.png",332,229,512,256),
				new Texture(0,"exit_resume.png",89,36,128,64),
				new Texture(-1,"exit_yes2.png",118,39,128,64),
				new Texture(0,"fire1.png",112,125,128,128),
				new Texture(0,"fire2.png",112,125,128,128),
				new Texture(0,"flee1.png",100,97,128,128),
				new Texture(0,"flee2.png",100,97,128,128),
				new Texture(0,"flee_down.png",100,97,128,128),
				new Texture(0,"food_star.png",57,32,64,32),
				new Texture(0,"glove.png",40,40,64,64),
				new Texture(0,"goal.png",352,118,512,128),
				new Texture(0,"hat.png",40,40,64,64),
				new Texture(0,"hint.png",160,64,256,64),
				new Texture(0,"index_infinite.png",315,18,512,32),
				new Texture(0,"index_point.png",26,32,32,32),
				new Texture(0,"index_table.png",315,18,512,32),
				new Texture(0,"jump1.png",100,97,128,128),
				new Texture(0,"jump2.png",100,97,128,128),
				new Texture(0,"jump_star1.PNG",68,30,128,32),
				new Texture(0,"jump_star2.PNG",68,30,128,32),
				new Texture(0,"jump_star3.PNG",68,30,128,32),
				new Texture(0,"jump_star4.PNG",68,30,128,32),
				new Texture(0,"jump_star5.PNG",68,30,128,32),
				new Texture(0,"knock1.png",100,97,128,128),
				new Texture(0,"knock2.png",100,97,128,128),
				new Texture(0,"life.png",23,20,32,32),
				new Texture(0,"life1.png",23,20,32,32),
				new Texture(0,"life_add.png",121,33,128,64),
				new Texture(0,"lv1_road.PNG",98,78,128,128),
				new Texture(0,"lv1_roadblock.png",23,32,32,32),
				new Texture(0,"lv1_wall.png",65,212,128,256),
				new Texture(0,"lv2_road.png",98,78,128,128),
				new Texture(0,"lv2_wall.png",94,202,128,256),
				new Texture(0,"lv3_road.png",98,78,128,128),
				new Texture(0,"lv3_wall.png",110,210,128,256), 
				new Texture(0,"lv4_road.PNG",98,78,128,128),
				new Texture(0,"lv4_wall.png",123,208,128,256),
				new Texture(0,"lv5_road.png",98,78,128,128),
				new Texture(0,"lv5_wall.png",101,206,128,256),
				new Texture(0,"m_power.png",18,28,32,32),
				new Texture(0,"number_ingame.png",140,20,256,32,10),
				new Texture(-1,"pause1.png",216,216,256,256),
				new Texture(-1,"pause2.png",216,216,256,256),
				new Texture(-1,"pausebg.png",600,320,1024,512),
				new Texture(0,"pre_slide.png",100,97,128,128),
				new Texture(0,"rocket.png",113,184,128,256),
				new Texture(0,"rocket2.png",113,184,128,256),
				new Texture(0,"rocket_door.png",100,25,128,32,false),
				new Texture(0,"rocket_gear.png",25,26,32,32),
				new Texture(0,"rocket_laugh1.png",113,184,128,256),
				new Texture(0,"rocket_laugh2.png",113,184,128,256),
				new Texture(0,"run1.png",100,97,128,128),
				new Texture(0,"run2.png",100,97,128,128),
				new Texture(0,"run3.png",100,97,128,128),
				new Texture(0,"run4.png",100,97,128,128),
				new Texture(0,"s_die.png",100,97,128,128),
				new Texture(0,"s_drop1.png",100,97,128,128),
				new Texture(0,"s_drop2.png",100,97,128,128),
				new Texture(0,"s_flee1.png",100,97,128,128),
				new Texture(0,"s_flee2.png",100,97,128,128),
				new Texture(0,"s_flee_down.png",100,97,128,128),
				new Texture(0,"s_jump1.png",100,97,128,128),
				new Texture(0,"s_jump2.png",100,97,128,128),
				new Texture(0,"s_knock1.png",100,97,128,128),
				new Texture(0,"s_knock2.png",100,97,128,128),
				new Texture(0,"s_power.png",20,29,32,32),
				new Texture(0,"s_pre_slide.png",100,97,128,128),
				new Texture(0,"s_run1.png",100,97,128,128),
				new Texture(0,"s_run2.png",100,97,128,128),
				new Texture(0,"s_run3.png",100,97,128,128),
				new Texture(0,"s_run4.png",100,97,128,128),
				new Texture(0,"s_slide1.png",100,97,128,128),
				new Texture(0,"s_slide2.png",100,97,128,128),
				new Texture(0,"score_2000.png",124,92,128,128),
				new Texture(0,"shield1.png",83,83,128,128),
				new Texture(0,"shield2.png",83,83,128,128),
				new Texture(0,"shield3.png",83,83,128,128),
				new Texture(0,"shield4.png",83,83,128,128),
				new Texture(0,"shoe.png",40,40,64,64),
				new Texture(0,"slide1.png",100,97,128,128),
				new Texture(0,"slide2.png",100,97,128,128),
				new Texture(0,"speed_up.png",225,31,256,32),
				new Texture(0,"sta_cloth.PNG",18,15,32,16),
				new Texture(0,"sta_glove.PNG",18,15,32,16),
				new Texture(0,"sta_hat.PNG",18,15,32,16),
				new Texture(0,"sta_shoe.PNG",18,15,32,16),
				new Texture(0,"status_table.png",118,52,128,64),
				new Texture(0,"status_table2.png",118,52,128,64),
				new Texture(0,"status_table_c1.png",118,52,128,64),
				new Texture(0,"status_table_c2.png",118,52,128,64),
				new Texture(0,"status_table_c3.png",118,52,128,64),
				new Texture(0,"status_table_c4.png",118,52,128,64),
				new Texture(0,"status_table_c5.png",118,52,128,64),
				new Texture(0,"tran_bg.png",480,320,512,512,false),
				new Texture(0,"tran_face0.png",220,100,256,128),
				new Texture(0,"tran_face1.png",220,100,256,128),
				new Texture(0,"tran_spbg.png",480,100,512,128,false),
				new Texture(0,"tran_spbg2.png",480,100,512,128),
				new Texture(0,"transbg.png",64,64,64,64),
				new Texture(0,"achieveTable.png",226,46,256,64),
				new Texture(0,"dot.png",16,16,16,16),
				new Texture(0,"loading.png",133,41,256,64),
				new Texture(0,"rules.jpg",480,320,512,512),
				new Texture(0,"touchstart.png",357,32,512,32),
				new Texture(0,"block1_1.png",23,32,32,32),
				new Texture(0,"block1_2.png",23,32,32,32),
				new Texture(0,"block1_3.png",23,32,32,32),
				new Texture(0,"block1_4.png",23,32,32,32),
				new Texture(0,"block2.png",23,32,32,32),
				new Texture(0,"block3.png",23,32,32,32),
				new Texture(0,"block4.png",23,32,32,32),
				new Texture(0,"block5.png",23,32,32,32),
				new Texture(0,"lv1_skyroad.png",98,12,128,16),
				new Texture(0,"lv2_skyroad.png",98,12,128,16),
				new Texture(0,"lv3_skyroad.png",98,12,128,16),
				new Texture(0,"lv4_skyroad.png",98,12,128,16),
				new Texture(0,"lv5_skyroad.png",98,12,128,16),
				new Texture(0,"gameover.jpg",480,320,512,512),
				new Texture(0,"gamecomplete.jpg",480,320,512,512),
				new Texture(0,"mis_comp.png",208,24,256,32),
				new Texture(0,"mis_fail.png",208,24,256,32),
				new Texture(0,"lock.png",15,17,16,32),
				new Texture(0,"quickplay.jpg",480,320,512,512),
				new Texture(0,"star_copper.png",15,17,16,32),
				new Texture(0,"star_gold.png",15,17,16,32),
				new Texture(0,"star_silver.png",15,17,16,32),
				new Texture(0,"toucharea.png",210,150,256,256),
				new Texture(0,"touchword1.png",189,62,256,64),
				new Texture(0,"touchword2.png",189,62,256,64),
				new Texture(0,"low_energy.png",212,38,256,64),
		};
		// This is the large table, listing the same images in the same order as the small one.
		// Most sizes are about one and a half times the small ones, so 100 by 97 becomes 150 by
		// 146 and 480 by 320 becomes 720 by 480. The first integer is 0 or 1 here, apart from the
		// same four -1 rows.
		Texture[] largeTextures = {
				new Texture(0,"BG1.jpg",720,480,768,768),
				new Texture(0,"BG2.jpg",720,480,768,768),
				new Texture(0,"BG3.jpg",720,480,768,768),
				new Texture(0,"BG4.jpg",720,480,768,768),
				new Texture(0,"BG5.jpg",720,480,768,768),
				new Texture(1,"button_j01.png",112,90,112,128),
				new Texture(1,"button_j02.png",112,90,112,128),
				new Texture(1,"button_pause.png",72,68,128,128),
				new Texture(1,"button_s01.png",112,90,112,128),
				new Texture(1,"button_s02.png",112,90,112,128),
				new Texture(1,"button_table.png",720,104,1024,128),
				new Texture(1,"cloth.png",60,60,64,64),
				new Texture(0,"cloth_bg.PNG",25,16,48,24),
				new Texture(1,"count_1.PNG",182,218,256,256),
				new Texture(1,"count_2.PNG",182,218,256,256),
				new Texture(1,"count_3.PNG",182,218,256,256),
				new Texture(1,"count_go.PNG",446,204,512,256),
				new Texture(0,"dialogbox0.png",75,67,96,96),
				new Texture(0,"dialogbox1.png",75,67,96,96),
				new Texture(0,"dialogbox2.png",75,67,96,96),
				new Texture(0,"dialogbox3.png",75,67,96,96),
				new Texture(1,"die.png",150,146,256,256),
				new Texture(1,"drop1.png",150,146,256,256),
				new Texture(1,"drop2.png",150,146,256,256),
				new Texture(0,"energy.png",13,42,24,48),
				new Texture(1,"energy_table.png",101,50,128,64),
				new Texture(1,"exit_retry.png",132,56,256,64),
				new Texture(1,"exit_menu.png",132,56,256,64),
				new Texture(1,"exit_table.png",494,338,512,512),
				new Texture(1,"exit_resume.png",132,56,256,64),
				new Texture(-1,"exit_yes2.png",175,58,256,64),
				new Texture(1,"fire1.png",156,156,256,256),
				new Texture(1,"fire2.png",156,156,256,256),
				new Texture(1,"flee1.png",150,146,256,256),
				new Texture(1,"flee2.png",150,146,256,256),
				new Texture(1,"flee_down.png",150,146,256,256),
				new Texture(0,"food_star.png",85,48,96,48),
				new Texture(1,"glove.png",60,60,64,64),
				new Texture(1,"goal.png",528,177,1024,256),
				new Texture(1,"hat.png",60,60,64,64),
				new Texture(0,"hint.png",240,96,384,96),
				new Texture(1,"index_infinite.png",326,36,512,64),
				new Texture(1,"index_point.png",39,48,64,64),
				new Texture(1,"index_table.png",472,27,512,32),
				new Texture(1,"jump1.png",150,146,256,256),
				new Texture(1,"jump2.png",150,146,256,256),
				new Texture(1,"jump_star1.PNG",102,45,128,64),
				new Texture(1,"jump_star2.PNG",102,45,128,64),
				new Texture(1,"jump_star3.PNG",102,45,128,64),
				new Texture(1,"jump_star4.PNG",102,45,128,64),
				new Texture(1,"jump_star5.PNG",102,45,128,64),
				new Texture(1,"knock1.png",150,146,256,256),
				new Texture(1,"knock2.png",150,146,256,256),
				new Texture(1,"life.png",35,30,64,32),
				new Texture(1,"life1.png",35,30,64,32),
				new Texture(1,"life_add.png",182,50,256,64),
				new Texture(0,"lv1_road.PNG",147,117,192,192),
				new Texture(1,"lv1_roadblock.png",35,48,64,64),
				new Texture(1,"lv1_wall.png",98,318,128,512),
				new Texture(0,"lv2_road.png",147,117,192,192),
				new Texture(1,"lv2_wall.png",141,303,256,512),
				new Texture(0,"lv3_road.png",147,117,192,192),
				new Texture(1,"lv3_wall.png",165,318,256,512),
				new Texture(0,"lv4_road.PNG",147,117,192,192),
				new Texture(1,"lv4_wall.png",185,312,256,512),
				new Texture(0,"lv5_road.png",147,117,192,192),
				new Texture(1,"lv5_wall.png",152,309,256,512),
				new Texture(1,"m_power.png",30,44,32,64),
				new Texture(1,"number_ingame.png",210,30,512,64,10),
				new Texture(-1,"pause1.png",327,324,512,512),
				new Texture(-1,"pause2.png",327,324,512,512),
				new Texture(-1,"pausebg.png",900,480,1536,768),
				new Texture(1,"pre_slide.png",150,146,256,256),
				new Texture(1,"rocket.png",170,276,256,512),
				new Texture(1,"rocket2.png",170,276,256,512),
				new Texture(1,"rocket_door.png",152,35,256,64,false),
				new Texture(1,"rocket_gear.png",38,39,64,64),
				new Texture(1,"rocket_laugh1.png",170,276,256,512),
				new Texture(1,"rocket_laugh2.png",170,276,256,512),
				new Texture(1,"run1.png",150,146,256,256),
				new Texture(1,"run2.png",150,146,256,256),
				new Texture(1,"run3.png",150,146,256,256),
				new Texture(1,"run4.png",150,146,256,256),
				new Texture(1,"s_die.png",150,146,256,256),
				new Texture(1,"s_drop1.png",150,146,256,256),
				new Texture(1,"s_drop2.png",150,146,256,256),
				new Texture(1,"s_flee1.png",150,146,256,256),
				new Texture(1,"s_flee2.png",150,146,256,256),
				new Texture(1,"s_flee_down.png",150,146,256,256),
				new Texture(1,"s_jump1.png",150,146,256,256),
				new Texture(1,"s_jump2.png",150,146,256,256),
				new Texture(1,"s_knock1.png",150,146,256,256),
				new Texture(1,"s_knock2.png",150,146,256,256),
				new Texture(1,"s_power.PNG",30,44,32,64),
				new Texture(1,"s_pre_slide.png",150,146,256,256),
				new Texture(1,"s_run1.png",150,146,256,256),
				new Texture(1,"s_run2.png",150,146,256,256),
				new Texture(1,"s_run3.png",150,146,256,256),
				new Texture(1,"s_run4.png",150,146,256,256),
				new Texture(1,"s_slide1.png",150,146,256,256),
				new Texture(1,"s_slide2.png",150,146,256,256),
				new Texture(1,"score_2000.png",186,138,256,256),
				new Texture(0,"shield1.png",124,124,192,192),
				new Texture(0,"shield2.png",124,124,192,192),
				new Texture(0,"shield3.png",124,124,192,192),
				new Texture(0,"shield4.png",124,124,192,192),
				new Texture(1,"shoe.png",60,60,64,64),
				new Texture(1,"slide1.png",150,146,256,256),
				new Texture(1,"slide2.png",150,146,256,256),
				new Texture(1,"speed_up.png",338,51,512,64),
				new Texture(1,"sta_cloth.PNG",27,23,32,32),
				new Texture(1,"sta_glove.PNG",27,23,32,32),
				new Texture(1,"sta_hat.PNG",27,23,32,32),
				new Texture(1,"sta_shoe.PNG",27,23,32,32),
				new Texture(0,"status_table.png",177,78,192,96),
				new Texture(0,"status_table2.png",177,78,192,96),
				new Texture(0,"status_table_c1.png",177,78,192,96),
				new Texture(0,"status_table_c2.png",177,78,192,96),
				new Texture(0,"status_table_c3.png",177,78,192,96),
				new Texture(0,"status_table_c4.png",177,78,192,96),
				new Texture(0,"status_table_c5.png",177,78,192,96),
				new Texture(0,"tran_bg.png",720,480,768,768,false),
				new Texture(1,"tran_face0.png",320,150,512,256),
				new Texture(1,"tran_face1.png",320,150,512,256),
				new Texture(0,"tran_spbg.png",720,150,768,192,false),
				new Texture(0,"tran_spbg2.png",720,150,768,192),
				new Texture(0,"transbg.png",96,96,96,96),
				new Texture(1,"achieveTable.png",339,69,512,128),
				new Texture(0,"dot.png",24,24,24,24),
				new Texture(0,"loading.png",199,61,384,96),
				new Texture(1,"rules.jpg",800,480,1024,512),
				new Texture(0,"touchstart.png",535,48,768,48),
				new Texture(1,"block1_1.png",35,48,64,64),
				new Texture(1,"block1_2.png",35,48,64,64),
				new Texture(1,"block1_3.png",35,48,64,64),
				new Texture(1,"block1_4.png",35,48,64,64),
				new Texture(1,"block2.png",35,48,64,64),
				new Texture(1,"block3.png",35,48,64,64),
				new Texture(1,"block4.png",35,48,64,64),
				new Texture(1,"block5.png",35,48,64,64),
				new Texture(1,"lv1_skyroad.png",147,18,256,32),
				new Texture(1,"lv2_skyroad.png",147,18,256,32),
				new Texture(1,"lv3_skyroad.png",147,18,256,32),
				new Texture(1,"lv4_skyroad.png",147,18,256,32),
				new Texture(1,"lv5_skyroad.png",147,18,256,32),
				new Texture(0,"gameover.jpg",720,480,768,768),
				new Texture(0,"gamecomplete.jpg",720,480,768,768),
				new Texture(0,"mis_comp.png",312,36,384,48),
				new Texture(0,"mis_fail.png",312,36,384,48),
				new Texture(1,"lock.png",23,24,32,32),
				new Texture(1,"quickplay.jpg",720,480,1024,512),
				new Texture(1,"star_copper.png",23,24,32,32),
				new Texture(1,"star_gold.png",23,24,32,32),
				new Texture(1,"star_silver.png",23,24,32,32),
				new Texture(0,"toucharea.png",315,225,384,384),
				new Texture(0,"touchword1.png",283,93,384,96),
				new Texture(0,"touchword2.png",283,93,384,96),
				new Texture(0,"low_energy.png",318,57,384,96),
		};
		// No third table is built; null is passed in its place.
		Texture[] extraTextures = null;
		// Passes the small table first and the large table second, the same order in which they
		// are built above.
		registerTextures(smallTextures, largeTextures, extraTextures);
	}
}
