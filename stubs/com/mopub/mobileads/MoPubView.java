// Stand-in for the MoPub SDK: a banner view that loads a placeholder ad for its ad unit id.
package com.mopub.mobileads;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);
        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
        void onBannerClicked(MoPubView banner);
        void onBannerExpanded(MoPubView banner);
        void onBannerCollapsed(MoPubView banner);
    }

    private String mAdUnitId;
    private BannerAdListener mListener;
    private Location mLocation;
    private String mKeywords;
    private boolean mAutorefresh = true;

    public MoPubView(Context context) { super(context); }
    public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }
    public void setBannerAdListener(BannerAdListener listener) { mListener = listener; }
    public void setLocation(Location location) { mLocation = location; }
    public void setKeywords(String keywords) { mKeywords = keywords; }
    public void setAutorefreshEnabled(boolean enabled) { mAutorefresh = enabled; }

    /**
     * Location, keywords and autorefresh are stored but unused: MoPub would send the targeting and
     * refresh the banner, while this loads once and shows the id as text.
     */
    public void loadAd() {
        final String id = mAdUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null)
                return;
            if (id == null || id.isEmpty()) {
                mListener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(id);
            addView(text);
            setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onBannerClicked(this);
            });
            mListener.onBannerLoaded(this);
        });
    }

    public void destroy() {
        removeAllViews();
        setOnClickListener(null);
        mListener = null;
    }
}
