/*
 * Starts a LeadBolt AppTracker session with auto-caching on, then maps the user's age to a
 * LeadBolt age bucket and the gender code to a label. Pause, resume and destroy go to AppTracker
 * unless ignoreInLifeCycle says to skip the activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.apptracker.android.track.AppTracker;

public class PrineRelLeadBoltInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelLeadBoltInitAdapter() {
        super(true, 1, 9);
    }

    @Override
    public void initialize(Activity activity, String[] appIds) {
        setAsInitialized();
        // Only the first app id is used; an empty array throws.
        AppTracker.startSession(activity, appIds[0], AppTracker.ENABLE_AUTO_CACHE);
        int age = PrineRel.getInstance().getAge();
        // Bucket bounds are exclusive. For example, 18 gives "18-25" and 46 gives "46+", while 12
        // or less, including an unset 0, sends no range.
        if (age > 12 && age < 18) {
            AppTracker.setAgeRange("13-17");
        } else if (age > 17 && age < 26) {
            AppTracker.setAgeRange("18-25");
        } else if (age > 25 && age < 36) {
            AppTracker.setAgeRange("26-35");
        } else if (age > 35 && age < 46) {
            AppTracker.setAgeRange("36-45");
        } else if (age > 45) {
            AppTracker.setAgeRange("46+");
        }
		
		// Gender 1 maps to "Female" and 0 to "Male"; other values are skipped.
		switch (PrineRel.getInstance().getGender()) {
            case 1:
                AppTracker.setGender("Female");
                break;
            case 0:
                AppTracker.setGender("Male");
                break;
        }
    }

    @Override
    public String getVersion() {
        return "3.1";
    }

    @Override
    public void onPause(Activity activity) {
        if (!ignoreInLifeCycle(activity))
            AppTracker.pause(activity.getApplicationContext());
    }

    @Override
    public void onResume(Activity activity) {
        if (!ignoreInLifeCycle(activity))
            AppTracker.resume(activity.getApplicationContext());
    }

    @Override
    public void onDestroy(Activity activity) {
        // Tears down the whole AppTracker module, not only this activity's part.
        if (!ignoreInLifeCycle(activity))
            AppTracker.destroyModule();
    }
}
