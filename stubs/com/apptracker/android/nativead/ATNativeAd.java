// Stand-in for the LeadBolt SDK: a native ad made from the session's app id that reports clicks on its view.
package com.apptracker.android.nativead;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ATNativeAd {
    public interface DownloadTaskListener {
        void onDownloadCompleted(Bitmap image);
    }

    private final String mAppId;
    private final ATNativeListener mListener;
    private View mView;

    public ATNativeAd(String appId, ATNativeListener listener) {
        mAppId = appId;
        mListener = listener;
    }

    public boolean isAdLoaded() { return true; }
    public String getIconUrl() { return String.valueOf(ATNativeAd.class.getResource("/placeholder.png")); }

    /**
     * The type is ignored and every request gets the placeholder icon, unlike the LeadBolt SDK,
     * which downloads the image of the requested type.
     */
    public void downloadImage(ATNativeAdImageType type, final DownloadTaskListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap image = null;
            try (InputStream in = new URL(getIconUrl()).openStream()) {
                image = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
            }
            listener.onDownloadCompleted(image);
        });
    }

    public String getTitle() { return mAppId; }
    public String getDescription() { return "Ad for " + mAppId; }
    public String getCallToAction() { return "Install"; }

    public void registerViewForInteraction(View view) {
        unregisterView();
        mView = view;
        view.setOnClickListener(v -> mListener.onAdClicked(this));
    }

    public void unregisterView() {
        if (mView != null)
            mView.setOnClickListener(null);
        mView = null;
    }
}
