/*
 * Helpers for the ad flow: listing user-installed packages, picking the first advertiser whose app
 * is missing, checking connectivity, and opening an ad link and then reporting the click through
 * Command. The package list lives in one shared static list that each lookup clears and refills,
 * so a list returned earlier changes under its holder on the next call.
 */
package com.dornelio.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.dornelio.DorneLio;
import com.dornelio.R;
import com.dornelio.command.Command;
import com.dornelio.model.PayAdvertiser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class Util {
    private static List<String> installedPackageNames = new ArrayList<String>();

    public static List<String> getInstalledPackageNames(Context context) {
        installedPackageNames.clear();

        List<ApplicationInfo> list = context.getPackageManager().getInstalledApplications(0);
        if (list != null && list.size() > 0) {
            for (ApplicationInfo info : list) {
                // Keeps only apps with neither the system flag nor the updated-system flag, so
                // preinstalled apps stay out even after an update.
                if (info.packageName != null &&
                        (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 &&
                        (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                    installedPackageNames.add(info.packageName);
                }
            }
        }

        return installedPackageNames;
    }

    public static boolean isTargetAppInstalled(String targetAppPackageName) {
        return getInstalledPackageNames(DorneLio.getContext()).contains(targetAppPackageName);
    }

    /**
     * Walks advertisers in list order and returns the first whose package is not installed;
     * returns null when all are installed or the list is empty.
     */
    public static PayAdvertiser getToBeShownPayAdvertiser(List<PayAdvertiser> payAdvertisers) {
        List<String> packageNames = getInstalledPackageNames(DorneLio.getContext());
        for (PayAdvertiser pa : payAdvertisers) {
            if (!packageNames.contains(pa.getPackageName())) {
                return pa;
            }
        }
        return null;
    }

    public static boolean isNetworkReady(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        // False when there is no active network or the active one is not connected.
        return (info == null || !info.isConnected()) ? false : true;
    }

    /**
     * Opens appUrl with a VIEW intent. Only if the activity starts does it append this app's
     * package and the target package to the caller's lists, report them as a click, and then clear
     * both lists, so the caller's lists end up empty after each successful click.
     */
    public static void clickAdvEvent(Context context, String appUrl, String appPackageName,
            List<String> fromPackages, List<String> toPackages, Command.AdType appAdType) {
        boolean result = true;
        Uri uri = Uri.parse(appUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) { // go to market 失败
            result = false;
            // 如果 Market 不能访问
            Toast.makeText(context, R.string.no_android_market, Toast.LENGTH_SHORT).show();
        } finally {
            // When startActivity throws, result stays false, a toast is shown and the lists are
            // left untouched.
            if (result) {
                fromPackages.add(context.getPackageName());
                toPackages.add(appPackageName);
                // Encoding and JSON failures from the report are printed and swallowed, so the
                // lists are still cleared afterwards.
                try {
                    Command.clickedAd(fromPackages, toPackages, appAdType);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 最后清除
                fromPackages.clear();
                toPackages.clear();
            }
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
