/*
 * Fills float arrays with the four corners of a rectangle in the order left-top, left-bottom,
 * right-bottom, right-top, as (x, y, z) vertex positions or (u, v) texture coordinates. Each array
 * kind has an allocating method that creates an array of the right length and delegates to a
 * filling method that writes into the caller's array. A flag table tells each slot which bound it
 * takes, and a switch maps each flag to its value.
 */
package com.nortevel.game.opengl;

/**
 * Builds vertex and texture coordinate arrays for a rectangle.
 */
public class BoundUtil {
	/**
	 * These values only label slots; they must stay distinct for the switches to tell them apart.
	 */
	private static final int BOTTOM = 4;
	private static final int LEFT = 1;
	private static final int RIGHT = 2;
	private static final int TOP = 3;
	private static final int Z = 0;
	
	/**
	 * Four corners as (x, y, z): left-top, left-bottom, right-bottom, right-top.
	 */
	private static final int[] VERTEX_BOUNDS_FLAG = {
		LEFT, TOP, Z,
		LEFT, BOTTOM, Z,
		RIGHT, BOTTOM, Z,
		RIGHT, TOP, Z,
	};
	
	/**
	 * Same corner order as the vertex table minus z, so texture pair i matches vertex triple i.
	 */
	private static final int[] TEXTURE_BOUNDS_FLAG = {
		LEFT, TOP,
		LEFT, BOTTOM,
		RIGHT, BOTTOM,
		RIGHT, TOP,
	};
	
	
    public static float[] setTextureArray(float left, float right, float top,
            float bottom, float wrapWidthImages, float wrapHeightImages) {
        float[] indexies = new float[TEXTURE_BOUNDS_FLAG.length];
        setTextureArray(left, right, top, bottom, wrapWidthImages, wrapHeightImages, indexies);
        return indexies;
    }
    
    /**
     * Texture coordinates are the source bounds divided by the wrap size of the texture.
     */
    public static void setTextureArray(float left, float right, float top,
            float bottom, float wrapWidthImages, float wrapHeightImages, float[] indexies) {
    	
        // Float division, e.g. left 32 over a wrap width of 128 gives 0.25; a zero wrap size
        // yields infinity or NaN rather than an exception.
        float leftRatio = left / wrapWidthImages;
        float rightRatio = right / wrapWidthImages;
        float topRatio = top / wrapHeightImages;
        float bottomRatio = bottom / wrapHeightImages;
        
        // The array must hold at least 8 entries, and only the first 8 are written.
        for (int i = 0; i < TEXTURE_BOUNDS_FLAG.length;i++) {
        	switch (TEXTURE_BOUNDS_FLAG[i]) {
        	case LEFT:
        		indexies[i] = leftRatio;
        		continue;
        	case RIGHT:
        		indexies[i] = rightRatio;
        		continue;
        	case TOP:
        		indexies[i] = topRatio;
        		continue;
        	case BOTTOM:
        		indexies[i] = bottomRatio;
        		continue;
        	}
        }
    }

    public static float[] setVertexArray(float left, float right, float top,
            float bottom) {
        float[] indexies = new float[VERTEX_BOUNDS_FLAG.length];
		setVertexArray(left, right, top, bottom, indexies);
		return indexies;
	}

    /**
     * Fills the four corners of the rectangle; z is always 0.
     */
	public static void setVertexArray(float left, float right, float top,
			float bottom, float[] indexies) {

		// The array must hold at least 12 entries, and only the first 12 are written.
		for (int i = 0; i < VERTEX_BOUNDS_FLAG.length; i++) {
			switch (VERTEX_BOUNDS_FLAG[i]) {
			case Z:
				indexies[i] = 0;
				continue;
			case LEFT:
				indexies[i] = left;
				continue;
			case RIGHT:
				indexies[i] = right;
				continue;
			case TOP:
				indexies[i] = top;
				continue;
			case BOTTOM:
				indexies[i] = bottom;
				continue;
			}
		}
	}
}
