/*
 * Holds a set of textures chosen by screen size and spreads their GL upload over several frames.
 * Calls must come in order: registerTextures fills textures, initTextures gives each texture a GL
 * name and links it to this owner, and repeated loadInIdle calls load them in time slices.
 * getLoadProgress reports a smoothed fraction for a loading display.
 */
package com.nortevel.game.opengl;

import android.content.res.Resources;

import com.nortevel.game.layout.Screen;
import com.nortevel.game.opengl.scale.BmpScaler;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractGLTextures {
    public static final int GROUP_DEFAULT = 0;
    protected Texture[] textures;

    /**
     * Folders are listed from smallest to largest resolution; getFolder returns this same array.
     */
    private String[] textureFolder = new String[] { "imgs_320_480/", "imgs_480_800/",
            "imgs_800_1200/" };

    protected int[] gltextureIDs = null;
    private boolean _isLoadedEverything = false;
    private int _lastLoadedIndex = 0;
    private float _filteredLoadProgress = 0;

    public Texture getGLTexture(int textureIndex) {
        return textures[textureIndex];
    }

    public String[] getFolder() {
        return textureFolder;
    }

    /**
     * Resets the load state, so the next loadInIdle starts again at the first texture, and marks
     * each texture unloaded under its new GL id.
     */
    public void initTextures(Resources res, GL10 gl) {
        _isLoadedEverything = false;
        _lastLoadedIndex = 0;
        gltextureIDs = new int[textures.length];
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glGenTextures(textures.length, gltextureIDs, 0);
        for (int i = 0; i < textures.length; i++) {
            Texture texture = textures[i];
            texture.textureId = gltextureIDs[i];
            texture.parent = this;
            texture._isLoaded = false;
        }
    }

    /**
     * Stops once a load passes 8 ms from the start of the call, so each call loads at least one
     * texture while any remain.
     */
    public void loadInIdle(GL10 gl) {
        if (_isLoadedEverything) {
            return;
        }
        long start = System.currentTimeMillis();
        int index = _lastLoadedIndex;
        for (; index < textures.length; index++) {
            Texture texture = textures[index];
            texture.ensureLoad(gl);
            if (System.currentTimeMillis() > start + 8) {
                break;
            }
        }
        // Reaching the last index marks the whole set loaded, and getLoadProgress then reports 1.
        if (index >= textures.length - 1) {
            _isLoadedEverything = true;
            _lastLoadedIndex = textures.length - 1;
        } else {
            _lastLoadedIndex = index + 1;
        }
        // With 10 textures and _lastLoadedIndex 3, the raw value is 3/9=0.33; averaged with a
        // previous 0.2, it gives 0.27, which smooths jumps in progress.
        float rawProgress = _lastLoadedIndex / (textures.length - 1.0f);
        _filteredLoadProgress = (rawProgress + _filteredLoadProgress) / 2.0f;
    }

    public float getLoadProgress() {
        return _isLoadedEverything ? 1 : _filteredLoadProgress;
    }

    public boolean isLoadedEverything() {
        return _isLoadedEverything;
    }

    /**
     * Chooses by the shorter screen side: at 480x800 the side is 480, not above 480, so the high
     * set is used with reference size 480x720. A null larger set falls back to the next smaller
     * one.
     */
    protected void registerTextures(Texture[] nor, Texture[] high, Texture[] super_h) {
        int curSide = Screen.CURRENT_SCREEN.getWidth();
        int curLength = Screen.CURRENT_SCREEN.getHeight();
        int side = Math.min(curSide, curLength);
        int insideType;
        if (side > 480 && super_h != null) {
            textures = super_h;
            insideType = 800;
            curLength = 1200;
        } else if (side > 320 && high != null) {
            textures = high;
            insideType = 480;
            curLength = 720;
        } else {
            textures = nor;
            insideType = 320;
            curLength = 480;
        }
        BmpScaler.INSTANCE.setBitmapOriginal(insideType, curLength, false);
        DebugScaleModifier.init(this);
    }
}
