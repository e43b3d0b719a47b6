package com.nortevel.game.util;

/** Where a smaller frame sits inside the bounds of a bitmap series. */
public enum AlignType {
	Left, Right, Top, Bottom, CENTER
}
