// Stand-in for the Mobfox SDK: callbacks of a native request.
package com.mobfox.sdk.nativeads;

import com.mobfox.sdk.customevents.CustomEventNative;

public interface NativeListener {
    void onNativeReady(Native nativeAd, CustomEventNative adHolder, NativeAd ad);
    void onNativeError(Exception error);
    void onNativeClick(NativeAd nativeAd);
}
