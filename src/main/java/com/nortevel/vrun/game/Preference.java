/*
 * Stores game settings and progress in the app's default SharedPreferences through static getter
 * and setter pairs. Every method first calls ensureInit, which caches the preferences object from
 * the first Context passed in, so no setup call is needed and later contexts are ignored. Each
 * setter opens an editor, writes one key and commits it synchronously. Each getter returns a fixed
 * default when the key is absent: 0 for numbers, false for the rate and button flags, and true for
 * the background and music flags.
 */
package com.nortevel.vrun.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class Preference
{
    /**
     * Shared by all static methods; it stays null until the first ensureInit call.
     */
    private static SharedPreferences _preferences;

    private static final String MUSIC = "music";
    private static final String MISSION = "mission";
    /**
     * Key for setProcess and getProcess; values are read back under exactly this string, so
     * changing it makes stored progress read as 0.
     */
    private static final String PROCESS = "process_beta2";
    private static final String JSset = "JSset";
    private static final String BGShow = "BGShow";
    private static final String RATE_ACH = "rateAch";
    private static final String RATE_SHOW = "rateShow";
    private static final String QUICK_PRO = "quick_pro";
    private static final String QUICK_MARK = "quick_mark";
    private static final String ENERGY_MODE_SCORE = "energyModeHighScore";

    /**
     * The caller's achievement name is used directly as the key, so it shares one key space with
     * the fixed keys above; getAchieveNum returns 0 for a name that was never set.
     */
    public static void setAchieveNum(Context context, String achieveName, long number) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        edit.putLong(achieveName, number);

        // commit writes the change before returning, so a following getter sees the new value.
        edit.commit();
    }

    public static long getAchieveNum(Context context, String achieveName) {
        ensureInit(context);

        return _preferences.getLong(achieveName, 0);
    }

    /**
     * QuickPlayChoose reads this value as the number of unlocked quick-play stages.
     */
    public static void setQuickplayPro(Context context, int pro) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        edit.putInt(QUICK_PRO, pro);

        edit.commit();
    }

    public static int getQuickplayPro(Context context) {
        ensureInit(context);

        // The default of 0 means QuickPlayChoose shows locks on all ten stages.
        return _preferences.getInt(QUICK_PRO, 0);
    }

    public static void setEnergyModeScore(Context context, int score) {
        ensureInit(context);

        // Only a new best is kept: a score equal to or below the stored one, such as 120 against a
        // stored 150, is dropped without a write.
        if (score > getEnergyModeScore(context)) {
            Editor edit = _preferences.edit();

            edit.putInt(ENERGY_MODE_SCORE, score);

            edit.commit();
        }
    }

    public static int getEnergyModeScore(Context context) {
        ensureInit(context);

        return _preferences.getInt(ENERGY_MODE_SCORE, 0);
    }

    public static void setQuickplayMark(Context context, int id, int mark) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        // Each stage gets its own key by appending the id, so id 3 gives quick_mark3;
        // QuickPlayChoose maps marks 0 to 3 to medals.
        edit.putInt(QUICK_MARK + id, mark);

        edit.commit();
    }

    public static int getQuickplayMark(Context context, int id) {
        ensureInit(context);

        // The default of 0 is shown as no medal in QuickPlayChoose.
        return _preferences.getInt(QUICK_MARK + id, 0);
    }

    public static void setRateDialogShowTime(Context context, long time) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        edit.putLong(RATE_SHOW, time);

        edit.commit();
    }

    public static long getRateDialogShowTime(Context context) {
        ensureInit(context);

        return _preferences.getLong(RATE_SHOW, 0);
    }

    public static void setRateDialogShowAchieve(Context context, boolean isAchieve) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        edit.putBoolean(RATE_ACH, isAchieve);

        edit.commit();
    }

    public static boolean getRateDialogShowAchieve(Context context) {
        ensureInit(context);

        return _preferences.getBoolean(RATE_ACH, false);
    }

    public static void setProcess(Context context, int prolevel) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        edit.putInt(PROCESS, prolevel);

        edit.commit();
    }

    public static int getProcess(Context context) {
        ensureInit(context);

        return _preferences.getInt(PROCESS, 0);
    }

    public static void setMissionPro(Context context, int missionLevel) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        edit.putInt(MISSION, missionLevel);

        edit.commit();
    }

    public static int getMissionPro(Context context) {
        ensureInit(context);

        return _preferences.getInt(MISSION, 0);
    }

    public static void setJSButton(Context context, boolean isSwap) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        edit.putBoolean(JSset, isSwap);

        edit.commit();
    }

    public static boolean getJSButton(Context context) {
        ensureInit(context);

        return _preferences.getBoolean(JSset, false);
    }

    public static void setBGShow(Context context, boolean isShow) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        edit.putBoolean(BGShow, isShow);

        edit.commit();
    }

    public static boolean getBGShow(Context context) {
        ensureInit(context);

        // Defaults to true, as does the MUSIC flag; the other two flags default to false.
        return _preferences.getBoolean(BGShow, true);
    }

    /**
     * Lazy cache: only the first context is used, and later calls with other contexts reuse the
     * same object.
     */
    private static void ensureInit(Context context) {
        if (null == _preferences) {
            _preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    public static boolean isSoundEffectEnable(Context context) {
        ensureInit(context);

        // Reads the same MUSIC key that setMusic writes, so sound counts as enabled until it is
        // turned off.
        return _preferences.getBoolean(MUSIC, true);
    }

    public static void setMusic(Context context, boolean open) {
        ensureInit(context);

        Editor edit = _preferences.edit();

        edit.putBoolean(MUSIC, open);

        edit.commit();
    }
};
