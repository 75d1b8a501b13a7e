// Stand-in for the Glispa SDK: native ad events.
package com.avocarrot.sdk.nativeassets.listeners;

import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.NativeAssetsAd;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

public interface NativeAssetsAdCallback {
    void onAdLoaded(NativeAssetsAd ad, NativeAssets assets);
    void onAdOpened(NativeAssetsAd ad);
    void onAdClicked(NativeAssetsAd ad);
    void onAdFailed(NativeAssetsAd ad, ResponseStatus status);
}
