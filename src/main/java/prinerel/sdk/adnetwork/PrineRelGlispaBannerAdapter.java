/*
 * Adapts Avocarrot ads to the PrineRel banner contract. loadBanner chooses a banner size from
 * ZoneSize and loads into a FrameLayout, while loadNative loads native assets. mAd holds the
 * BannerAd for banners and the NativeAssets for natives. The separate field nativeAssetsAd keeps
 * the native ad object used to register clicks, impressions and AdChoices and to destroy the ad.
 * Outcomes go only through onAmrReady, onAmrFail and onAmrClick.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelManager;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avocarrot.sdk.banner.BannerAd;
import com.avocarrot.sdk.banner.BannerAdPool;
import com.avocarrot.sdk.banner.listeners.BannerAdCallback;
import com.avocarrot.sdk.mediation.BannerSize;
import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.NativeAssetsAd;
import com.avocarrot.sdk.nativeassets.NativeAssetsAdPool;
import com.avocarrot.sdk.nativeassets.NativeAssetsConfig;
import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.avocarrot.sdk.nativeassets.model.AdChoice;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class PrineRelGlispaBannerAdapter extends PrineRelBannerInterface {

    public PrineRelGlispaBannerAdapter(PrineRelBannerResponseItem element) {
        super(element);
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> act) {
        final FrameLayout frameLayout = new FrameLayout(PrineRel.getInstance().getContext());
        // The default frame is 320 by 50, sized through getDip; the branches below replace these
        // params when a larger size is chosen.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(320), PrineRelUtil.getDip(50)));

        BannerSize bannerSize = BannerSize.BANNER_SIZE_320x50;
        // ZoneSize 90 only upgrades to a 728x90 leaderboard when the screen is at least 728 dp
        // wide. Otherwise it stays 320x50.
        if (mBannerResponseItem.ZoneSize == 90) {
            if (PrineRel.getInstance().getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels > PrineRelUtil.getDip(727)) {
                bannerSize = BannerSize.BANNER_SIZE_728x90;
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(728), PrineRelUtil.getDip(90)));
            }
        } else if (mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().PRINEREL_MREC) {
            bannerSize = BannerSize.BANNER_SIZE_300x250;
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(300), PrineRelUtil.getDip(250)));
        }

        BannerAdCallback bannerAdCallback = new BannerAdCallback() {
            public void onAdLoaded(final BannerAd bannerAd) {
                // Auto refresh is turned off on each loaded banner before it is stored and
                // reported ready.
                bannerAd.setAutoRefreshEnabled(false);
                mAd = bannerAd;
                onAmrReady();
            }

            @Override
            public void onAdOpened(final BannerAd bannerAd) {
            }

            @Override
            public void onAdClicked(final BannerAd bannerAd) {
                onAmrClick();
            }

            @Override
            public void onAdClosed(final BannerAd bannerAd) {
            }

            @Override
            public void onAdFailed(final BannerAd bannerAd, final ResponseStatus responseStatus) {
                onAmrFail();
            }
        };

        // Loads on PrineRel's current activity rather than the weak reference passed in, and
        // returns true before any result arrives.
        BannerAdPool.load(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, frameLayout, bannerSize, bannerAdCallback);
        return true;
    }

    @Override
    public void destroyBanner() {
        // Does nothing when no banner has loaded yet.
        if (mAd != null)
            ((BannerAd) mAd).onActivityDestroyed();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> weakActivity) {
        // Returns the BannerAd's own container view.
        return ((BannerAd) mAd).getContainerView();
    }

    /**
     * Set from the pool's return value in loadNative, apart from mAd, which receives the assets in
     * the load callback.
     */
    private NativeAssetsAd nativeAssetsAd;

    @Override
    public boolean loadNative(WeakReference<Activity> weakActivity) {
        // The config asks for the icon, main image and AdChoices icon to be prefetched.
        nativeAssetsAd = NativeAssetsAdPool.load(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId,
                new NativeAssetsConfig.Builder()
                        .prefetchIcon(true)
                        .prefetchImage(true)
                        .prefetchAdChoiceIcon(true),
                new NativeAssetsAdCallback() {

                    @Override
                    public void onAdLoaded(final NativeAssetsAd nativeAssetsAd,
                                           final NativeAssets nativeAssets) {
                        // mAd gets the assets, not the ad object; getNativeAdView and
                        // addAdChoicesView cast it back to NativeAssets.
                        mAd = nativeAssets;
                        onAmrReady();
                    }

                    @Override
                    public void onAdOpened(final NativeAssetsAd nativeAssetsAd) {
                    }

                    @Override
                    public void onAdClicked(final NativeAssetsAd nativeAssetsAd) {
                        onAmrClick();
                    }

                    @Override
                    public void onAdFailed(final NativeAssetsAd nativeAssetsAd,
                                           final ResponseStatus responseStatus) {
                        onAmrFail();
                    }
                });
        return true;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> weakActivity) {
        LayoutInflater inflaterNative = inflater;
        if (weakActivity != null && weakActivity.get() != null) {
            inflaterNative = weakActivity.get().getLayoutInflater();
        }

        NativeAssets nativeAssets = (NativeAssets) mAd;

        View nativeAdView = inflaterNative.inflate(binder.layoutId, null);

        // The icon goes through PrinerelImageLoader with the binder's rounded flag, and only when
        // the icon URL is non-null.
        if (nativeAssets.getIcon().getUrl() != null) {
            ImageView iconImage = nativeAdView.findViewById(binder.iconImageId);
            PrinerelImageLoader.getInstance().loadAdIcon(nativeAssets.getIcon().getUrl(), binder.rounded, iconImage);
        }

        if (nativeAssets.getImage().getUrl() != null) {
            ImageView backImage = nativeAdView.findViewById(binder.backImageId);
            ImageView mainImageView = nativeAdView.findViewById(binder.mainImageId);
            // One cover URL fills both the background and the main image views.
            PrinerelImageLoader.getInstance().loadAdCover(nativeAssets.getImage().getUrl(), binder.rounded, backImage, mainImageView);
        }

        TextView text = nativeAdView.findViewById(binder.textId);
        if (text != null) {
            text.setText(nativeAssets.getText());
        }

        // Unlike the body text, the title and call-to-action views are used without null checks,
        // so the binder's layout must contain both.
        TextView title = nativeAdView.findViewById(binder.titleId);
        title.setText(nativeAssets.getTitle());

        TextView action = nativeAdView.findViewById(binder.callToActionId);
        action.setText(nativeAssets.getCallToAction());

        // The whole ad view and the call-to-action view are registered as click targets; the whole
        // view is also registered for impressions.
        final List<View> clickableViews = Arrays.asList(nativeAdView, action);
        nativeAssetsAd.registerViewsForClick(clickableViews);

        nativeAssetsAd.registerViewForImpression(nativeAdView);

        return nativeAdView;
    }

    @Override
    public void addAdChoicesView(View nativeAdView, PrineRelViewBinder binder) {
        // Needs both a loaded native ad object and an AdChoice in the assets; otherwise the
        // container is left untouched.
        if (nativeAssetsAd != null) {
            AdChoice adChoice = ((NativeAssets) mAd).getAdChoice();
            if (adChoice != null) {
                ImageView adIcon = new ImageView(PrineRel.getInstance().getContext());
                adIcon.setImageDrawable(adChoice.getIcon().getDrawable());
                // The icon is 12 by 12, sized through getDip.
                adIcon.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(12), PrineRelUtil.getDip(12)));
                LinearLayout adChoices = nativeAdView.findViewById(R.id.ad_choices);
                // Clearing first keeps a reused view from collecting more than one AdChoices icon.
                adChoices.removeAllViews();
                adChoices.addView(adIcon);
                nativeAssetsAd.registerAdChoiceViewForClick(adChoices);
                adChoices.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void removeAdChoicesView(View nativeAdView) {
        LinearLayout adChoices = nativeAdView.findViewById(R.id.ad_choices);
        // Unlike addAdChoicesView, this tolerates a layout without an ad_choices container.
        if (adChoices != null) {
            adChoices.removeAllViews();
            adChoices.setVisibility(View.GONE);
        }
    }

    @Override
    protected void destroyNative() {
        // Does nothing when loadNative was never called.
        if (nativeAssetsAd != null) {
            nativeAssetsAd.destroy();
        }
    }
}
