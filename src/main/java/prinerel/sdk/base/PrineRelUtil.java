package prinerel.sdk.base;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PrineRelUtil {

    /**
     * Turns dp into pixels with the display density of PrineRel's context.
     */
    public static int getDip(int dp) {
        // Example: 50 dp at density 3.0 gives 150 px; Math.round takes .5 up. Needs PrineRel.start
        // first.
        return Math.round(dp * PrineRel.getInstance().getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * The app's versionName, or "" when the package manager doesn't know the app.
     */
    public static String appVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
