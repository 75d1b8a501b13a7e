/*
 * Checks the spend path of the Fyber and IronSource init adapters, which also serve as spend
 * interfaces. Coins credited through the SDK classes must be reported once, with each network's
 * currency name. An adapter whose first id is empty must report an error instead.
 */
package prinerel.sdk.adnetwork;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelOfferwallSpendInterface;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

import com.fyber.requesters.VirtualCurrencyRequester;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

public class OfferwallTest extends AdapterTest {
    private final PrineRelVirtualCurrencyListener currencyListener = mock(PrineRelVirtualCurrencyListener.class);

    /**
     * The cast fails the test with a ClassCastException if an init adapter does not also implement
     * the spend interface.
     */
    private PrineRelOfferwallSpendInterface start(PrineRelAdNetworkInitInterface adapter, String... ids) {
        adapter.initialize(activity, ids);
        return (PrineRelOfferwallSpendInterface) adapter;
    }

    @Test
    public void earnedCoinsAreReportedOnce() {
        PrineRelOfferwallSpendInterface fyber = start(new PrineRelFyberInitAdapter(), "fyber-app", "fyber-token");
        PrineRelOfferwallSpendInterface ironSource = start(new PrineRelIronsourceInitAdapter(), "ironsource-key");
        VirtualCurrencyRequester.creditCoins(5);
        IronSource.creditOfferwall(7);
        // There are two rounds, and the second must report nothing, since each verify expects one
        // call and no other calls are allowed.
        for (int i = 0; i < 2; i++) {
            fyber.spendVirtualCurrency(currencyListener);
            ironSource.spendVirtualCurrency(currencyListener);
            idle();
        }
        verify(currencyListener).onSuccess("FYBER", "coins", 5);
        verify(currencyListener).onSuccess("IRONSOURCE", "", 7);
        verifyNoMoreInteractions(currencyListener);
    }

    @Test
    public void requestBeforeStartIsAnError() {
        // An empty app id leaves Fyber unstarted; its message is checked exactly, while
        // IronSource's is matched only by network name.
        start(new PrineRelFyberInitAdapter(), "", "fyber-token").spendVirtualCurrency(currencyListener);
        start(new PrineRelIronsourceInitAdapter(), "").spendVirtualCurrency(currencyListener);
        idle();
        verify(currencyListener).onError("FYBER", "Fyber has not been started");
        verify(currencyListener).onError(eq("IRONSOURCE"), anyString());
    }
}
