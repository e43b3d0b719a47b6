/*
 * Maps textures whose file name is a listed prefix followed only by digits, or nothing, before the
 * last dot to that prefix's scale. getDebugScale returns 1 for every other texture. init builds
 * the single instance on the first call; later calls ignore their argument.
 */
package com.nortevel.game.opengl;

import java.util.HashMap;
import java.util.Map;

/**
 * Debug purpose only.
 * 
 * 
 */
public class DebugScaleModifier {
	public static DebugScaleModifier INSTANCE;

	/**
	 * prefixes and scales are paired by position.
	 */
	private static final String[] prefixes = new String[] { "man", };
	private static final float[] scales = new float[] { 0.5f, };

	public static DebugScaleModifier init(AbstractGLTextures textures) {
		if (INSTANCE == null) {
			INSTANCE = new DebugScaleModifier(textures);
		}
		return INSTANCE;
	}

	public Map<Texture, Float> _debugModifier;

	private DebugScaleModifier(AbstractGLTextures textures) {
		_debugModifier = new HashMap<Texture, Float>();

		// walks all textures until getGLTexture runs past the last one
		try {
			int curIndex = 0;
			while (true) {
				// getGLTexture throwing ArrayIndexOutOfBoundsException past the last texture is
				// the only way out of this loop.
				Texture texture = textures.getGLTexture(curIndex);
				for (int i = 0; i < prefixes.length; i++) {
					String fileName = texture.fileName;
					if (fileName.startsWith(prefixes[i])) {
						// For example, "man12.png" leaves "12", which parses and maps to 0.5,
						// while "manual.png" leaves "ual", which fails to parse and is skipped.
						fileName = fileName.substring(prefixes[i].length(),
								fileName.lastIndexOf('.'));
						try {
							if (fileName != null && fileName.length() > 0) {
								Integer.parseInt(fileName);
							}
							_debugModifier.put(texture, scales[i]);
							// The first matching prefix wins.
							break;
						} catch (NumberFormatException e) {
						}
					}
				}

				curIndex++;
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	public float getDebugScale(Texture texture) {
		Float r = _debugModifier.get(texture);
		if (r != null) {
			return r;
		}
		return 1f;
	}
}
