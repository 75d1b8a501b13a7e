/*
 * Starts the Vungle SDK once and turns its ad events into calls on the listeners kept per
 * placement. initialize hands Vungle the first id as its app id and the remaining ids as placement
 * ids, then registers one event listener through setNetworkDelegate. That listener's onAdEnd and
 * onAdAvailabilityUpdate look up the placement in placementListeners. onPause and onResume pass
 * activity lifecycle on to Vungle.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

public class PrineRelVungleInitAdapter extends PrineRelAdNetworkInitInterface {

    /**
     * Guards initialize against a second start once a start has begun; it is cleared only in
     * onFailure, so a later call can try again.
     */
    private boolean isInitStarted;

    public PrineRelVungleInitAdapter() {
        super(true, 2, 14, true);
    }

    public void initialize(Activity activity, String[] ids) {
        if (!isInitStarted) {
            setAsInitialized();
            isInitStarted = true;
            // Drops the first id: for ids {"app", "p1", "p2"} the loop copies ids[1] and ids[2]
            // into placements {"p1", "p2"}, and a single id gives an empty array.
            String[] placements = new String[ids.length - 1];
            for (int i = 0; i < ids.length - 1; i++)
                placements[i] = ids[i + 1];
            VunglePub.getInstance().init(activity, ids[0], placements, new VungleInitListener() {
                @Override
                public void onSuccess() {
                    sendSuccessToInitListeners();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    PrineRelLog.log(throwable.getMessage());
                    // Cleared before the failure is sent out, so initialize is open again by the
                    // time listeners hear of it.
                    isInitStarted = false;
                    sendFailToInitListeners();
                }
            });
            setNetworkDelegate();
        }

    }

    public void setNetworkDelegate() {
        // Clearing first keeps only this adapter's listener registered, even if this method runs
        // more than once.
        VunglePub.getInstance().clearEventListeners();
        VunglePub.getInstance().addEventListeners(new VungleAdEventListener() {

            @Override
            public void onAdEnd(String placement, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                if (placementListeners.containsKey(placement)) {
                    // Completion and click are reported before dismiss, and the listener is then
                    // removed, so later events for this placement are ignored.
                    if (wasSuccessfulView)
                        placementListeners.get(placement).onComplete("VUNGLE");
                    if (wasCallToActionClicked)
                        placementListeners.get(placement).onClicked("VUNGLE");
                    placementListeners.get(placement).onDismiss("");
                    removeListenerForPlacement(placement);
                }
            }

            @Override
            public void onAdStart(String placement) {

            }

            @Override
            public void onUnableToPlayAd(String placement, String reason) {

            }

            @Override
            public void onAdAvailabilityUpdate(String placement, boolean isAdAvailable) {
                if (placementListeners.containsKey(placement)) {
                    // An availability change becomes onReady, or onFail with code 400, for the
                    // placement's listener; placements with no listener are skipped.
                    if (isAdAvailable) {
                        placementListeners.get(placement).onReady("VUNGLE");
                    } else {
                        placementListeners.get(placement).onFail(400);
                    }
                }
            }
        });
    }

    @Override
    public void onPause(Activity activity) {
        // Lifecycle calls reach Vungle only for activities that ignoreInLifeCycle does not
        // exclude.
        if (!this.ignoreInLifeCycle(activity))
            VunglePub.getInstance().onPause();
    }

    @Override
    public void onResume(Activity activity) {
        if (!this.ignoreInLifeCycle(activity))
            VunglePub.getInstance().onResume();
    }

    @Override
    public String getVersion() {
        return "5.3.2";
    }

}
