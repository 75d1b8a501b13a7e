// Stand-in for the InMobi SDK: interstitial that fills any non-zero placement; every show plays through to the reward callback.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

public class InMobiInterstitial {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mPlacementId;
    private final InterstitialAdListener2 mListener;
    private boolean mReady;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    /**
     * No request is made, where InMobi would fetch an ad: any placement but 0 fills on the next
     * main-loop turn.
     */
    public void load() {
        mHandler.post(() -> {
            if (mPlacementId == 0) {
                mListener.onAdLoadFailed(this, new InMobiAdRequestStatus("No fill for placement " + mPlacementId));
                return;
            }
            mListener.onAdReceived(this);
            mReady = true;
            mListener.onAdLoadSucceeded(this);
        });
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * The whole ad plays out in one main-loop turn and always rewards one coin, unlike InMobi,
     * which shows a full-screen ad.
     */
    public void show() {
        boolean ready = mReady;
        mReady = false;
        mHandler.post(() -> {
            if (!ready) {
                mListener.onAdDisplayFailed(this);
                return;
            }
            mListener.onAdWillDisplay(this);
            mListener.onAdDisplayed(this);
            mListener.onAdRewardActionCompleted(this, Collections.singletonMap("coins", 1));
            mListener.onAdDismissed(this);
        });
    }

    public interface InterstitialAdListener2 {
        void onAdLoadSucceeded(InMobiInterstitial ad);
        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);
        void onAdDisplayed(InMobiInterstitial ad);
        void onAdDisplayFailed(InMobiInterstitial ad);
        void onAdDismissed(InMobiInterstitial ad);
        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);
        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);
        void onAdWillDisplay(InMobiInterstitial ad);
        void onUserLeftApplication(InMobiInterstitial ad);
        void onAdReceived(InMobiInterstitial ad);
    }
}
