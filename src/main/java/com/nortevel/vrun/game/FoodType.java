/*
 * Holds plain int constants rather than an enum, so the numeric values, not the declaration order,
 * identify each code; every value below is distinct.
 */
package com.nortevel.vrun.game;

public class FoodType {
	/**
	 * Codes 0 to 3 form one contiguous block.
	 */
	public static final int None = 0;
	public static final int Small = 1;
	public static final int Middle = 2;
	public static final int Energy = 3;
	/**
	 * Codes 10 to 17 are declared out of numeric order, with Normal's 10 listed after UpDown's 17.
	 */
	public final static int Up = 11;
	public final static int Up2 = 12;
	public final static int Down = 13;
	public final static int SlowUp = 14;
	public final static int SlowDown = 15;
	public final static int UpDown = 17;
	public final static int Normal = 10;
	public final static int OnFloor = 34;
	public final static int OnSky = 16;
	public final static int OnSky2 = 33;
	public final static int SpeUp = 30;
	public final static int SpeUp2 = 32;
	public final static int SpeDown = 31;
	public final static int ToFloor = 38;
	public final static int LvFloor = 39;
	public final static int UpSkyRoad = 37;
	public final static int DownSkyRoad = 36;
	public final static int OnSkyRoad = 35;
	/**
	 * Codes 20 to 23 are contiguous.
	 */
	public final static int Hat = 20;
	public final static int Cloth = 21;
	public final static int Glove = 22;
	public final static int Shoe = 23;
}
