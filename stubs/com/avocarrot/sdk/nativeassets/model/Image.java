// Stand-in for the Glispa SDK: a native ad image, by URL or decoded as a drawable.
package com.avocarrot.sdk.nativeassets.model;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Image {
    private final String mUrl;

    Image(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public Drawable getDrawable() {
        try (InputStream in = new URL(mUrl).openStream()) {
            return new BitmapDrawable(null, BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            return null;
        }
    }
}
