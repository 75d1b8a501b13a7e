// Stand-in for the MoPub SDK: why a banner failed to load.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
