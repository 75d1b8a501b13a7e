// Stand-in for the MoPub SDK: a loaded native ad that renders into a view and reports its clicks.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);
        void onClick(View view);
    }

    private final String mAdUnitId;
    private final ViewBinder mBinder;
    private MoPubNativeEventListener mListener;
    private View mView;

    NativeAd(String adUnitId, ViewBinder binder) {
        mAdUnitId = adUnitId;
        mBinder = binder;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) { mListener = listener; }

    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(mBinder.layoutId, parent);
    }

    /**
     * Fills the bound views with the ad unit id, fixed texts and a placeholder image, not with ad
     * content.
     */
    public void renderAdView(View view) {
        String[] texts = {mAdUnitId, "Ad for " + mAdUnitId, "Install"};
        int[] ids = {mBinder.titleId, mBinder.textId, mBinder.callToActionId, mBinder.iconImageId, mBinder.mainImageId};
        Bitmap image = null;
        try (InputStream in = new URL(String.valueOf(NativeAd.class.getResource("/placeholder.png"))).openStream()) {
            image = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
        }
        for (int i = 0; i < ids.length; i++) {
            View v = view.findViewById(ids[i]);
            if (i < 3 && v instanceof TextView)
                ((TextView) v).setText(texts[i]);
            else if (i >= 3 && v instanceof ImageView)
                ((ImageView) v).setImageBitmap(image);
        }
    }

    /**
     * The impression fires on the next main-loop turn, whereas MoPub waits until the view is
     * visible on screen.
     */
    public void prepare(final View view) {
        destroy();
        mView = view;
        view.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(v);
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mView == view && mListener != null)
                mListener.onImpression(view);
        });
    }

    public void destroy() {
        if (mView != null)
            mView.setOnClickListener(null);
        mView = null;
    }
}
