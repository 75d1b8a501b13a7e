// Stand-in for the Mobfox SDK: a typed text of a native ad.
package com.mobfox.sdk.nativeads;

public class TextItem {
    private final String mType, mText;

    TextItem(String type, String text) {
        mType = type;
        mText = text;
    }

    public String getType() { return mType; }
    public String getText() { return mText; }
}
