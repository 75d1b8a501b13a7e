package prinerel.sdk.listener;

public interface PrineRelAdListener {
    /**
     * The code onFail gets when a network has no ad for the zone.
     */
    int NO_FILL = 204;

    /**
     * network is the zone item's AdNetwork string.
     */
    void onReady(String network);

    void onFail(int errorCode);

    void onClicked(String network);

    void onComplete(String network);

    void onDismiss(String message);
}
