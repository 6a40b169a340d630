/*
 * Stand-in for the Appodeal ad service's interstitial callbacks: what the app implements of them.
 */
package com.appodeal.ads;

public interface InterstitialCallbacks {
    void onInterstitialShown();

    void onInterstitialClosed();
}
