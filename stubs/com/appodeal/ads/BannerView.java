/*
 * Stand-in for the Appodeal ad service's banner view: an empty frame that Appodeal.show() makes
 * visible and Appodeal.destroy() hides. No ad is drawn in it.
 */
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
