// Stand-in for the Vungle SDK: init with an app id and placements, and playing an available placement.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VunglePub {
    private static final VunglePub sInstance = new VunglePub();

    private final List<VungleAdEventListener> mListeners = new ArrayList<>();
    private final Set<String> mAvailable = new HashSet<>();
    private String mAppId;

    public static VunglePub getInstance() { return sInstance; }

    public void init(Context context, final String appId, final String[] placements, final VungleInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onFailure(new Exception("Vungle app id is empty"));
                return;
            }
            mAppId = appId;
            listener.onSuccess();
            // Every non-empty placement becomes available as soon as init succeeds, with no ad
            // download, unlike the real SDK, which reports availability only after fetching an ad.
            for (String placement : placements) {
                boolean available = placement != null && !placement.isEmpty();
                if (available)
                    mAvailable.add(placement);
                for (VungleAdEventListener l : new ArrayList<>(mListeners))
                    l.onAdAvailabilityUpdate(placement, available);
            }
        });
    }

    public void clearEventListeners() { mListeners.clear(); }

    public void addEventListeners(VungleAdEventListener... listeners) {
        Collections.addAll(mListeners, listeners);
    }

    public void onPause() { }
    public void onResume() { }

    /**
     * No ad is shown in this stub: when the placement was marked available, each listener gets
     * onAdStart and then onAdEnd straight away on the main thread, whereas the Vungle SDK plays a
     * full-screen ad between the two.
     */
    public void playAd(final String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean available = mAvailable.contains(placement);
            for (VungleAdEventListener l : new ArrayList<>(mListeners)) {
                if (available) {
                    l.onAdStart(placement);
                    l.onAdEnd(placement, true, false);
                } else {
                    l.onUnableToPlayAd(placement, "No ad available for " + placement);
                }
            }
        });
    }
}
