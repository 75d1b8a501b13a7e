// Stand-in for the YouAppi SDK: takes the app key and makes full-screen ads for placements.
package com.youappi.ai.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.youappi.ai.sdk.ads.YAInterstitialAd;
import com.youappi.ai.sdk.ads.YARewardedVideoAd;

public class YouAPPi {
    private static final YouAPPi sInstance = new YouAPPi();
    private static String sAppKey;

    public static void init(Context context, String appKey) {
        if (!TextUtils.isEmpty(appKey)) sAppKey = appKey;
    }

    /**
     * Fixed string here; the real SDK returns its own version.
     */
    public static String getVersionStr() {
        return "1.0.0";
    }

    public static YouAPPi getInstance() {
        return sInstance;
    }

    public YAInterstitialAd interstitialAd(String placementId) {
        return new YAInterstitialAd(sAppKey, placementId);
    }

    public YARewardedVideoAd rewardedVideoAd(String placementId) {
        return new YARewardedVideoAd(sAppKey, placementId);
    }
}
