// Stand-in for the YouAppi SDK: rewarded video that fills any non-empty placement of an initialised app.
package com.youappi.ai.sdk.ads;

public class YARewardedVideoAd extends YAInterstitialAd {

    public YARewardedVideoAd(String appKey, String placementId) {
        super(appKey, placementId);
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        setInterstitialAdListener(listener);
    }

    /**
     * Always rewards here; the real SDK can report a skip instead.
     */
    @Override
    protected void play(String placementId) {
        RewardedVideoAdListener listener = (RewardedVideoAdListener) mListener;
        listener.onVideoStart(placementId);
        listener.onVideoEnd(placementId);
        listener.onRewarded(placementId);
        listener.onAdEnded(placementId);
    }

    public interface RewardedVideoAdListener extends InterstitialAdListener {
        void onRewarded(String placementId);
        void onVideoStart(String placementId);
        void onVideoEnd(String placementId);
        void onVideoSkipped(String placementId, int position);
    }
}
