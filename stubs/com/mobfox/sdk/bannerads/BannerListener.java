// Stand-in for the Mobfox SDK: callbacks of a banner.
package com.mobfox.sdk.bannerads;

import android.view.View;

public interface BannerListener {
    void onBannerLoaded(View view);
    void onBannerError(View view, Exception e);
    void onBannerClicked(View view);
    void onBannerClosed(View view);
    void onBannerFinished();
    void onNoFill(View view);
}
