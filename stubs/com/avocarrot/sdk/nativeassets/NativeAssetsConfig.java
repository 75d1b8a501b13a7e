// Stand-in for the Glispa SDK: which native images to prefetch.
package com.avocarrot.sdk.nativeassets;

public class NativeAssetsConfig {
    public static class Builder {
        /**
         * The flags are stored, but nothing here prefetches, unlike Glispa.
         */
        private boolean mIcon, mImage, mAdChoiceIcon;

        public Builder prefetchIcon(boolean prefetch) {
            mIcon = prefetch;
            return this;
        }

        public Builder prefetchImage(boolean prefetch) {
            mImage = prefetch;
            return this;
        }

        public Builder prefetchAdChoiceIcon(boolean prefetch) {
            mAdChoiceIcon = prefetch;
            return this;
        }
    }
}
