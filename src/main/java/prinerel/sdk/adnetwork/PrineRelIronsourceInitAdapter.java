/*
 * Starts the IronSource SDK with the stored GUID as user id and with the user's age and gender,
 * then reports init success to listeners after a fixed delay on the main thread.
 * spendVirtualCurrency installs a fresh offerwall listener and asks for credits, so the result
 * comes back to the caller's listener. Pause and resume go to IronSource unless ignoreInLifeCycle
 * says to skip that activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelPreferences;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelOfferwallSpendInterface;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class PrineRelIronsourceInitAdapter extends PrineRelAdNetworkInitInterface implements PrineRelOfferwallSpendInterface {

    public PrineRelIronsourceInitAdapter() {
        super(true, 1, 11, true);
    }

    @Override
    public void initialize(Activity activity, String[] appIds) {
        // Marked initialized before the SDK call, while isInitCompleted stays unset until the
        // delayed callback below runs.
        setAsInitialized();
        IronSource.setUserId(PrineRelPreferences.getInstance().getGUID());
        // Age is passed only when positive, so zero or a negative value leaves it unset.
        if (PrineRel.getInstance().getAge() > 0)
            IronSource.setAge(PrineRel.getInstance().getAge());

        // Gender 1 maps to "female" and 0 to "male"; any other value sends no gender.
        switch (PrineRel.getInstance().getGender()) {
            case 1:
                IronSource.setGender("female");
                break;
            case 0:
                IronSource.setGender("male");
                break;
        }

        // Only the first app id is used; an empty array throws ArrayIndexOutOfBoundsException.
        IronSource.init(activity, appIds[0]);

        // Init completion is reported after a fixed delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 3000 ms after init was called, whatever state IronSource
                // has reached by then.
                isInitCompleted = true;
                sendSuccessToInitListeners();
            }
        }, 3000);

    }

    @Override
    public void spendVirtualCurrency(final PrineRelVirtualCurrencyListener listener) {
        // The previous offerwall listener is removed first, so credit callbacks reach only this
        // call's listener.
        IronSource.removeOfferwallListener();
        IronSource.setOfferwallListener(new OfferwallListener() {

            @Override
            public void onOfferwallOpened() {

            }

            @Override
            public void onOfferwallShowFailed(IronSourceError error) {
                listener.onError("IRONSOURCE", error.toString());
            }

            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                // A zero-credit callback still returns true but does not notify the listener.
                if (credits > 0)
                    listener.onSuccess("IRONSOURCE", "", credits);
                return true;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError error) {
                listener.onError("IRONSOURCE", error.toString());
            }

            @Override
            public void onOfferwallClosed() {

            }

            @Override
            public void onOfferwallAvailable(boolean isAvailable) {

            }
        });
        // The answer arrives as onOfferwallAdCredited or onGetOfferwallCreditsFailed on the
        // listener set above.
        IronSource.getOfferwallCredits();
    }

    @Override
    public void onPause(Activity activity) {
        if (!ignoreInLifeCycle(activity))
            IronSource.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (!ignoreInLifeCycle(activity))
            IronSource.onResume(activity);
    }

}
