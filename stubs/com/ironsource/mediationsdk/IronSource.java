// Stand-in for the IronSource SDK: init, user targeting and the offerwall's coin balance.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSource {
    private static String sUserId;
    private static int sAge;
    private static String sGender;
    private static String sAppKey;
    private static OfferwallListener sOfferwallListener;
    private static int sTotalCredits;
    private static int sTakenCredits;

    public static void setUserId(String userId) { sUserId = userId; }
    public static void setAge(int age) { sAge = age; }
    public static void setGender(String gender) { sGender = gender; }
    public static void init(Activity activity, String appKey) { sAppKey = appKey; }
    public static void removeOfferwallListener() { sOfferwallListener = null; }
    public static void setOfferwallListener(OfferwallListener listener) { sOfferwallListener = listener; }

    /**
     * Credits come from creditOfferwall, not from IronSource's servers; a listener that returns
     * false has the same credits reported again next time.
     */
    public static void getOfferwallCredits() {
        new Handler(Looper.getMainLooper()).post(() -> {
            OfferwallListener listener = sOfferwallListener;
            if (listener == null)
                return;
            if (sAppKey == null || sAppKey.isEmpty()) {
                listener.onGetOfferwallCreditsFailed(new IronSourceError(508, "IronSource is not initialized"));
                return;
            }
            int total = sTotalCredits, credits = total - sTakenCredits;
            if (listener.onOfferwallAdCredited(credits, total, false))
                sTakenCredits += credits;
        });
    }

    public static void onPause(Activity activity) { }
    public static void onResume(Activity activity) { }

    // Stands for the user completing an offer worth the given coins.
    public static void creditOfferwall(int credits) { sTotalCredits += credits; }
}
