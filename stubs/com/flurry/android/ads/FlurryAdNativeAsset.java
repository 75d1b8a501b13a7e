// Stand-in for the Flurry SDK: one native ad asset, a text or an image URL, that fills a view.
package com.flurry.android.ads;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FlurryAdNativeAsset {
    private final String mValue;
    private final boolean mImage;

    FlurryAdNativeAsset(String value, boolean image) {
        mValue = value;
        mImage = image;
    }

    public void loadAssetIntoView(View view) {
        if (mImage && view instanceof ImageView) {
            try (InputStream in = new URL(mValue).openStream()) {
                ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException ignored) {
            }
        } else if (!mImage && view instanceof TextView) {
            ((TextView) view).setText(mValue);
        }
    }
}
