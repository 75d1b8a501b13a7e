// Stand-in for the Flurry SDK: banner ad events.
package com.flurry.android.ads;

public interface FlurryAdBannerListener {
    void onFetched(FlurryAdBanner banner);
    void onAppExit(FlurryAdBanner banner);
    void onClicked(FlurryAdBanner banner);
    void onCloseFullscreen(FlurryAdBanner banner);
    void onError(FlurryAdBanner banner, FlurryAdErrorType type, int code);
    void onRendered(FlurryAdBanner banner);
    void onShowFullscreen(FlurryAdBanner banner);
    void onVideoCompleted(FlurryAdBanner banner);
}
