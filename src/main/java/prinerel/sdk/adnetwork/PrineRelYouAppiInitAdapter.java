/*
 * Starts the YouAPPi SDK and reports the SDK's own version string.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.youappi.ai.sdk.YouAPPi;

public class PrineRelYouAppiInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelYouAppiInitAdapter() {
        super(true, 1, 16);
    }

    @Override
    public void initialize(Activity activity, String[] ids) {
        // Only ids[0] is passed to YouAPPi.init; the adapter is marked initialized before the
        // call, and no success or failure callback follows.
        setAsInitialized();
        YouAPPi.init(activity, ids[0]);
    }

    @Override
    public String getVersion() {
        return YouAPPi.getVersionStr();
    }

}
