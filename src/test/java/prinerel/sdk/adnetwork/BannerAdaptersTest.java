/*
 * Runs four banner adapters through load, view, click and destroy against a mocked listener. It
 * checks that an empty ad unit id makes each of them fail with NO_FILL. It also checks the layout
 * sizes that the Glispa and MobFox adapters give their views for a zone size and screen width.
 */
package prinerel.sdk.adnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.listener.PrineRelAdListener;

import android.view.View;
import android.view.ViewGroup;

import com.mobfox.sdk.bannerads.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BannerAdaptersTest extends AdapterTest {

    /**
     * All four use the same ad unit id and zone size 50.
     */
    private PrineRelBannerInterface[] banners(String adSpaceId) {
        return new PrineRelBannerInterface[]{
                new PrineRelFlurryBannerAdapter(item("FLURRY", "banner", adSpaceId, 50)),
                new PrineRelGlispaBannerAdapter(item("GLISPA", "banner", adSpaceId, 50)),
                new PrineRelMobfoxBannerAdapter(item("MOBFOX", "banner", adSpaceId, 50)),
                new PrineRelMopubBannerAdapter(item("MOPUB", "banner", adSpaceId, 50))};
    }

    @Test
    public void bannerLoadsShowsReportsItsClickAndIsDestroyed() {
        for (PrineRelBannerInterface banner : banners("zone-banner")) {
            // The binder is null because the format is banner, not native.
            assertTrue(banner.load(activity, null, listener));
            idle();
            View view = banner.getAdView();
            // The click must reach the listener as onClicked with that network's name.
            view.performClick();
            banner.destroy();
        }
        for (String network : new String[]{"FLURRY", "GLISPA", "MOBFOX", "MOPUB"}) {
            verify(listener).onReady(network);
            verify(listener).onClicked(network);
        }
    }

    @Test
    public void bannerWithEmptyAdUnitFails() {
        for (PrineRelBannerInterface banner : banners(""))
            banner.load(activity, null, listener);
        idle();
        // Four adapters give four NO_FILL calls; times(4) counts them across all of them.
        verify(listener, times(4)).onFail(PrineRelAdListener.NO_FILL);
    }

    @Test
    public void glispaBannerSizeFollowsZoneSizeAndScreenWidth() {
        assertBannerSize(new PrineRelGlispaBannerAdapter(item("GLISPA", "banner", "zone", 90)), 320, 50);
        // Zone size 250 gives the medium rectangle, whatever the screen width.
        assertBannerSize(new PrineRelGlispaBannerAdapter(item("GLISPA", "banner", "zone", 250)), 300, 250);
        RuntimeEnvironment.setQualifiers("w400dp-xxhdpi");
        // A 400 dp screen still gets 320 by 50 for zone 90. Only at 800 dp does it become 728 by
        // 90, so the width decides between the two.
        assertBannerSize(new PrineRelGlispaBannerAdapter(item("GLISPA", "banner", "zone", 90)), 320, 50);
        RuntimeEnvironment.setQualifiers("w800dp");
        assertBannerSize(new PrineRelGlispaBannerAdapter(item("GLISPA", "banner", "zone", 90)), 728, 90);
    }

    @Test
    public void mobfoxMrecIs300WideAndReadyIsReportedOnce() {
        PrineRelBannerInterface banner = new PrineRelMobfoxBannerAdapter(item("MOBFOX", "banner", "zone", 250));
        assertBannerSize(banner, 300, 250);
        ((Banner) banner.getAdView()).load();
        idle();
        verify(listener).onReady("MOBFOX");
    }

    private void assertBannerSize(PrineRelBannerInterface banner, int width, int height) {
        banner.load(activity, null, listener);
        idle();
        ViewGroup.LayoutParams params = banner.getAdView().getLayoutParams();
        // The expected sizes are dp converted at the current density, so they follow the
        // qualifiers set in the test.
        assertEquals(PrineRelUtil.getDip(width), params.width);
        assertEquals(PrineRelUtil.getDip(height), params.height);
    }
}
