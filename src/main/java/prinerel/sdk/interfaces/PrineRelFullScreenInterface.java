/*
 * Base class for full-screen adapters. load keeps the activity weakly, stores the listener, then
 * dispatches on the item's AdFormat to the video or interstitial hook; show and destroy dispatch
 * the same way. Subclasses report back through the onAmr methods, which forward to the listener,
 * most with the item's network name. load must run before any onAmr call, because those calls use
 * the listener it sets.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Base of the interstitial and rewarded video adapters. A zone whose item says video is loaded as
 * a video, any other as an interstitial.
 */
public abstract class PrineRelFullScreenInterface {
    protected PrineRelBannerResponseItem mBannerResponseItem;
    /**
     * Holds the network's ad object; subclasses cast it to their own type, as the InMobi adapter
     * does in show.
     */
    public Object mAd1;
    /**
     * Weak, so an adapter that is still held doesn't keep a finished activity alive.
     */
    protected WeakReference<Activity> mActivity;
    protected boolean isSingleton = true;
    protected boolean isSingletonForIntAndRewardedBoth = true;

    private PrineRelAdListener mListener;

    public PrineRelFullScreenInterface(PrineRelBannerResponseItem bannerResponseItem) {
        mBannerResponseItem = bannerResponseItem;
    }

    public void load(Activity activity, PrineRelAdListener listener) {
        mActivity = new WeakReference<>(activity);
        mListener = listener;
        if (isVideo())
            loadVideo();
        else
            loadInterstitial();
    }

    public void show() {
        if (isVideo())
            showVideo();
        else
            showInterstitial();
    }

    public void destroy() {
        if (isVideo())
            destroyVideo();
        else
            destroyInterstitial();
    }

    private boolean isVideo() {
        // Exact, case-sensitive match against "video"; a null or any other format means
        // interstitial.
        return PrineRelBannerResponseItem.FORMAT_VIDEO.equals(mBannerResponseItem.AdFormat);
    }

    public void onAmrReady() {
        mListener.onReady(mBannerResponseItem.AdNetwork);
    }

    public void onAmrFail() {
        // Every failure reaches the app as NO_FILL, 204.
        mListener.onFail(PrineRelAdListener.NO_FILL);
    }

    public void onAmrClick() {
        mListener.onClicked(mBannerResponseItem.AdNetwork);
    }

    public void onAmrDismiss() {
        // A dismissal carries an empty message rather than the network name.
        mListener.onDismiss("");
    }

    public void onAmrComplete() {
        mListener.onComplete(mBannerResponseItem.AdNetwork);
    }

    protected abstract void loadInterstitial();

    protected abstract void showInterstitial();

    protected abstract void loadVideo();

    protected abstract void showVideo();

    protected void destroyInterstitial() {
    }

    protected void destroyVideo() {
    }
}
