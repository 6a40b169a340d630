/*
 * Stand-in for the Appodeal ad service, which no package registry here serves. It fetches, shows and
 * draws no ads: show() makes the BannerView that setBannerViewId last named visible in the activity,
 * and destroy() hides it again. Only the members that the app calls are here.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

public class Appodeal {
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;

    private static int bannerViewId = View.NO_ID;
    private static WeakReference<View> shownBanner = new WeakReference<>(null);

    public static void disableLocationPermissionCheck() {
    }

    public static void disableWriteExternalStoragePermissionCheck() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    /** No interstitial is ever shown here, so the callbacks are never called. */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }

    public static boolean show(Activity activity, int adTypes) {
        View banner = activity.findViewById(bannerViewId);
        if (!(banner instanceof BannerView)) {
            return false;
        }
        banner.setVisibility(View.VISIBLE);
        shownBanner = new WeakReference<>(banner);
        return true;
    }

    public static void destroy(int adTypes) {
        View banner = shownBanner.get();
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }
}
