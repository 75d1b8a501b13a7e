// Stand-in for the YouAppi SDK: rewarded video that fills any non-empty placement of an initialised app.
package com.youappi.ai.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youappi.ai.sdk.YAErrorCode;

public class YARewardedVideoAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mAppKey, mPlacementId;
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;

    public YARewardedVideoAd(String appKey, String placementId) {
        mAppKey = appKey;
        mPlacementId = placementId;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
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
            mListener.onVideoStart(mPlacementId);
            mListener.onVideoEnd(mPlacementId);
            mListener.onRewarded(mPlacementId);
            mListener.onAdEnded(mPlacementId);
        });
    }

    public interface RewardedVideoAdListener {
        void onRewarded(String placementId);
        void onVideoStart(String placementId);
        void onVideoEnd(String placementId);
        void onVideoSkipped(String placementId, int position);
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
