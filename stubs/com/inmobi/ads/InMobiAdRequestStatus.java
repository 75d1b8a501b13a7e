// Stand-in for the InMobi SDK: why an ad request failed.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String mMessage;

    InMobiAdRequestStatus(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
