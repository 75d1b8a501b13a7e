/*
 * Serves LeadBolt native ads through AppTracker. loadNative installs a listener that keeps the
 * first loaded ad in mAd and signals ready or fail, then starts the request. getNativeAdView later
 * inflates the binder layout, fills the icon, cover, description, title and call-to-action from
 * that ad, and registers the view for clicks. destroyNative unregisters the ad from its view, so
 * it expects mAd to hold the ATNativeAd set on load.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeAdCollection;
import com.apptracker.android.nativead.ATNativeAdImageType;
import com.apptracker.android.nativead.ATNativeListener;
import com.apptracker.android.track.AppTracker;

import java.lang.ref.WeakReference;
import java.util.List;

public class PrineRelLeadboltBannerAdapter extends PrineRelBannerInterface {


    public PrineRelLeadboltBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activityRef) {
        // Returns true as soon as the request is started; the outcome arrives only through these
        // callbacks.
        AppTracker.setNativeListener(new ATNativeListener() {
            @Override
            public void onAdsLoaded(ATNativeAdCollection ads) {
                List<ATNativeAd> nativeAds = ads.getAds();
                // Only the first ad is kept. An empty collection, or a first ad that is not
                // loaded, counts as a failure.
                if (nativeAds.size() > 0 && nativeAds.get(0).isAdLoaded()) {
                    mAd = nativeAds.get(0);
                    onAmrReady();
                } else {
                    onAmrFail();
                }
            }

            @Override
            public void onAdsFailed(String error) {
                onAmrFail();
            }

            @Override
            public void onAdClicked(ATNativeAd nativeAd) {
                onAmrClick();
            }
        });
        AppTracker.loadNativeAds();
        return true;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, final PrineRelViewBinder binder, WeakReference<Activity> activityRef) {
        final ATNativeAd atNativeAd = (ATNativeAd) mAd;
        // Uses the live activity's inflater when it still exists, and otherwise the inflater
        // passed in.
        LayoutInflater inflaterNative = activityRef != null && activityRef.get() != null ? activityRef.get().getLayoutInflater() : inflater;
        final View view = inflaterNative.inflate(binder.layoutId, null);
        // Detaches the ad from any view bound by an earlier call before it is bound to the new
        // view.
        atNativeAd.unregisterView();

        PrinerelImageLoader.getInstance().loadAdIcon(atNativeAd.getIconUrl(), binder.rounded, view.findViewById(binder.iconImageId));

        // The cover downloads asynchronously, so the view is returned before the bitmap arrives. A
        // null bitmap leaves both image views untouched, and rounding uses a RoundedDrawable with
        // 20 by 20 corner radii.
        atNativeAd.downloadImage(ATNativeAdImageType.ATNativeAdImageTypeCover, new ATNativeAd.DownloadTaskListener() {
            @Override
            public void onDownloadCompleted(Bitmap coverImage) {
                if (coverImage != null) {
                    ImageView backImageView = view.findViewById(binder.backImageId);
                    if (backImageView != null)
                        backImageView.setImageBitmap(coverImage);
                    ImageView mainImageView = view.findViewById(binder.mainImageId);
                    if (mainImageView != null)
                        if (binder.rounded) {
                            mainImageView.setImageDrawable(new PrinerelImageLoader.RoundedDrawable(coverImage, 20, 20));
                        } else {
                            mainImageView.setImageBitmap(coverImage);
                        }
                }
            }
        });

        // The description view is optional, but the title and call-to-action ids must exist in the
        // layout or the casts below throw NullPointerException.
        TextView textView = view.findViewById(binder.textId);
        if (textView != null) {
            textView.setText(atNativeAd.getDescription());
        }

        ((TextView) view.findViewById(binder.titleId)).setText(atNativeAd.getTitle());
        ((TextView) view.findViewById(binder.callToActionId)).setText(atNativeAd.getCallToAction());
        // Registered last, after all fields are filled, so the finished view is what takes
        // interaction.
        atNativeAd.registerViewForInteraction(view);

        return view;
    }

    @Override
    protected void destroyNative() {
        ((ATNativeAd) mAd).unregisterView();
    }
}
