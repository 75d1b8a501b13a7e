// Stand-in for the Mobfox SDK: a banner view of the given dp size that loads a placeholder ad for its hash.
package com.mobfox.sdk.bannerads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Banner extends FrameLayout {
    private BannerListener mListener;
    private String mHash;

    public Banner(Context context, int width, int height) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density), Math.round(height * density)));
    }

    public void setListener(BannerListener listener) { mListener = listener; }
    public void setInventoryHash(String hash) { mHash = hash; }

    /**
     * No ad is requested: a non-empty hash is shown as text and reported as loaded on the next
     * main-loop turn.
     */
    public void load() {
        final String hash = mHash;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hash == null || hash.isEmpty()) {
                mListener.onNoFill(this);
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(hash);
            addView(text);
            setOnClickListener(v -> mListener.onBannerClicked(this));
            mListener.onBannerLoaded(this);
        });
    }

    public void onPause() { }
    public void onResume() { }
}
