/*
 * Loads and shows YouAPPi interstitial and rewarded video ads for the ad space in
 * mBannerResponseItem, turning YouAPPi callbacks into the base class's onAmr events. Each load
 * asks YouAPPi for an ad object, attaches a listener and calls load. Only onLoadSuccess stores the
 * object in mAd1 and reports ready, and each show method casts mAd1 back to its own ad type. Card
 * clicks map to onAmrClick, load failures to onAmrFail and the end of an ad to onAmrDismiss.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.youappi.ai.sdk.YAErrorCode;
import com.youappi.ai.sdk.YouAPPi;
import com.youappi.ai.sdk.ads.YAInterstitialAd;
import com.youappi.ai.sdk.ads.YARewardedVideoAd;

public class PrineRelYouAppiFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelYouAppiFullScreenAdapter(PrineRelBannerResponseItem item) {
        super(item);
        // Both singleton flags inherited from the base class are set to false for this network.
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        YAInterstitialAd ad = YouAPPi.getInstance().interstitialAd(mBannerResponseItem.AdSpaceId);
        ad.setInterstitialAdListener(new YAInterstitialAd.InterstitialAdListener() {
            @Override
            public void onCardShow(String placementId) {

            }

            @Override
            public void onCardClose(String placementId) {

            }

            @Override
            public void onCardClick(String placementId) {
                onAmrClick();
            }

            @Override
            public void onLoadSuccess(String placementId) {
                // mAd1 is set only on success, so a failed load leaves whatever ad was stored
                // before in place.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onLoadFailure(String placementId, YAErrorCode errorCode, Exception exception) {
                onAmrFail();
            }

            @Override
            public void onShowFailure(String placementId, YAErrorCode errorCode, Exception exception) {

            }

            @Override
            public void onAdStarted(String placementId) {

            }

            @Override
            public void onAdEnded(String placementId) {
                // The end of an interstitial is reported as dismiss only; interstitials never send
                // a completion event.
                onAmrDismiss();
            }
        });
        ad.load();
    }

    /**
     * Precondition: mAd1 holds the YAInterstitialAd stored by a successful loadInterstitial.
     */
    @Override
    protected void showInterstitial() {
        ((YAInterstitialAd) mAd1).show();
    }

    /**
     * Nothing is released here; the YouAPPi ad object stays referenced from mAd1.
     */
    @Override
    protected void destroyInterstitial() {

    }

    @Override
    protected void loadVideo() {
        YARewardedVideoAd ad = YouAPPi.getInstance().rewardedVideoAd(mBannerResponseItem.AdSpaceId);
        ad.setRewardedVideoAdListener(new YARewardedVideoAd.RewardedVideoAdListener() {
            @Override
            public void onRewarded(String placementId) {
                // The reward callback is the only path that reports completion; a skipped video
                // sends nothing.
                onAmrComplete();
            }

            @Override
            public void onVideoStart(String placementId) {

            }

            @Override
            public void onVideoEnd(String placementId) {

            }

            @Override
            public void onVideoSkipped(String placementId, int position) {

            }

            @Override
            public void onCardShow(String placementId) {

            }

            @Override
            public void onCardClose(String placementId) {

            }

            @Override
            public void onCardClick(String placementId) {
                onAmrClick();
            }

            @Override
            public void onLoadSuccess(String placementId) {
                // As with the interstitial, the rewarded ad replaces mAd1 only when its load
                // succeeds.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onLoadFailure(String placementId, YAErrorCode errorCode, Exception exception) {
                onAmrFail();
            }

            @Override
            public void onShowFailure(String placementId, YAErrorCode errorCode, Exception exception) {

            }

            @Override
            public void onAdStarted(String placementId) {

            }

            @Override
            public void onAdEnded(String placementId) {
                onAmrDismiss();
            }
        });
        ad.load();
    }

    /**
     * Precondition: mAd1 holds the YARewardedVideoAd stored by a successful loadVideo.
     */
    @Override
    protected void showVideo() {
        ((YARewardedVideoAd) mAd1).show();
    }

    @Override
    protected void destroyVideo() {

    }
}
