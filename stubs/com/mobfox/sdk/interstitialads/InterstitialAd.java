// Stand-in for the Mobfox SDK: an interstitial for an inventory hash that plays through when shown.
package com.mobfox.sdk.interstitialads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialAdListener mListener;
    private String mHash;
    private boolean mLoaded;

    public InterstitialAd(Context context) { }
    public void setListener(InterstitialAdListener listener) { mListener = listener; }
    public void setInventoryHash(String hash) { mHash = hash; }

    public void load() {
        final String hash = mHash;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null)
                return;
            if (hash == null || hash.isEmpty()) {
                mListener.onInterstitialFailed(this, new Exception("No fill"));
            } else {
                mLoaded = true;
                mListener.onInterstitialLoaded(this);
            }
        });
    }

    /**
     * Nothing appears on screen: a loaded ad reports shown, finished and closed in one main-loop
     * turn, and a show before loading is silently dropped.
     */
    public void show() {
        if (!mLoaded)
            return;
        mLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdListener listener = mListener;
            if (listener == null)
                return;
            listener.onInterstitialShown(this);
            listener.onInterstitialFinished();
            listener.onInterstitialClosed(this);
        });
    }
}
