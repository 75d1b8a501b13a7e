// Stand-in for the LeadBolt SDK: which image of a native ad to download.
package com.apptracker.android.nativead;

public enum ATNativeAdImageType {
    ATNativeAdImageTypeIcon, ATNativeAdImageTypeCover
}
