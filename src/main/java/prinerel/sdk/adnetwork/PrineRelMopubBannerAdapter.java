/*
 * Serves MoPub banners and static native ads. Both paths add location when it is started and
 * found, and keywords when they are non-empty. A banner is a MoPubView with autorefresh off, kept
 * in mAd and returned as its own view. A native ad needs mBinder: its layout ids become a MoPub
 * ViewBinder, and on load the ad view is inflated, rendered and cached in readyNativeAd, which
 * getNativeAdView then returns.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.mopub.network.Networking;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class PrineRelMopubBannerAdapter extends PrineRelBannerInterface {

    public PrineRelMopubBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        // HTTPS is a process-wide MoPub setting, switched on here from the PrineRel configuration.
        if (PrineRel.getInstance().getConfiguration().useHttps())
            Networking.useHttps(true);
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> activityRef) {
        // Built on the app context, so the banner does not hold the activity.
        final MoPubView ad = new MoPubView(PrineRel.getInstance().getContext().getApplicationContext());
        ad.setAdUnitId(mBannerResponseItem.AdSpaceId);
        ad.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                // On failure the view is destroyed before the failure is reported.
                if (ad != null)
                    ad.destroy();
                onAmrFail();
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                onAmrClick();
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });
        if(PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
            ad.setLocation(PrineRelLocation.getInstance().location());
        // The keywords value must not be null, because length() is called on it.
        String keywords = PrineRelSDKSettings.getMopubKeywords();
        if(keywords.length() > 0)
            ad.setKeywords(keywords);
        // With autorefresh off, each load yields one banner and a new ad needs another loadBanner
        // call.
        ad.setAutorefreshEnabled(false);
        ad.loadAd();
        return true;
    }

    /**
     * Holds the view built when the native ad loaded. It is null before then and is cleared by
     * destroyNative.
     */
    private View readyNativeAd;

    @Override
    protected boolean loadNative(final WeakReference<Activity> activityRef) {
        // Without a binder no renderer can be built, so failure is reported at once and false is
        // returned.
        if (mBinder == null) {
            onAmrFail();
            return false;
        }
        // The activity is read directly here, so it must still be alive when loadNative is called.
        MoPubNative ad = new MoPubNative(activityRef.get(), mBannerResponseItem.AdSpaceId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                    @Override
                    public void onImpression(View view) {
                    }

                    @Override
                    public void onClick(View view) {
                        onAmrClick();
                    }
                });
                mAd = nativeAd;
                // The view is prepared right away on load using the activity captured at request
                // time, or the app's context once it is gone; getNativeAdView only returns this
                // cached view.
                readyNativeAd = prepareNativeAd(LayoutInflater.from(PrineRel.getInstance().getContext()), mBinder, activityRef);
                onAmrReady();
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                onAmrFail();
            }
        });

        // Only these five binder ids are passed to MoPub; backImageId is not used on this path.
        ViewBinder nbinder = new ViewBinder.Builder(mBinder.layoutId)
                .titleId(mBinder.titleId)
                .textId(mBinder.textId)
                .iconImageId(mBinder.iconImageId)
                .mainImageId(mBinder.mainImageId)
                .callToActionId(mBinder.callToActionId)
                .build();

        MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(nbinder);

        ad.registerAdRenderer(renderer);

        final EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING
        );

        RequestParameters.Builder builder = new RequestParameters.Builder();
        builder.desiredAssets(desiredAssets);
        if(PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
            builder.location(PrineRelLocation.getInstance().location());
        String keywords = PrineRelSDKSettings.getMopubKeywords();
        if(keywords.length() > 0)
            builder.keywords(keywords);
        // Returns true once the request is made; the result comes back through onNativeLoad or
        // onNativeFail.
        ad.makeRequest(builder.build());
        return true;
    }

    @Override
    public void destroyBanner() {
        ((MoPubView) mAd).destroy();
    }

    @Override
    protected void destroyNative() {
        ((NativeAd) mAd).destroy();
        readyNativeAd = null;
    }

    /**
     * Resume and pause do nothing for MoPub banners.
     */
    @Override
    protected void resumeBanner() {
    }

    @Override
    protected void pauseBanner() {
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activityRef) {
        return (View) mAd;
    }

    /**
     * Inflates the binder layout, creates the MoPub ad view with no parent, renders the ad's
     * assets into the inflated view, and prepares that view so MoPub tracks impressions and clicks
     * on it. It reads mAd, so mAd must already hold the loaded NativeAd.
     */
    protected View prepareNativeAd(LayoutInflater inflater, final PrineRelViewBinder binder, final WeakReference<Activity> activityRef) {
        LayoutInflater inflaterNative = activityRef != null && activityRef.get() != null ? activityRef.get().getLayoutInflater() : inflater;
        final View view = inflaterNative.inflate(binder.layoutId, null);
        NativeAd ad = (NativeAd) mAd;
        ad.createAdView(inflaterNative.getContext(), null);
        ad.renderAdView(view);
        ad.prepare(view);
        return view;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, final PrineRelViewBinder binder, WeakReference<Activity> activityRef) {
        // The arguments are ignored; this returns whatever was cached at load time, or null if
        // nothing was.
        return readyNativeAd;
    }

    @Override
    public void addAdChoicesView(View view, PrineRelViewBinder binder) {
        // The ad view must contain the R.id.ad_mopub view, or findViewById returns null and this
        // throws.
        view.findViewById(R.id.ad_mopub).setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAdChoicesView(View view) {
        view.findViewById(R.id.ad_mopub).setVisibility(View.GONE);
    }

}
