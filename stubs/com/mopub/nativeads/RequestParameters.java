// Stand-in for the MoPub SDK: assets and targeting of a native request.
package com.mopub.nativeads;

import android.location.Location;

import java.util.EnumSet;

/**
 * Only holds the values; the MoPubNative in these stubs ignores them when requesting.
 */
public class RequestParameters {
    public enum NativeAdAsset {
        TITLE, TEXT, CALL_TO_ACTION_TEXT, MAIN_IMAGE, ICON_IMAGE, STAR_RATING
    }

    private EnumSet<NativeAdAsset> mAssets;
    private Location mLocation;
    private String mKeywords;

    public static class Builder {
        private final RequestParameters mParameters = new RequestParameters();

        public Builder desiredAssets(EnumSet<NativeAdAsset> assets) {
            mParameters.mAssets = assets;
            return this;
        }

        public Builder location(Location location) {
            mParameters.mLocation = location;
            return this;
        }

        public Builder keywords(String keywords) {
            mParameters.mKeywords = keywords;
            return this;
        }

        public RequestParameters build() { return mParameters; }
    }
}
