/*
 * Checks that the native ad adapters of five networks fill the views of a shared view binder and
 * report readiness and clicks to the listener. The main test walks parallel arrays of network
 * name, adapter and AdChoices badge id by index. The other tests cover the rounded binder, an
 * activity reference cleared during loading, a MoPub load with no binder, and when MoPub keywords
 * reach the request builder.
 */
package prinerel.sdk.adnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_SELF;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.listener.PrineRelAdListener;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.nativeads.RequestParameters;

import org.junit.Test;
import org.mockito.MockedConstruction;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class NativeAdaptersTest extends AdapterTest {
    /**
     * JUnit makes a new test instance for each test, so setting rounded in one test does not carry
     * over to the others.
     */
    private final PrineRelViewBinder binder = new PrineRelViewBinder();

    /**
     * Asserts that load accepted the request, then idles before getAdView, because the SDK classes
     * here deliver load results through posted handler callbacks rather than during load.
     */
    private View loadNative(PrineRelBannerInterface adapter) {
        assertTrue(adapter.load(activity, binder, listener));
        idle();
        return adapter.getAdView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A missing drawable gives false instead of throwing, so idleUntil can poll this until the
     * image arrives.
     */
    private static boolean showsImage(View view, int id) {
        return ((ImageView) view.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void nativeIsBuiltFromTheBinderLayoutAndReportsItsClick() throws InterruptedException {
        // AppTracker fails loads when no session has started and titles its ad with the session's
        // app id, so the session is started with the zone id that the title check below expects.
        new PrineRelLeadBoltInitAdapter().initialize(activity, new String[]{"zone-native"});
        String[] networks = {"FLURRY", "GLISPA", "LEADBOLT", "MOBFOX", "MOPUB"};
        PrineRelBannerInterface[] adapters = {
                new PrineRelFlurryBannerAdapter(item("FLURRY", "native", "zone-native", 0)),
                new PrineRelGlispaBannerAdapter(item("GLISPA", "native", "zone-native", 0)),
                new PrineRelLeadboltBannerAdapter(item("LEADBOLT", "native", "zone-native", 0)),
                new PrineRelMobfoxBannerAdapter(item("MOBFOX", "native", "zone-native", 0)),
                new PrineRelMopubBannerAdapter(item("MOPUB", "native", "zone-native", 0))};
        // Zero marks a network with no badge to check; for every other network the badge must be
        // visible while loaded and gone after destroy.
        int[] adChoices = {R.id.ad_flurry, R.id.ad_choices, 0, 0, R.id.ad_mopub};
        for (int i = 0; i < adapters.length; i++) {
            final View view = loadNative(adapters[i]);
            // All rounds share one listener mock, so the network name is what tells each verify
            // apart.
            verify(listener).onReady(networks[i]);
            assertEquals(networks[i], "zone-native", text(view, binder.titleId));
            assertFalse(networks[i], text(view, binder.textId).isEmpty());
            assertFalse(networks[i], text(view, binder.callToActionId).isEmpty());
            // Images arrive after the text, through posted downloads, so both are polled instead
            // of checked once.
            idleUntil(() -> showsImage(view, binder.iconImageId) && showsImage(view, binder.mainImageId));
            if (adChoices[i] != 0)
                assertEquals(networks[i], View.VISIBLE, view.findViewById(adChoices[i]).getVisibility());
            // The click is made on the root view, so each adapter must register the whole ad view
            // for clicks.
            view.performClick();
            verify(listener).onClicked(networks[i]);
            adapters[i].destroy();
            if (adChoices[i] != 0)
                assertEquals(networks[i], View.GONE, view.findViewById(adChoices[i]).getVisibility());
        }
    }

    @Test
    public void roundedBinderShowsTheCoverThroughRoundedDrawable() throws InterruptedException {
        // With rounded set, the main image is expected to hold a RoundedDrawable, so the back
        // image's bitmap is what the test waits on.
        binder.rounded = true;
        final View view = loadNative(new PrineRelGlispaBannerAdapter(item("GLISPA", "native", "zone-native", 0)));
        idleUntil(() -> showsImage(view, binder.backImageId));
        assertTrue(((ImageView) view.findViewById(binder.mainImageId)).getDrawable() instanceof PrinerelImageLoader.RoundedDrawable);
    }

    @Test
    public void nativeIsBuiltAfterItsActivityIsGone() throws Exception {
        // Clearing the adapter's weak activity reference between load and idle acts as if the
        // activity were collected before the load ends, and the view must still be built.
        Field activityRef = PrineRelBannerInterface.class.getDeclaredField("mActivityRef");
        activityRef.setAccessible(true);
        for (PrineRelBannerInterface adapter : new PrineRelBannerInterface[]{
                new PrineRelMobfoxBannerAdapter(item("MOBFOX", "native", "zone-native", 0)),
                new PrineRelMopubBannerAdapter(item("MOPUB", "native", "zone-native", 0))}) {
            adapter.load(activity, binder, listener);
            ((WeakReference<?>) activityRef.get(adapter)).clear();
            idle();
            assertEquals("zone-native", text(adapter.getAdView(), binder.titleId));
        }
    }

    @Test
    public void mopubNativeWithoutBinderFailsAtOnce() {
        PrineRelBannerInterface adapter = new PrineRelMopubBannerAdapter(item("MOPUB", "native", "zone-native", 0));
        // With no binder the failure is immediate, so no idle is needed before the NO_FILL check.
        assertFalse(adapter.load(activity, null, listener));
        verify(listener).onFail(PrineRelAdListener.NO_FILL);
    }

    @Test
    public void mopubKeywordsAreSentOnlyWhenSet() {
        for (String keywords : new String[]{"", "dominoes"}) {
            PrineRelSDKSettings.setMopubKeywords(keywords);
            // Chained builder calls return the mock itself, so the adapter's builder chain keeps
            // going, and the first builder made during load is the one checked.
            try (MockedConstruction<RequestParameters.Builder> builders = mockConstruction(RequestParameters.Builder.class,
                    withSettings().defaultAnswer(RETURNS_SELF))) {
                new PrineRelMopubBannerAdapter(item("MOPUB", "native", "zone-native", 0)).load(activity, binder, listener);
                if (keywords.isEmpty())
                    verify(builders.constructed().get(0), never()).keywords(keywords);
                else
                    verify(builders.constructed().get(0)).keywords(keywords);
            }
        }
        // Keywords are a static setting, so they are reset for the tests that follow.
        PrineRelSDKSettings.setMopubKeywords("");
    }
}
