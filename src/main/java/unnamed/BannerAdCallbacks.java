package unnamed;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.BannerView;
import com.appodeal.ads.InterstitialCallbacks;

/**
 * Keeps the banner in step with interstitials: hidden while one shows, shown again when it closes.
 */
public class BannerAdCallbacks implements InterstitialCallbacks {
    public final Activity activity;
    public final BannerView bannerView;

    public BannerAdCallbacks(Activity activity, BannerView bannerView) {
        this.activity = activity;
        this.bannerView = bannerView;
    }

    @Override
    public void onInterstitialShown() {
        bannerView.setVisibility(View.GONE);
    }

    @Override
    public void onInterstitialClosed() {
        bannerView.setVisibility(View.VISIBLE);
    }
}
