// Stand-in for the Glispa SDK: loads a banner showing its ad unit id into the given container.
package com.avocarrot.sdk.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avocarrot.sdk.banner.listeners.BannerAdCallback;
import com.avocarrot.sdk.mediation.BannerSize;
import com.avocarrot.sdk.mediation.ResponseStatus;

public class BannerAdPool {
    /**
     * No request is made: the ad unit id is shown as text at once and the size is ignored, unlike
     * Glispa.
     */
    public static BannerAd load(Activity activity, String adUnitId, FrameLayout container, BannerSize size, BannerAdCallback callback) {
        BannerAd ad = new BannerAd(container, size);
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(adUnitId)) {
            handler.post(() -> callback.onAdFailed(ad, ResponseStatus.ERROR));
            return ad;
        }
        TextView view = new TextView(container.getContext());
        view.setText(adUnitId);
        View.OnClickListener click = v -> callback.onAdClicked(ad);
        view.setOnClickListener(click);
        container.setOnClickListener(click);
        container.addView(view);
        handler.post(() -> callback.onAdLoaded(ad));
        return ad;
    }
}
