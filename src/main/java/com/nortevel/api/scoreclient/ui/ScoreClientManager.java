package com.nortevel.api.scoreclient.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The local side of the score client: the player's name, the local high scores per mode and the
 * achievements, all kept on the device.
 */
public class ScoreClientManager {
	private static final String USER_NAME = "user_name";
	private static final String UNLOCKED = "unlocked_";
	private static final String PROGRESS = "progress_";

	private final SharedPreferences _prefs;
	private final SQLiteOpenHelper _db;
	private String[] _modes = new String[0];
	private int _localScoreListSize;
	private Theme _theme;
	private final List<Achievement> _achievements = new ArrayList<Achievement>();

	/** An achievement the game declared; unlocking and progress are kept by the manager. */
	public static class Achievement {
		public final int id;
		public final String name;
		public final String description;

		Achievement(int id, String name, String description) {
			this.id = id;
			this.name = name;
			this.description = description;
		}
	}

	ScoreClientManager(Context context) {
		_prefs = context.getSharedPreferences("scoreclient", Context.MODE_PRIVATE);
		_db = new SQLiteOpenHelper(context, "scoreclient.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE scores (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ " mode INTEGER, name TEXT, score REAL)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void setModes(String[] modes) {
		_modes = modes;
	}

	public String[] getModes() {
		return _modes;
	}

	public void setLocalScoreListSize(int size) {
		_localScoreListSize = size;
	}

	public void setTheme(Theme theme) {
		_theme = theme;
	}

	public Theme getTheme() {
		return _theme;
	}

	public String getLocalUserName() {
		return _prefs.getString(USER_NAME, "me");
	}

	public void setLocalUserName(String name) {
		_prefs.edit().putString(USER_NAME, name).commit();
	}

	/**
	 * Stores a score of the local user in the mode's list, which keeps only the best ones.
	 * @return the id of the stored score, or -1 if it did not make the list
	 */
	public int onGamePlayEnded(double score, Integer mode) {
		SQLiteDatabase db = _db.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("mode", mode);
		values.put("name", getLocalUserName());
		values.put("score", score);
		long id = db.insert("scores", null, values);
		String m = String.valueOf(mode);
		db.delete("scores", "mode = ? AND _id NOT IN (SELECT _id FROM scores WHERE mode = ?"
				+ " ORDER BY score DESC, _id LIMIT " + _localScoreListSize + ")", new String[] { m, m });
		return DatabaseUtils.queryNumEntries(db, "scores", "_id = " + id) > 0 ? (int) id : -1;
	}

	public void updateScoreUser(int scoreId, String name) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		_db.getWritableDatabase().update("scores", values, "_id = " + scoreId, null);
	}

	/** The mode's local list, best first: each name with its score. */
	public List<Pair<String, Long>> getLocalScores(int mode) {
		List<Pair<String, Long>> scores = new ArrayList<Pair<String, Long>>();
		Cursor c = _db.getReadableDatabase().query("scores", new String[] { "name", "score" },
				"mode = " + mode, null, null, null, "score DESC, _id");
		while (c.moveToNext()) {
			scores.add(Pair.create(c.getString(0), c.getLong(1)));
		}
		c.close();
		return scores;
	}

	public void addAchievement(int id, String name, String description, Object achievedIcon,
			Object lockedIcon, int order) {
		_achievements.add(new Achievement(id, name, description));
	}

	/** The achievements in the order the game added them. */
	public List<Achievement> getAchievements() {
		return _achievements;
	}

	/** Replaces the line shown under the achievement, such as its progress. */
	public void updateAchievement(int id, String progress) {
		_prefs.edit().putString(PROGRESS + id, progress).commit();
	}

	public String getAchievementLine(Achievement achievement) {
		return _prefs.getString(PROGRESS + achievement.id, achievement.description);
	}

	public boolean isAchievementUnlocked(int id) {
		return _prefs.getBoolean(UNLOCKED + id, false);
	}

	public void unlockAchievement(int id) {
		_prefs.edit().putBoolean(UNLOCKED + id, true).commit();
	}
}
