// Stand-in for the LeadBolt SDK: the native ads one load returned.
package com.apptracker.android.nativead;

import java.util.List;

public class ATNativeAdCollection {
    private final List<ATNativeAd> mAds;

    public ATNativeAdCollection(List<ATNativeAd> ads) { mAds = ads; }
    public List<ATNativeAd> getAds() { return mAds; }
}
