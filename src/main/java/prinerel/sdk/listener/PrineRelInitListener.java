/*
 * An init adapter tells it whether its network started.
 */
package prinerel.sdk.listener;

public interface PrineRelInitListener {
    void onInitSuccess();

    void onInitFail();
}
