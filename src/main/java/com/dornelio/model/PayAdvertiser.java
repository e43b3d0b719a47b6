/*
 * Immutable holder for one advertised app, filled once through the constructor. DorneLioAdapter
 * reads its icon and name, and the interstitial dialog reads its name, link and package.
 */
package com.dornelio.model;

import android.graphics.Bitmap;

/**
 * An advertised app: its category, package, store link, icon and name.
 */
public class PayAdvertiser {
    private String appCategray;
    private String packageName;
    private String appUrl;
    private Bitmap appIcon;
    private String appName;

    public PayAdvertiser(String appCategray, String packageName, String appUrl, Bitmap appIcon,
            String appName) {
        this.appCategray = appCategray;
        this.packageName = packageName;
        this.appUrl = appUrl;
        // The decoded bitmap is kept as given; DorneLioAdapter sets it directly on the row's
        // ImageView.
        this.appIcon = appIcon;
        this.appName = appName;
    }

    public String getAppCategray() {
        return appCategray;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public Bitmap getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }
}
