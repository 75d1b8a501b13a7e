// Stand-in for the YouAppi SDK: interstitial that fills any non-empty placement of an initialised app.
package com.youappi.ai.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youappi.ai.sdk.YAErrorCode;

public class YAInterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mAppKey, mPlacementId;
    protected InterstitialAdListener mListener;
    private boolean mLoaded;

    public YAInterstitialAd(String appKey, String placementId) {
        mAppKey = appKey;
        mPlacementId = placementId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void load() {
        mHandler.post(() -> {
            YAErrorCode code = TextUtils.isEmpty(mAppKey) ? YAErrorCode.NOT_INITIALIZED
                    : TextUtils.isEmpty(mPlacementId) ? YAErrorCode.NO_FILL : null;
            if (code != null) {
                mListener.onLoadFailure(mPlacementId, code, new IllegalStateException(code.name()));
                return;
            }
            mLoaded = true;
            mListener.onLoadSuccess(mPlacementId);
        });
    }

    public void show() {
        boolean loaded = mLoaded;
        mLoaded = false;
        mHandler.post(() -> {
            if (!loaded) {
                mListener.onShowFailure(mPlacementId, YAErrorCode.NO_FILL, new IllegalStateException("No ad loaded"));
                return;
            }
            play(mPlacementId);
        });
    }

    /**
     * No ad is displayed in this stub: onAdStarted and onAdEnded fire back to back, where the
     * YouAppi SDK shows a full-screen ad between them.
     */
    protected void play(String placementId) {
        mListener.onAdStarted(placementId);
        mListener.onAdEnded(placementId);
    }

    public interface InterstitialAdListener {
        void onCardShow(String placementId);
        void onCardClose(String placementId);
        void onCardClick(String placementId);
        void onLoadSuccess(String placementId);
        void onLoadFailure(String placementId, YAErrorCode errorCode, Exception exception);
        void onShowFailure(String placementId, YAErrorCode errorCode, Exception exception);
        void onAdStarted(String placementId);
        void onAdEnded(String placementId);
    }
}
