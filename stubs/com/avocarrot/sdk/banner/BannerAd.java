// Stand-in for the Glispa SDK: a banner loaded into its container view.
package com.avocarrot.sdk.banner;

import android.view.View;
import android.widget.FrameLayout;

import com.avocarrot.sdk.mediation.BannerSize;

public class BannerAd {
    private final FrameLayout mContainer;
    private final BannerSize mSize;
    private boolean mAutoRefresh = true;

    BannerAd(FrameLayout container, BannerSize size) {
        mContainer = container;
        mSize = size;
    }

    public void setAutoRefreshEnabled(boolean enabled) {
        // This is only recorded; unlike Glispa banners, this stub never refreshes.
        mAutoRefresh = enabled;
    }

    public void onActivityDestroyed() {
        mContainer.removeAllViews();
        mContainer.setOnClickListener(null);
    }

    public View getContainerView() {
        return mContainer;
    }
}
