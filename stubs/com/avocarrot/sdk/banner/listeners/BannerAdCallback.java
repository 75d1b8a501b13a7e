// Stand-in for the Glispa SDK: banner ad events.
package com.avocarrot.sdk.banner.listeners;

import com.avocarrot.sdk.banner.BannerAd;
import com.avocarrot.sdk.mediation.ResponseStatus;

public interface BannerAdCallback {
    void onAdLoaded(BannerAd ad);
    void onAdOpened(BannerAd ad);
    void onAdClicked(BannerAd ad);
    void onAdClosed(BannerAd ad);
    void onAdFailed(BannerAd ad, ResponseStatus status);
}
