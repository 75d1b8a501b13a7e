// Stand-in for the Flurry SDK: banner that renders its ad space name into the container it was given.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FlurryAdBanner {
    private final ViewGroup mContainer;
    private final String mAdSpace;
    private FlurryAdBannerListener mListener;

    public FlurryAdBanner(Context context, ViewGroup container, String adSpace) {
        mContainer = container;
        mAdSpace = adSpace;
    }

    public void setListener(FlurryAdBannerListener listener) {
        mListener = listener;
    }

    /**
     * Nothing is fetched over the network as Flurry does: this stub shows the ad space name as
     * text and reports fetched and then rendered on the next main-loop turn.
     */
    public void fetchAndDisplayAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(mAdSpace)) {
            handler.post(() -> mListener.onError(this, FlurryAdErrorType.FETCH, 1));
            return;
        }
        TextView view = new TextView(mContainer.getContext());
        view.setText(mAdSpace);
        View.OnClickListener click = v -> mListener.onClicked(this);
        view.setOnClickListener(click);
        mContainer.setOnClickListener(click);
        mContainer.addView(view);
        handler.post(() -> {
            mListener.onFetched(this);
            mListener.onRendered(this);
        });
    }

    public void destroy() {
        mContainer.removeAllViews();
        mContainer.setOnClickListener(null);
    }
}
