// Stand-in for the MoPub SDK: renders native ads into the views its ViewBinder names.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {
    final ViewBinder mBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) { mBinder = viewBinder; }
}
