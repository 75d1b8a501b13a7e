package prinerel.sdk.interfaces;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Base of the banner and native adapters. A zone whose item says native is loaded as a native,
 * any other as a banner.
 */
public abstract class PrineRelBannerInterface {
    protected PrineRelBannerResponseItem mBannerResponseItem;
    protected Object mAd;
    protected PrineRelViewBinder mBinder;

    private PrineRelAdListener mListener;
    private WeakReference<Activity> mActivityRef;
    private View mNativeAdView;

    public PrineRelBannerInterface(PrineRelBannerResponseItem bannerResponseItem) {
        mBannerResponseItem = bannerResponseItem;
    }

    /**
     * Starts loading; the listener hears ready or fail. A native needs the binder, a banner
     * takes null.
     */
    public boolean load(Activity activity, PrineRelViewBinder binder, PrineRelAdListener listener) {
        // Held weakly so a pending load doesn't keep a finished activity alive.
        mActivityRef = new WeakReference<>(activity);
        mBinder = binder;
        mListener = listener;
        // The result is the loader's; the default loaders report a failure at once and return
        // false.
        return isNative() ? loadNative(mActivityRef) : loadBanner(mActivityRef);
    }

    /**
     * The banner's view, or the native's view with its AdChoices view added; valid after ready.
     */
    public View getAdView() {
        // The banner view is whatever the adapter returns; null before ready.
        if (!isNative())
            return getBannerAdView(mActivityRef);
        // Each call builds a new native view and drops the previous one, inflated with the
        // application context.
        mNativeAdView = getNativeAdView(LayoutInflater.from(PrineRel.getInstance().getContext()), mBinder, mActivityRef);
        if (mNativeAdView != null)
            addAdChoicesView(mNativeAdView, mBinder);
        return mNativeAdView;
    }

    public void pause() {
        pauseBanner();
    }

    public void resume() {
        resumeBanner();
    }

    public void destroy() {
        if (isNative()) {
            // AdChoices comes off the view before the network's native is destroyed.
            if (mNativeAdView != null)
                removeAdChoicesView(mNativeAdView);
            mNativeAdView = null;
            destroyNative();
        } else {
            destroyBanner();
        }
    }

    private boolean isNative() {
        // The constant goes first so a null AdFormat counts as a banner, not a
        // NullPointerException.
        return PrineRelBannerResponseItem.FORMAT_NATIVE.equals(mBannerResponseItem.AdFormat);
    }

    /**
     * The listener is set in load; calling these earlier throws NullPointerException.
     */
    protected void onAmrReady() {
        mListener.onReady(mBannerResponseItem.AdNetwork);
    }

    protected void onAmrFail() {
        // Every failure reaches the app as NO_FILL, whatever the network said.
        mListener.onFail(PrineRelAdListener.NO_FILL);
    }

    protected void onAmrClick() {
        mListener.onClicked(mBannerResponseItem.AdNetwork);
    }

    /**
     * A network without banners fails the load.
     */
    protected boolean loadBanner(WeakReference<Activity> activityRef) {
        onAmrFail();
        return false;
    }

    /**
     * A network without natives fails the load.
     */
    protected boolean loadNative(WeakReference<Activity> activityRef) {
        onAmrFail();
        return false;
    }

    protected View getBannerAdView(WeakReference<Activity> activityRef) {
        return null;
    }

    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activityRef) {
        return null;
    }

    protected void destroyBanner() {
    }

    protected void destroyNative() {
    }

    protected void pauseBanner() {
    }

    protected void resumeBanner() {
    }

    protected void addAdChoicesView(View nativeAdView, PrineRelViewBinder binder) {
    }

    protected void removeAdChoicesView(View nativeAdView) {
    }
}
