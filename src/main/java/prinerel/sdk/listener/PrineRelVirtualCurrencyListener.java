/*
 * Receives a network's currency amount or its error message.
 */
package prinerel.sdk.listener;

public interface PrineRelVirtualCurrencyListener {
    void onSuccess(String network, String currency, double amount);

    void onError(String network, String message);
}
