/*
 * Stand-in for the DorneLio ad network's server, which can't be had here. It serves a small fixed
 * inventory in-process, answers on the Handler as AppCatalog expects (1 ads, 2 connection lost,
 * 3 no ads), and keeps what it is told was shown and clicked.
 */
package com.dornelio.command;

import android.os.Handler;

import com.dornelio.DorneLio;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command {
    public enum AdType {
        MORE, INTERSTITIAL
    }

    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private static final String[][] INVENTORY = {
            { "Games", "com.dornelio.skyjump", "Sky Jump" },
            { "Games", "com.dornelio.blockrun", "Block Run" },
            { "Puzzle", "com.dornelio.wordgrid", "Word Grid" },
            { "Puzzle", "com.dornelio.tiles", "Tiles" },
            { "Tools", "com.dornelio.torch", "Torch" },
    };

    private static final List<String> reports = new ArrayList<String>();

    public static void getMoreAd(int size, List<PayAdvertiser> payAdvertisers, Handler handler) {
        if (!Util.isNetworkReady(DorneLio.getContext())) {
            handler.sendEmptyMessage(2);
            return;
        }
        for (int i = 0; i < INVENTORY.length && i < size; i++) {
            String[] app = INVENTORY[i];
            payAdvertisers.add(new PayAdvertiser(app[0], app[1], STORE + app[1], null, app[2]));
        }
        handler.sendEmptyMessage(payAdvertisers.isEmpty() ? 3 : 1);
    }

    public static void shownAd(List<String> fromPackages, List<String> toPackages, AdType adType)
            throws UnsupportedEncodingException, JSONException {
        report("shown", fromPackages, toPackages, adType);
    }

    public static void clickedAd(List<String> fromPackages, List<String> toPackages, AdType adType)
            throws UnsupportedEncodingException, JSONException {
        report("clicked", fromPackages, toPackages, adType);
    }

    /** What the network was told, oldest first, one JSON object each. */
    public static synchronized List<String> getReports() {
        return new ArrayList<String>(reports);
    }

    private static synchronized void report(String event, List<String> fromPackages,
            List<String> toPackages, AdType adType) throws JSONException {
        reports.add(new JSONObject().put("event", event).put("type", adType.name())
                .put("from", new JSONArray(fromPackages)).put("to", new JSONArray(toPackages)).toString());
    }
}
