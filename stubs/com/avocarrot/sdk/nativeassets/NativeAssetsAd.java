// Stand-in for the Glispa SDK: a native ad that reports clicks on the views registered with it.
package com.avocarrot.sdk.nativeassets;

import android.view.View;

import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;

import java.util.ArrayList;
import java.util.List;

public class NativeAssetsAd {
    private final NativeAssetsAdCallback mCallback;
    private final List<View> mClickViews = new ArrayList<>();
    private View mImpressionView;

    NativeAssetsAd(NativeAssetsAdCallback callback) {
        mCallback = callback;
    }

    public void registerViewsForClick(List<View> views) {
        for (View view : views) registerClick(view);
    }

    public void registerViewForImpression(View view) {
        // This is only stored and no impression is ever reported, unlike Glispa, which tracks
        // impressions on this view.
        mImpressionView = view;
    }

    public void registerAdChoiceViewForClick(View view) {
        registerClick(view);
    }

    public void destroy() {
        for (View view : mClickViews) view.setOnClickListener(null);
        mClickViews.clear();
        mImpressionView = null;
    }

    private void registerClick(View view) {
        view.setOnClickListener(v -> mCallback.onAdClicked(this));
        mClickViews.add(view);
    }
}
