// Stand-in for the LeadBolt SDK: callbacks of native ad loading.
package com.apptracker.android.nativead;

public interface ATNativeListener {
    void onAdsLoaded(ATNativeAdCollection ads);
    void onAdsFailed(String error);
    void onAdClicked(ATNativeAd nativeAd);
}
