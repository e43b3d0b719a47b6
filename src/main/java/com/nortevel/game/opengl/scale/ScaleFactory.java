/*
 * Exposes the shared CoordinateMapper instance through a static field.
 */
package com.nortevel.game.opengl.scale;

public class ScaleFactory {
	public static CoordinateMapper COORD_MAPPER = CoordinateMapper.INSTANCE;
}
