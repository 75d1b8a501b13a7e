// Stand-in for the Mobfox SDK: the content of a native ad made from its inventory hash.
package com.mobfox.sdk.nativeads;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class NativeAd {
    private final String mHash;
    private final List<ImageItem> mImages;
    private final List<TextItem> mTexts;

    /**
     * Images point at a bundled placeholder and texts echo the hash, in place of real ad content.
     */
    NativeAd(String hash) {
        mHash = hash;
        String url = String.valueOf(NativeAd.class.getResource("/placeholder.png"));
        mImages = Arrays.asList(new ImageItem("icon", url), new ImageItem("main", url));
        mTexts = Arrays.asList(new TextItem("title", hash), new TextItem("desc", "Ad for " + hash),
                new TextItem("ctatext", "Install"));
    }

    public void fireTrackers(Context context) { }
    public List<ImageItem> getImages() { return mImages; }
    public List<TextItem> getTexts() { return mTexts; }
    public String getLink() { return "market://details?id=" + mHash; }
}
