// Stand-in for the LeadBolt SDK: the session and native ad loading of AppTracker.
package com.apptracker.android.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeAdCollection;
import com.apptracker.android.nativead.ATNativeListener;

import java.util.Collections;

public class AppTracker {
    public static final boolean ENABLE_AUTO_CACHE = true;

    private static String sAppId;
    private static boolean sAutoCache;
    private static String sAgeRange;
    private static String sGender;
    private static ATNativeListener sNativeListener;

    public static void startSession(Context context, String appId, boolean autoCache) {
        sAppId = appId;
        sAutoCache = autoCache;
    }

    public static void setAgeRange(String ageRange) { sAgeRange = ageRange; }
    public static void setGender(String gender) { sGender = gender; }
    public static void pause(Context context) { }
    public static void resume(Context context) { }
    public static void destroyModule() { sAppId = null; }
    public static void setNativeListener(ATNativeListener listener) { sNativeListener = listener; }

    /**
     * In this stub a load always yields one ad built from the app id, or a failure when there is
     * no session, unlike LeadBolt, which fetches ads from its server.
     */
    public static void loadNativeAds() {
        final String appId = sAppId;
        new Handler(Looper.getMainLooper()).post(() -> {
            ATNativeListener listener = sNativeListener;
            if (listener == null)
                return;
            if (appId == null || appId.isEmpty())
                listener.onAdsFailed("No session started");
            else
                listener.onAdsLoaded(new ATNativeAdCollection(Collections.singletonList(new ATNativeAd(appId, listener))));
        });
    }
}
