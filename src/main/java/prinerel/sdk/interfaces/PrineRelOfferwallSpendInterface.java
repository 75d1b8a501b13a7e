/*
 * Offerwall adapters implementing this report a virtual-currency spend to the listener.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

public interface PrineRelOfferwallSpendInterface {
    void spendVirtualCurrency(PrineRelVirtualCurrencyListener listener);
}
