/*
 * Bridges InMobi interstitials to one PrineRelFullScreenInterface. setFullScreenInterface has to
 * be called before any callback fires, since every forwarding callback dereferences that
 * interface. getAdListener creates a single listener on first use and reuses it after that.
 * getInterstitialAd builds a new interstitial bound to that shared listener on each call. destroy
 * clears all three references, so the next getAdListener call creates a new listener.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import android.app.Activity;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2;

import java.util.Map;

/**
 * This wraps one InMobi interstitial and forwards its callbacks to the PrineRel full-screen
 * interface.
 */
public class PrineRelInmobiAdManager {

    private InterstitialAdListener2 mInmobiAdListener;
    private PrineRelFullScreenInterface mFullScreenInterface;
    private InMobiInterstitial mInterstitialAd;

    public void setFullScreenInterface(PrineRelFullScreenInterface fsi) {
        mFullScreenInterface = fsi;
    }

    public InterstitialAdListener2 getAdListener() {
        // Returns the cached listener, so every interstitial from this manager reports to the same
        // interface.
        if (mInmobiAdListener != null)
            return mInmobiAdListener;
        mInmobiAdListener = new InterstitialAdListener2() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial interstitialAd) {
                // A load that succeeds but is not ready counts as a failure; only a ready ad is
                // stored in mAd1 and reported as ready.
                if (interstitialAd.isReady()) {
                    mFullScreenInterface.mAd1 = interstitialAd;
                    mFullScreenInterface.onAmrReady();
                } else {
                    mFullScreenInterface.onAmrFail();
                }
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial interstitialAd, InMobiAdRequestStatus inMobiAdRequestStatus) {
                PrineRelLog.log("INMOBI fail reason : " + inMobiAdRequestStatus.getMessage());
                mFullScreenInterface.onAmrFail();
            }

            @Override
            public void onAdDisplayed(InMobiInterstitial interstitialAd) {

            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial interstitialAd) {
                // A display failure is reported through the same fail callback as a load failure.
                mFullScreenInterface.onAmrFail();
            }

            @Override
            public void onAdDismissed(InMobiInterstitial interstitialAd) {
                mFullScreenInterface.onAmrDismiss();
            }

            @Override
            public void onAdInteraction(InMobiInterstitial interstitialAd, Map<Object, Object> map) {
                // Any interaction, whatever its map contents, is reported as a click.
                mFullScreenInterface.onAmrClick();
            }

            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial interstitialAd, Map<Object, Object> rewardParams) {
                // Completing the reward action maps to onAmrComplete; the reward parameters are
                // not forwarded.
                mFullScreenInterface.onAmrComplete();
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial interstitialAd) {

            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial interstitialAd) {

            }

            @Override
            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {

            }
        };

        return mInmobiAdListener;
    }

    public InMobiInterstitial getInterstitialAd(Activity act, long placementId) {
        // Each call replaces mInterstitialAd, while earlier interstitials still report through the
        // same shared listener.
        mInterstitialAd = new InMobiInterstitial(act, placementId, getAdListener());
        return mInterstitialAd;
    }

    public void destroy() {
        mFullScreenInterface = null;
        mInmobiAdListener = null;
        mInterstitialAd = null;
    }
}
