package prinerel.sdk.interfaces;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.listener.PrineRelInitListener;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the init adapters: each starts one network with the ids the server gives.
 */
public abstract class PrineRelAdNetworkInitInterface {
    // The adapters' constructor arguments, kept as given; the third is the network's lowest
    // Android API level.
    protected final boolean mFirstArgument;
    protected final int mSecondArgument;
    protected final int mMinApiLevel;
    protected final boolean mFourthArgument;

    protected boolean isInitCompleted;
    protected Map<String, PrineRelAdListener> placementListeners = new HashMap<>();

    private boolean mInitialized;
    private final List<PrineRelInitListener> mInitListeners = new ArrayList<>();

    /**
     * Without a fourth argument it is false.
     */
    public PrineRelAdNetworkInitInterface(boolean firstArgument, int secondArgument, int minApiLevel) {
        this(firstArgument, secondArgument, minApiLevel, false);
    }

    public PrineRelAdNetworkInitInterface(boolean firstArgument, int secondArgument, int minApiLevel, boolean fourthArgument) {
        mFirstArgument = firstArgument;
        mSecondArgument = secondArgument;
        mMinApiLevel = minApiLevel;
        mFourthArgument = fourthArgument;
    }

    /**
     * ids are the server's strings for this network; how many, and in what order, each adapter
     * decides.
     */
    public abstract void initialize(Activity activity, String[] ids);

    public String getVersion() {
        // Adapters that don't override this report "".
        return "";
    }

    /**
     * The only place mInitialized turns true; an adapter that never calls it stays uninitialised.
     */
    protected void setAsInitialized() {
        mInitialized = true;
    }

    /**
     * True once initialize has run, so an app initialises each network once.
     */
    public boolean isInitialized() {
        return mInitialized;
    }

    /**
     * Listeners are never removed, and one added twice hears every result twice.
     */
    public void addInitListener(PrineRelInitListener listener) {
        mInitListeners.add(listener);
    }

    /**
     * Called in the order listeners were added.
     */
    protected void sendSuccessToInitListeners() {
        for (PrineRelInitListener listener : mInitListeners)
            listener.onInitSuccess();
    }

    protected void sendFailToInitListeners() {
        for (PrineRelInitListener listener : mInitListeners)
            listener.onInitFail();
    }

    public void addListenerForPlacement(String placement, PrineRelAdListener listener) {
        // One listener per placement: a second put replaces the first.
        placementListeners.put(placement, listener);
    }

    public void removeListenerForPlacement(String placement) {
        placementListeners.remove(placement);
    }

    /**
     * Lifecycle calls of an activity other than the one PrineRel was started with are ignored.
     */
    protected boolean ignoreInLifeCycle(Activity activity) {
        // Compared by identity; before PrineRel.start the stored activity is null, so every
        // activity is ignored.
        return activity != PrineRel.getInstance().getActivity();
    }

    /**
     * The lifecycle hooks do nothing unless an adapter overrides them.
     */
    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
