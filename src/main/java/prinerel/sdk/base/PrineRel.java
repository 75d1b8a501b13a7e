package prinerel.sdk.base;

import prinerel.sdk.PrineRelConfiguration;

import android.app.Activity;
import android.content.Context;

/**
 * The SDK's singleton: what the app started it with.
 */
public class PrineRel {
    private static final PrineRel sInstance = new PrineRel();

    private Context mContext;
    private Activity mActivity;
    private PrineRelConfiguration mConfiguration;

    public static PrineRel getInstance() {
        return sInstance;
    }

    /**
     * The one call an app makes before loading ads, from its main activity.
     */
    public static void start(Activity activity, PrineRelConfiguration configuration) {
        // The application context is kept for long use; the activity itself stays strongly held
        // until the next start replaces it.
        sInstance.mContext = activity.getApplicationContext();
        sInstance.mActivity = activity;
        sInstance.mConfiguration = configuration;
    }

    public Context getContext() {
        return mContext;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public PrineRelConfiguration getConfiguration() {
        return mConfiguration;
    }

    /**
     * Both getters throw NullPointerException if start was never called, since mConfiguration is
     * still null.
     */
    public int getGender() {
        return mConfiguration.getGender();
    }

    public int getAge() {
        return mConfiguration.getAge();
    }
}
