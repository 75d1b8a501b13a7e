// Stand-in for the Glispa SDK: the assets of a native ad, made from its ad unit id.
package com.avocarrot.sdk.nativeassets.model;

public class NativeAssets {
    private final String mAdUnitId;
    private final Image mImage = new Image(String.valueOf(NativeAssets.class.getResource("/placeholder.png")));

    public NativeAssets(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public Image getIcon() {
        return mImage;
    }

    public Image getImage() {
        return mImage;
    }

    public String getTitle() {
        return mAdUnitId;
    }

    public String getText() {
        return "Ad for " + mAdUnitId;
    }

    public String getCallToAction() {
        return "Install";
    }

    public AdChoice getAdChoice() {
        return new AdChoice(mImage);
    }
}
