/*
 * Starts Fyber with an app id and security token from the server. As an offerwall spender, it also
 * asks Fyber for the user's coin delta and forwards the result to a PrineRel listener tagged
 * "FYBER".
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelOfferwallSpendInterface;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

import android.app.Activity;

import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;

public class PrineRelFyberInitAdapter extends PrineRelAdNetworkInitInterface implements PrineRelOfferwallSpendInterface {
    public PrineRelFyberInitAdapter() {
        super(true, 2, 14, true);
    }

    @Override
    public void initialize(Activity act, String[] appIdsFromServer) {
        setAsInitialized();
        // appIdsFromServer[0] is the app id and [1] the security token; with fewer than two
        // entries this throws after the adapter is already marked initialized.
        Fyber.with(appIdsFromServer[0], act).withSecurityToken(appIdsFromServer[1]).start();
    }

    public void spendVirtualCurrency(final PrineRelVirtualCurrencyListener listener) {
        // The request is made on PrineRel's current activity. Both of Fyber's error callbacks are
        // forwarded as listener.onError with the Fyber message.
        VirtualCurrencyRequester.create(new VirtualCurrencyCallback() {
            @Override
            public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
                listener.onError("FYBER", virtualCurrencyErrorResponse.getErrorMessage());
            }

            @Override
            public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
                double amount = virtualCurrencyResponse.getDeltaOfCoins();
                // Only a positive delta is reported. For zero or a negative delta the listener
                // gets neither success nor error.
                if (amount <= 0) return;
                listener.onSuccess("FYBER", virtualCurrencyResponse.getCurrencyName(), amount);
            }

            @Override
            public void onRequestError(RequestError requestError) {
                listener.onError("FYBER", requestError.getDescription());
            }
        }).request(PrineRel.getInstance().getActivity());
    }
}
