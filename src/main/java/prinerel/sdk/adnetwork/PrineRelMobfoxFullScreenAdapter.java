/*
 * Shows MobFox interstitials for both the interstitial and video slots: each video method simply
 * calls its interstitial counterpart. A new InterstitialAd is built on each load, kept in mAd1
 * once loaded, and shown from there. Its events map to ready, fail, dismiss, complete and click.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.mobfox.sdk.interstitialads.InterstitialAd;
import com.mobfox.sdk.interstitialads.InterstitialAdListener;

public class PrineRelMobfoxFullScreenAdapter extends PrineRelFullScreenInterface {
    public PrineRelMobfoxFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // Built from the weakly held activity; if the activity is gone, get() returns null.
        final InterstitialAd ad = new InterstitialAd(mActivity.get());
        ad.setListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                // mAd1 is assigned only here, so show must not be called before a successful load.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onInterstitialFailed(InterstitialAd interstitialAd, Exception error) {
                // After a failure the listener is detached, so this ad sends no further callbacks.
                ad.setListener(null);
                onAmrFail();
            }

            @Override
            public void onInterstitialShown(InterstitialAd interstitialAd) {
                
            }

            @Override
            public void onInterstitialClosed(InterstitialAd interstitialAd) {
                onAmrDismiss();
            }

            @Override
            public void onInterstitialFinished() {
                // The finished event is reported as completion, separately from close, which is
                // reported as dismiss.
                onAmrComplete();
            }

            @Override
            public void onInterstitialClicked(InterstitialAd interstitialAd) {
                onAmrClick();
            }
        });
        ad.setInventoryHash(mBannerResponseItem.AdSpaceId);
        ad.load();
    }

    @Override
    protected void loadVideo() {
        loadInterstitial();
    }

    @Override
    protected void showInterstitial() {
        ((InterstitialAd) mAd1).show();
    }

    @Override
    protected void showVideo() {
        showInterstitial();
    }
}
