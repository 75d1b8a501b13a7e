// Stand-in for the Fyber SDK: reports the coins earned on the offerwall since the last request.
package com.fyber.requesters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyResponse;

public class VirtualCurrencyRequester {
    private static double sDelta;
    private final VirtualCurrencyCallback mCallback;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        mCallback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    // Test/caller only (never called from src/main): credits coins the user earned, reported by the next request.
    public static void creditCoins(double coins) {
        sDelta += coins;
    }

    public void request(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!Fyber.isStarted()) {
            handler.post(() -> mCallback.onRequestError(new RequestError("Fyber has not been started")));
            return;
        }
        double delta = sDelta;
        sDelta = 0;
        handler.post(() -> mCallback.onSuccess(new VirtualCurrencyResponse(delta, "coins")));
    }
}
