// Stand-in for the Mobfox SDK: a typed image of a native ad.
package com.mobfox.sdk.nativeads;

public class ImageItem {
    private final String mType, mUrl;

    ImageItem(String type, String url) {
        mType = type;
        mUrl = url;
    }

    public String getType() { return mType; }
    public String getUrl() { return mUrl; }
}
