// Stand-in for the MoPub SDK: requests a native ad for an ad unit id.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);
        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String mAdUnitId;
    private final MoPubNativeNetworkListener mListener;
    private MoPubStaticNativeAdRenderer mRenderer;
    private RequestParameters mParameters;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        mAdUnitId = adUnitId;
        mListener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) { mRenderer = renderer; }

    /**
     * Targeting and asset choices are ignored; any non-empty id with a registered renderer fills
     * on the next main-loop turn.
     */
    public void makeRequest(RequestParameters parameters) {
        mParameters = parameters;
        final MoPubStaticNativeAdRenderer renderer = mRenderer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mAdUnitId == null || mAdUnitId.isEmpty() || renderer == null)
                mListener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            else
                mListener.onNativeLoad(new NativeAd(mAdUnitId, renderer.mBinder));
        });
    }
}
