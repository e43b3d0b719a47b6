/*
 * Caches a one-time snapshot of device identity, locale and OS version in static fields.
 * getDeviceInformation fills them on its first call with a Context, and the getters only read
 * them, so every getter except the SDK version string returns null or zero until that call has
 * run.
 */
package com.dornelio.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceInformation {
    private static String deviceId;
    private static String deviceType;
    private static String osVersion;
    private static String country;
    private static String language;
    private static int androidSdkInt;
    private static String sdkVersion = "1.0.0";

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getDeviceType() {
        return deviceType;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static String getCountry() {
        return country;
    }

    public static String getLanguage() {
        return language;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static int getAndroidSdkInt() {
        return androidSdkInt;
    }

    public static void getDeviceInformation(Context context) {
        // deviceId doubles as the "already collected" flag; if both ID lookups leave it null,
        // every later call repeats the whole collection.
        if (deviceId == null) {
            // 获取设备ID
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Locale locale = Locale.getDefault();
            country = locale.getCountry();
            language = locale.getLanguage();
            if (tm != null) {
                deviceId = tm.getDeviceId();
            }
            // Falls back to the ANDROID_ID setting, read through the content resolver, when there
            // is no telephony service or it returns no ID.
            if (deviceId == null) {
                deviceId = Settings.System.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            // Brand
            if (Build.BRAND != null) {
                // deviceType is built as brand, manufacturer and model, each of the first two
                // followed by one space, e.g. "Brand Maker Model".
                deviceType = Build.BRAND;
                deviceType += " ";
            }
            // Manufacturer
            if (Build.MANUFACTURER != null) {
                deviceType += Build.MANUFACTURER;
                deviceType += " ";
            }
            // Model
            deviceType += Build.MODEL;

            osVersion = Build.VERSION.RELEASE;
            androidSdkInt = Build.VERSION.SDK_INT;
        }
    }

}
