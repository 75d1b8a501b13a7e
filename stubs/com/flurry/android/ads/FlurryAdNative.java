// Stand-in for the Flurry SDK: native ad whose assets are made from its ad space name.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class FlurryAdNative {
    private final String mAdSpace;
    private FlurryAdNativeListener mListener;
    private boolean mFetched;
    private View mTrackingView;

    public FlurryAdNative(Context context, String adSpace) {
        mAdSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        mListener = listener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(mAdSpace)) {
                mListener.onError(this, FlurryAdErrorType.FETCH, 1);
                return;
            }
            mFetched = true;
            mListener.onFetched(this);
        });
    }

    /**
     * Assets are made up from the ad space name and a placeholder image, not taken from an ad
     * Flurry served.
     */
    public FlurryAdNativeAsset getAsset(String name) {
        if (!mFetched) return null;
        switch (name) {
            case "headline": return new FlurryAdNativeAsset(mAdSpace, false);
            case "summary": return new FlurryAdNativeAsset("Ad for " + mAdSpace, false);
            case "source": return new FlurryAdNativeAsset("Sponsored", false);
            case "callToAction": return new FlurryAdNativeAsset("Install", false);
            case "secImage":
            case "secHqImage":
                return new FlurryAdNativeAsset(String.valueOf(FlurryAdNative.class.getResource("/placeholder.png")), true);
            default: return null;
        }
    }

    /**
     * Only clicks are wired here. This stub never calls onImpressionLogged, while Flurry also logs
     * impressions on the tracking view.
     */
    public void setTrackingView(View view) {
        removeTrackingView();
        mTrackingView = view;
        view.setOnClickListener(v -> mListener.onClicked(this));
    }

    public void removeTrackingView() {
        if (mTrackingView != null) mTrackingView.setOnClickListener(null);
        mTrackingView = null;
    }

    public void destroy() {
        removeTrackingView();
        mFetched = false;
    }
}
