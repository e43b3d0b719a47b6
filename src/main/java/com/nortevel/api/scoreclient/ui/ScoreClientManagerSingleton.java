/*
 * init builds the shared ScoreClientManager on the application context and replaces any earlier
 * one; get returns it, or null before init.
 */
package com.nortevel.api.scoreclient.ui;

import android.content.Context;

public class ScoreClientManagerSingleton {
	private static ScoreClientManager _instance;

	public static ScoreClientManager init(Context context) {
		_instance = new ScoreClientManager(context.getApplicationContext());
		return _instance;
	}

	public static ScoreClientManager get() {
		return _instance;
	}
}
