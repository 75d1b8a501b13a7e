// Stand-in for the Mobfox SDK: requests a native ad for an inventory hash.
package com.mobfox.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobfox.sdk.customevents.CustomEventNative;

public class Native {
    private NativeListener mListener;

    public Native(Context context) { }
    public void setListener(NativeListener listener) { mListener = listener; }

    /**
     * Makes no request; any non-empty hash yields a made-up ad on the next main-loop turn.
     */
    public void load(final String hash) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hash == null || hash.isEmpty()) {
                mListener.onNativeError(new Exception("No fill"));
                return;
            }
            final NativeAd ad = new NativeAd(hash);
            mListener.onNativeReady(this, new CustomEventNative(v -> mListener.onNativeClick(ad)), ad);
        });
    }
}
