/*
 * Serves MobFox banners and native ads. loadBanner builds a Banner sized from the zone, keeps it
 * in mAd on the first load and returns it as the view. loadNative keeps the native holder and ad
 * together as a two-element array in mAd. getNativeAdView unpacks that array, fires the trackers,
 * and fills the binder views by matching each image and text item's type. Both paths report ready,
 * fail and click through onAmr callbacks.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelManager;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.bannerads.BannerListener;
import com.mobfox.sdk.customevents.CustomEventNative;
import com.mobfox.sdk.nativeads.ImageItem;
import com.mobfox.sdk.nativeads.Native;
import com.mobfox.sdk.nativeads.NativeAd;
import com.mobfox.sdk.nativeads.NativeListener;
import com.mobfox.sdk.nativeads.TextItem;

import java.lang.ref.WeakReference;

public class PrineRelMobfoxBannerAdapter extends PrineRelBannerInterface {
    /**
     * Once set it is never reset, so only the first onBannerLoaded on this adapter reports ready
     * and later loads are ignored.
     */
    boolean isLoaded;

    public PrineRelMobfoxBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> activityRef) {
        // Width is 300 when ZoneSize equals PRINEREL_MREC and 320 otherwise, and ZoneSize itself
        // is used as the height.
        final Banner ad = new Banner(PrineRel.getInstance().getContext().getApplicationContext(),
                mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().PRINEREL_MREC ? 300 : 320,
                mBannerResponseItem.ZoneSize);
        ad.setListener(new BannerListener() {
            @Override
            public void onBannerLoaded(View view) {
                if (!isLoaded) {
                    isLoaded = true;
                    // mAd is set only on success, so the pause and resume casts rely on a load
                    // having completed.
                    mAd = ad;
                    onAmrReady();
                }
            }

            @Override
            public void onBannerError(View view, Exception e) {
                onAmrFail();
            }


            @Override
            public void onBannerClicked(View view) {
                onAmrClick();
            }

            @Override
            public void onBannerClosed(View view) {

            }

            @Override
            public void onBannerFinished() {
            }

            @Override
            public void onNoFill(View view) {
                // No fill is reported the same way as an error.
                onAmrFail();
            }
        });
        ad.setInventoryHash(mBannerResponseItem.AdSpaceId);
        ad.load();
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activityRef) {
        Native ad = new Native(PrineRel.getInstance().getContext().getApplicationContext());
        ad.setListener(new NativeListener() {

            @Override
            public void onNativeReady(Native nativeAd, CustomEventNative adHolder, NativeAd ad) {
                // Index 0 holds the CustomEventNative and index 1 the NativeAd; getNativeAdView
                // reads them in that order.
                mAd = new Object[]{adHolder, ad};
                onAmrReady();
            }

            @Override
            public void onNativeError(Exception error) {
                onAmrFail();
            }

            @Override
            public void onNativeClick(NativeAd nativeAd) {
                onAmrClick();
            }
        });
        ad.load(mBannerResponseItem.AdSpaceId);
        return true;
    }

    @Override
    public void destroyBanner() {
        ((Banner) mAd).onPause();
    }

    @Override
    protected void resumeBanner() {
        ((Banner) mAd).onResume();
    }

    @Override
    protected void pauseBanner() {
        ((Banner) mAd).onPause();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activityRef) {
        // mAd is the Banner stored on load, which is itself a View.
        return (View) mAd;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, final PrineRelViewBinder binder, WeakReference<Activity> activityRef) {
        LayoutInflater inflaterNative = activityRef != null && activityRef.get() != null ? activityRef.get().getLayoutInflater() : inflater;

        Object[] objects = (Object[]) mAd;
        final CustomEventNative adHolder = (CustomEventNative) objects[0];
        final NativeAd ad = (NativeAd) objects[1];
        final View view = inflaterNative.inflate(binder.layoutId, null);
        adHolder.registerViewForInteraction(view);
        // Impression trackers fire when the view is built, not when it is shown.
        ad.fireTrackers(view.getContext().getApplicationContext());
        // An image of type "icon" goes to the icon view and one of type "main" goes to the cover
        // and main views; other types are ignored.
        for (int i = 0; i < ad.getImages().size(); i++) {
            ImageItem imageItem = ad.getImages().get(i);
            if (imageItem.getType().equals("icon"))
                PrinerelImageLoader.getInstance().loadAdIcon(imageItem.getUrl(), binder.rounded, view.findViewById(binder.iconImageId));
            else if (imageItem.getType().equals("main"))
                PrinerelImageLoader.getInstance().loadAdCover(imageItem.getUrl(), binder.rounded, view.findViewById(binder.backImageId), view.findViewById(binder.mainImageId));
        }

        // Text types "title", "desc" and "ctatext" map to the title, text and call-to-action
        // views. Unknown types, or ids missing from the layout, leave textView null and are
        // skipped.
        for (int i = 0; i < ad.getTexts().size(); i++) {
            TextItem textItem = ad.getTexts().get(i);
            TextView textView = null;
            if (textItem.getType().equals("title"))
                textView = view.findViewById(binder.titleId);
            else if (textItem.getType().equals("desc"))
                textView = view.findViewById(binder.textId);
            else if (textItem.getType().equals("ctatext"))
                textView = view.findViewById(binder.callToActionId);
            if (textView != null) {
                // The call-to-action reports a click and opens the ad link itself.
                // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the app
                // context rather than an activity.
                if (textItem.getType().equals("ctatext")) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onAmrClick();
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLink()));
                            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PrineRel.getInstance().getContext().startActivity(viewIntent);
                        }
                    });
                }
                textView.setText(textItem.getText());
            }
        }

        return view;
    }

}
