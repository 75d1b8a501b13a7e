// Stand-in for the Flurry SDK: agent that takes one API key per process and starts a session.
package com.flurry.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class FlurryAgent {
    private static String sVersionName, sApiKey;
    private static float sLatitude, sLongitude;
    private static byte sGender;
    private static int sAge;

    public static void setVersionName(String versionName) {
        sVersionName = versionName;
    }

    /**
     * The location is stored but never read here, unlike Flurry, which uses it in its analytics.
     */
    public static void setLocation(float latitude, float longitude) {
        sLatitude = latitude;
        sLongitude = longitude;
    }

    public static void setGender(byte gender) {
        sGender = gender;
    }

    public static void setAge(int age) {
        sAge = age;
    }

    /**
     * This gives a fixed string, unlike Flurry, which reports its own SDK release.
     */
    public static String getReleaseVersion() {
        return "1.0.0";
    }

    public static class Builder {
        private boolean mLogEnabled;
        private FlurryAgentListener mListener;

        public Builder withLogEnabled(boolean logEnabled) {
            mLogEnabled = logEnabled;
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            mListener = listener;
            return this;
        }

        public void build(Context context, String apiKey) {
            if (TextUtils.isEmpty(apiKey)) throw new IllegalArgumentException("API key not specified");
            if (sApiKey != null && !sApiKey.equals(apiKey)) {
                throw new RuntimeException("Only one API key per application is supported!");
            }
            sApiKey = apiKey;
            FlurryAgentListener listener = mListener;
            if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onSessionStarted);
        }
    }
}
