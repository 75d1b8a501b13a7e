// Stand-in for the Glispa SDK: loads native assets made from the ad unit id.
package com.avocarrot.sdk.nativeassets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

public class NativeAssetsAdPool {
    /**
     * The config is ignored, and unlike Glispa the assets are built from the ad unit id instead of
     * being fetched.
     */
    public static NativeAssetsAd load(Context context, String adUnitId, NativeAssetsConfig.Builder config, NativeAssetsAdCallback callback) {
        NativeAssetsAd ad = new NativeAssetsAd(callback);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) callback.onAdFailed(ad, ResponseStatus.ERROR);
            else callback.onAdLoaded(ad, new NativeAssets(adUnitId));
        });
        return ad;
    }
}
