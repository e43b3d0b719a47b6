package com.nortevel.api.promptclient.util;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareFileUtil {

	/**
	 * Copies an asset to the external cache, where the app that receives the share can read it.
	 * @return the copy, or null if it could not be written
	 */
	public static File getShareFileFromAsset(Activity activity, String asset) {
		// The copy keeps the asset's name, so sharing the same asset again overwrites the earlier
		// copy.
		File file = new File(activity.getExternalCacheDir(), asset);
		try (InputStream in = activity.getAssets().open(asset);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[4096];
			int count;
			// read returns -1 at the end of the asset, which ends the loop; each pass writes only
			// the bytes it read.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}
}
