package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.inmobi.ads.InMobiInterstitial;

/**
 * InMobi interstitial adapter: the ad manager loads and reports; rewarded video goes through the
 * same interstitial path, its AdSpaceId being InMobi's numeric placement id.
 */
public class PrineRelInmobiFullScreenAdapter extends PrineRelFullScreenInterface {
    private final PrineRelInmobiAdManager mAdManager = new PrineRelInmobiAdManager();

    public PrineRelInmobiFullScreenAdapter(PrineRelBannerResponseItem item) {
        super(item);
    }

    @Override
    protected void loadInterstitial() {
        mAdManager.setFullScreenInterface(this);
        // Long.parseLong throws NumberFormatException for a non-numeric or empty AdSpaceId, before
        // any ad is requested.
        mAdManager.getInterstitialAd(mActivity.get(), Long.parseLong(mBannerResponseItem.AdSpaceId)).load();
    }

    @Override
    protected void showInterstitial() {
        ((InMobiInterstitial) mAd1).show();
    }

    @Override
    protected void destroyInterstitial() {
        mAdManager.destroy();
    }

    @Override
    protected void loadVideo() {
        // A video zone loads, shows and is destroyed exactly as an interstitial; no separate
        // rewarded path exists here.
        loadInterstitial();
    }

    @Override
    protected void showVideo() {
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {
        destroyInterstitial();
    }
}
