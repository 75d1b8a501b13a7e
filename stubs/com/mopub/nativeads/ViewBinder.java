// Stand-in for the MoPub SDK: the layout and view ids a native ad is rendered into.
package com.mopub.nativeads;

public class ViewBinder {
    int layoutId, titleId, textId, iconImageId, mainImageId, callToActionId;

    public static class Builder {
        private final ViewBinder mBinder = new ViewBinder();

        public Builder(int layoutId) { mBinder.layoutId = layoutId; }

        public Builder titleId(int id) {
            mBinder.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            mBinder.textId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            mBinder.iconImageId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mBinder.mainImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            mBinder.callToActionId = id;
            return this;
        }

        public ViewBinder build() { return mBinder; }
    }
}
