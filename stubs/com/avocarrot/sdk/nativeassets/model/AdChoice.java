// Stand-in for the Glispa SDK: the AdChoices badge of a native ad.
package com.avocarrot.sdk.nativeassets.model;

public class AdChoice {
    private final Image mIcon;

    AdChoice(Image icon) {
        mIcon = icon;
    }

    public Image getIcon() {
        return mIcon;
    }
}
