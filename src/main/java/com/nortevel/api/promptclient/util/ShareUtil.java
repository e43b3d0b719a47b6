/*
 * Builds an ACTION_SEND intent carrying a store link, made from the current publisher's share
 * prefix and this app's package name, and offers it through a chooser titled share_title.
 */
package com.nortevel.api.promptclient.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.nortevel.api.promptclient.PublisherType;
import com.nortevel.api.promptclient.R;

import java.io.File;

public class ShareUtil {

	/**
	 * Opens the share chooser with the game's store link, the score when there is one, and the picture.
	 */
	public static void share(Activity activity, String score, File picture) {
		String link = PublisherType.CURRENT.getSharePrefix() + activity.getPackageName();
		// A null score picks share_content with the link alone; otherwise share_content_score gets
		// the score and then the link as its format arguments.
		String text = score == null ? activity.getString(R.string.share_content, link)
				: activity.getString(R.string.share_content_score, score, link);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (picture != null) {
			// The picture is attached as a file Uri only when one is given; the type stays
			// image/jpeg either way.
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
		}
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
	}
}
