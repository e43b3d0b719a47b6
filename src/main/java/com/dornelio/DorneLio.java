/*
 * Static entry points for the cross-promotion catalog. register must run first: it keeps the
 * application context that getContext hands out and passes it to DeviceInformation. showCatalog
 * only starts the AppCatalog activity. showInterstitial asks Command for INTERSTITIAL_ADV_SIZE
 * advertisers on a background thread and then, through a Handler on the calling thread, shows one
 * of them in an OK/Cancel dialog.
 */
package com.dornelio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dornelio.activity.AppCatalog;
import com.dornelio.command.Command;
import com.dornelio.command.Command.AdType;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.util.DeviceInformation;
import com.dornelio.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the cross-promotion catalog: the "more games" screen and the interstitial.
 */
public class DorneLio {
    private static final int INTERSTITIAL_ADV_SIZE = 10;

    /**
     * Holds the application context, not the activity, so keeping it in a static field does not
     * hold on to the registering activity; null until register runs.
     */
    private static Context _context;

    public static void register(Activity activity) {
        _context = activity.getApplicationContext();
        DeviceInformation.getDeviceInformation(_context);
    }

    public static Context getContext() {
        return _context;
    }

    public static void showCatalog(Activity activity) {
        activity.startActivity(new Intent(activity, AppCatalog.class));
    }

    /**
     * Fetches the advertised apps and shows the first one that is not installed.
     */
    public static void showInterstitial(final Activity activity) {
        // The same list is filled by Command on the worker thread and read later in handleMessage.
        final List<PayAdvertiser> payAdvertisers = new ArrayList<PayAdvertiser>();
        // Created on the calling thread, so handleMessage runs on that thread's looper and can
        // build the dialog; the caller therefore needs a Looper, as the UI thread has.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what == 1 leads to a pick from the list; any other value ends here without
                // a dialog.
                final PayAdvertiser pa = msg.what == 1 ? Util.getToBeShownPayAdvertiser(payAdvertisers) : null;
                // A dialog needs a live activity window, so nothing is shown when no app was
                // picked or the activity is closing.
                if (pa == null || activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(pa.getAppName())
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK passes the picked app's link and package to Util with two
                                // empty lists and the INTERSTITIAL type; Cancel only closes the
                                // dialog.
                                Util.clickAdvEvent(activity, pa.getAppUrl(), pa.getPackageName(),
                                        new ArrayList<String>(), new ArrayList<String>(), AdType.INTERSTITIAL);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                Command.getMoreAd(INTERSTITIAL_ADV_SIZE, payAdvertisers, handler);
            }
        }).start();
    }
}
