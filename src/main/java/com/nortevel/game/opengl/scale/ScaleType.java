package com.nortevel.game.opengl.scale;

/**
 * 
 *缩放质量要求，适用于matrix类型的相关操作
 */
public enum ScaleType
{
	/**
	 * 图像的宽高哪边不够，就放大哪边，以凑整填满屏幕为目的。
	 */
	FitScreen,
	/**
	 * 图像的宽高比要保持恒定，放大比例以宽高之间较小的放大倍率的哪边为准
	 */
	KeepRatio
}
