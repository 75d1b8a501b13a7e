// Stand-in for the Flurry SDK: native ad events.
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
    void onFetched(FlurryAdNative ad);
    void onError(FlurryAdNative ad, FlurryAdErrorType type, int code);
    void onClicked(FlurryAdNative ad);
    void onImpressionLogged(FlurryAdNative ad);
    void onShowFullscreen(FlurryAdNative ad);
    void onCloseFullscreen(FlurryAdNative ad);
    void onAppExit(FlurryAdNative ad);
    void onExpanded(FlurryAdNative ad);
    void onCollapsed(FlurryAdNative ad);
}
