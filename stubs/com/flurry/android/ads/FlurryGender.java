// Stand-in for the Flurry SDK: user gender with its numeric code.
package com.flurry.android.ads;

public enum FlurryGender {
    MALE, FEMALE;

    public int getCode() {
        return ordinal();
    }
}
