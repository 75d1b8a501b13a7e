// Stand-in for the Flurry SDK: the stage at which an ad failed.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH
}
