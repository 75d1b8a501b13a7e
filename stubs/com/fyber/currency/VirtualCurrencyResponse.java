// Stand-in for the Fyber SDK: coins earned since the last currency check.
package com.fyber.currency;

public class VirtualCurrencyResponse {
    private final double mDelta;
    private final String mCurrencyName;

    public VirtualCurrencyResponse(double delta, String currencyName) {
        mDelta = delta;
        mCurrencyName = currencyName;
    }

    public double getDeltaOfCoins() {
        return mDelta;
    }

    public String getCurrencyName() {
        return mCurrencyName;
    }
}
