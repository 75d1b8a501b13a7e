/*
 * Adapts Flurry ads to the PrineRel banner contract. loadBanner fetches a Flurry banner into a new
 * layout, loadNative fetches a Flurry native ad, and both report back only through the inherited
 * onAmrReady, onAmrFail and onAmrClick. The shared field mAd has a different shape per path: a
 * two-element array of layout and banner for banners, or the FlurryAdNative itself for natives.
 * getBannerAdView and destroyBanner, like getNativeAdView and destroyNative, cast mAd to their own
 * path's shape, so each pair is only valid after its matching load reported ready.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.lang.ref.WeakReference;

public class PrineRelFlurryBannerAdapter extends PrineRelBannerInterface {
    public PrineRelFlurryBannerAdapter(PrineRelBannerResponseItem element) {
        super(element);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> act) {
        // The container is built from the application context, while the banner itself is created
        // against the activity passed in; this layout is what getBannerAdView later hands out.
        final LinearLayout layout = new LinearLayout(PrineRel.getInstance().getContext().getApplicationContext());
        // Full width, with a height taken from PrineRelUtil.getDip(50), and content pinned to the
        // top centre.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PrineRelUtil.getDip(50)));
        layout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        final FlurryAdBanner ad = new FlurryAdBanner(act.get(), layout, mBannerResponseItem.AdSpaceId);
        ad.setListener(new FlurryAdBannerListener() {
            @Override
            public void onFetched(FlurryAdBanner flurryAdBanner) {
                // Layout at index 0 and banner at index 1. getBannerAdView reads [0] and
                // destroyBanner reads [1], so this order must stay.
                mAd = new Object[]{layout, ad};
                onAmrReady();
            }

            @Override
            public void onAppExit(FlurryAdBanner flurryAdBanner) {
            }

            @Override
            public void onClicked(FlurryAdBanner flurryAdBanner) {
                onAmrClick();
            }

            @Override
            public void onCloseFullscreen(FlurryAdBanner flurryAdBanner) {
            }

            @Override
            public void onError(FlurryAdBanner flurryAdBanner, FlurryAdErrorType flurryAdErrorType, int code) {
                // The error type and code are dropped, so every Flurry error maps to the same
                // failure callback.
                onAmrFail();
            }

            @Override
            public void onRendered(FlurryAdBanner flurryAdBanner) {
            }

            @Override
            public void onShowFullscreen(FlurryAdBanner flurryAdBanner) {
            }

            @Override
            public void onVideoCompleted(FlurryAdBanner flurryAdBanner) {
            }
        });

        // Returns true as soon as the fetch starts; the outcome arrives only through the listener
        // above.
        ad.fetchAndDisplayAd();
        return true;
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> weakActivity) {
        FlurryAdNative ad = new FlurryAdNative(PrineRel.getInstance().getContext().getApplicationContext(), mBannerResponseItem.AdSpaceId);
        ad.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative respAd) {
                // mAd now holds the FlurryAdNative itself, which getNativeAdView and destroyNative
                // cast back.
                mAd = respAd;
                onAmrReady();
            }

            @Override
            public void onError(FlurryAdNative ad, FlurryAdErrorType flurryAdErrorType, int code) {
                // Detaches any tracking view from the failed ad before reporting the failure.
                ad.removeTrackingView();
                onAmrFail();
            }

            @Override
            public void onClicked(FlurryAdNative flurryAdNative) {
                onAmrClick();
            }

            @Override
            public void onImpressionLogged(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onShowFullscreen(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onAppExit(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onExpanded(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onCollapsed(FlurryAdNative flurryAdNative) {
            }
        });
        ad.fetchAd();
        return true;
    }

    @Override
    protected void destroyNative() {
        ((FlurryAdNative) mAd).removeTrackingView();
        ((FlurryAdNative) mAd).destroy();
    }

    /**
     * Returns the layout stored at index 0 when the banner was fetched, not the FlurryAdBanner.
     */
    protected View getBannerAdView(WeakReference<Activity> weakActivity) {
        return (View) ((Object[]) mAd)[0];
    }

    @Override
    protected void destroyBanner() {
        FlurryAdBanner ad = (FlurryAdBanner) ((Object[]) mAd)[1];
        ad.destroy();
    }

    protected View getNativeAdView(final LayoutInflater inflater, final PrineRelViewBinder binder, final WeakReference<Activity> weakActivity) {
        LayoutInflater inflaterNative = inflater;
        // Prefers the activity's inflater while the weak reference is still live, and otherwise
        // falls back to the inflater passed in.
        if (weakActivity != null && weakActivity.get() != null) {
            inflaterNative = weakActivity.get().getLayoutInflater();
        }

        FlurryAdNative ad = (FlurryAdNative) mAd;
        // Inflated with no parent, so the caller decides where the view is attached.
        View view = inflaterNative.inflate(binder.layoutId, null);

        // The secImage asset fills the icon and also the background image when the layout has one.
        if (ad.getAsset("secImage") != null) {
            ImageView iconImage = view.findViewById(binder.iconImageId);
            ad.getAsset("secImage").loadAssetIntoView(iconImage);
        }

        ImageView backImage = view.findViewById(binder.backImageId);
        if (backImage != null && ad.getAsset("secImage") != null) {
            ad.getAsset("secImage").loadAssetIntoView(backImage);
        }

        // The main image prefers secHqImage and falls back to secThumbnailImage; if neither asset
        // exists, the view stays as inflated.
        ImageView mainImage = view.findViewById(binder.mainImageId);
        if (mainImage != null) {
            if (ad.getAsset("secHqImage") != null) {
                ad.getAsset("secHqImage").loadAssetIntoView(mainImage);
            } else if (ad.getAsset("secThumbnailImage") != null) {
                ad.getAsset("secThumbnailImage").loadAssetIntoView(mainImage);
            }
        }

        TextView text = view.findViewById(binder.textId);
        if (text != null && ad.getAsset("summary") != null) {
            ad.getAsset("summary").loadAssetIntoView(text);
        }

        TextView advertiser = view.findViewById(binder.attributionId);
        if (advertiser != null && ad.getAsset("source") != null) {
            ad.getAsset("source").loadAssetIntoView(advertiser);
        }

        // Title and call-to-action views are looked up only when their asset exists; summary and
        // source are skipped when either the view or the asset is missing.
        if (ad.getAsset("headline") != null) {
            TextView title = view.findViewById(binder.titleId);
            ad.getAsset("headline").loadAssetIntoView(title);
        }

        if (ad.getAsset("callToAction") != null) {
            TextView callToAction = view.findViewById(binder.callToActionId);
            ad.getAsset("callToAction").loadAssetIntoView(callToAction);
        }

        // Registers the whole inflated view for Flurry tracking; destroyNative removes it again.
        ad.setTrackingView(view);
        return view;
    }

    @Override
    public void addAdChoicesView(View nativeAdView, PrineRelViewBinder binder) {
        // Shows the ad_flurry container from the native layout; the binder argument is not used.
        LinearLayout adFlurry = nativeAdView.findViewById(R.id.ad_flurry);
        adFlurry.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAdChoicesView(View nativeAdView) {
        // Hides the same ad_flurry container, collapsing its space with GONE.
        LinearLayout adFlurry = nativeAdView.findViewById(R.id.ad_flurry);
        adFlurry.setVisibility(View.GONE);
    }
}
