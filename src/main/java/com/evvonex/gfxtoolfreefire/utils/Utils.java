/*
 * Static helpers for package checks and store navigation. isPackageInstalled asks the given
 * PackageManager. Both store helpers end in openStorePage, which tries the market: scheme first
 * and falls back to the https store page.
 */
package com.evvonex.gfxtoolfreefire.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Utils {

    /**
     * The flag 0 asks for no extra package details; only whether the lookup throws matters.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is the normal answer for a package that is not installed, so
            // it maps to false rather than failing.
            return false;
        }
    }

    /**
     * Rating reuses the store page, using this app's own package name as the id.
     */
    public static void goToGooglePlayRateApp(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    /**
     * Opens the app's page in the store app, or the store's web page when no store app can open it.
     */
    public static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This second start is not caught, so if nothing can view an https link either,
            // ActivityNotFoundException reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
