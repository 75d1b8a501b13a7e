/*
 * Configures the Flurry agent: the adapter marks itself initialized first, then passes the app
 * version, the last known location, gender and age, and finally builds the agent with the first
 * server parameter as the API key. Exceptions from building are caught here, so initialize does
 * not throw from that step. A repeated-key failure is logged and any other failure is printed.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryGender;

public class PrineRelFlurryInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelFlurryInitAdapter() {
        super(true, 1, 16);
    }

    @Override
    public void initialize(Activity act, String[] params) {
        // Marked initialized before any Flurry call, so a failure further down still leaves the
        // adapter counted as initialized.
        setAsInitialized();
        FlurryAgent.setVersionName(PrineRelUtil.appVersion(act));
        // Location is sent only when location tracking has started and a fix was found; the
        // coordinates are narrowed from double to float.
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            FlurryAgent.setLocation((float) PrineRelLocation.getInstance().latitude(), (float) PrineRelLocation.getInstance().longitude());
        }
        // Gender 0 maps to male and 1 to female; any other value leaves Flurry's gender unset.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                FlurryAgent.setGender((byte) FlurryGender.MALE.getCode());
                break;
            case 1:
                FlurryAgent.setGender((byte) FlurryGender.FEMALE.getCode());
                break;
        }

        // Age is forwarded only when positive, so 0 or a negative value means unknown.
        if (PrineRel.getInstance().getAge() > 0) {
            FlurryAgent.setAge(PrineRel.getInstance().getAge());
        }

        try {
            // params[0] is the API key. An empty params array throws inside this try and ends up
            // printed by the catch below.
            new FlurryAgent.Builder()
                    .withLogEnabled(true)
                    .withListener(new FlurryAgentListener() {
                        @Override
                        public void onSessionStarted() {
                        }
                    })
                    .build(act, params[0]);
        } catch (Exception e) {
            // Matches on the exception message text to tell a second key for the same application
            // apart from other build failures.
            if (e.getMessage() != null && e.getMessage().contains("Only one API key per application is supported!")) {
                PrineRelLog.log("FLURRY initialization failed - reason : Only one API key per application is supported!");
            } else {
                e.printStackTrace();
            }
        }

    }

    @Override
    public String getVersion() {
        return FlurryAgent.getReleaseVersion();
    }
}
