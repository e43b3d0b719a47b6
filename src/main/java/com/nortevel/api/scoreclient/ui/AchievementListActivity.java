/*
 * Lists the achievements held by the shared ScoreClientManager, one row each. An anonymous
 * ArrayAdapter fills in the name, the manager's line for the achievement (its saved progress, or
 * else its description) and an unlocked or locked label. Unlocked labels take the theme's
 * highlight colour; locked ones are dark grey.
 */
package com.nortevel.api.scoreclient.ui;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortevel.api.scoreclient.R;
import com.nortevel.api.scoreclient.ui.ScoreClientManager.Achievement;

/** The achievements the game added: name, description or progress, and whether each is unlocked. */
public class AchievementListActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ScoreClientManagerSingleton.init must have run before this; get returns null until then.
		// A theme must also be set before any unlocked row is drawn.
		final ScoreClientManager manager = ScoreClientManagerSingleton.get();
		setListAdapter(new ArrayAdapter<Achievement>(this, R.layout.list_item_achievement,
				manager.getAchievements()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled rows are reused, and every field is set again so nothing from the
				// previous achievement remains.
				View row = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.list_item_achievement, parent, false);
				Achievement achievement = getItem(position);
				// The unlock state is read on each bind, so a redrawn row reflects the latest
				// unlockAchievement call.
				boolean unlocked = manager.isAchievementUnlocked(achievement.id);
				((TextView) row.findViewById(R.id.achievement_name)).setText(achievement.name);
				((TextView) row.findViewById(R.id.achievement_description))
						.setText(manager.getAchievementLine(achievement));
				TextView status = (TextView) row.findViewById(R.id.achievement_status);
				status.setText(unlocked ? R.string.unlocked : R.string.locked);
				status.setTextColor(unlocked ? manager.getTheme().getHighlightColor()
						: getResources().getColor(android.R.color.darker_gray));
				return row;
			}
		});
	}
}
