/*
 * Integer codes, 0 to 8, for the states the boy can be in; they are plain ints, so no type check
 * limits them.
 */
package com.nortevel.vrun.game;

public class BoyStatus {		//record the situation the boy can be
	public static final int Live = 0;
	public static final int Die = 1;
	public static final int Fall = 2;
	public static final int WallHit = 3;
	public static final int BlockHit = 4;
	public static final int SkyRoad = 5;
	public static final int SkyRoadFall = 6;
	public static final int SkyRoadWall = 7;
	public static final int LowPower = 8;
}
