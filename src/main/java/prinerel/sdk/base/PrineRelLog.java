/*
 * Writes SDK debug messages to logcat under one tag.
 */
package prinerel.sdk.base;

import android.util.Log;

public class PrineRelLog {
    private static final String TAG = "PrineRel";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
