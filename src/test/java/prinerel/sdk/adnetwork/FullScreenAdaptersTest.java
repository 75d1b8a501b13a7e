/*
 * Drives the YouAppi, MobFox and InMobi full-screen adapters through load, show and destroy in
 * both formats. One InOrder checks the order of listener calls for each network: ready then
 * dismiss for interstitials, and ready, complete, dismiss for video. A last test mocks
 * InMobiInterstitial's construction to fire a load success that the adapter must still report as a
 * failure.
 */
package prinerel.sdk.adnetwork;

import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelAdListener;

import com.inmobi.ads.InMobiInterstitial;
import com.youappi.ai.sdk.YouAPPi;

import org.junit.Test;
import org.mockito.InOrder;
import org.mockito.MockedConstruction;

public class FullScreenAdaptersTest extends AdapterTest {
    private static final String[] NETWORKS = {"YOUAPPI", "MOBFOX", "INMOBI"};

    private PrineRelFullScreenInterface[] adapters(String format) {
        // YouAPPi is initialised before its adapter is created.
        YouAPPi.init(activity, "youappi-key");
        return new PrineRelFullScreenInterface[]{
                new PrineRelYouAppiFullScreenAdapter(item("YOUAPPI", format, "zone-fullscreen", 0)),
                new PrineRelMobfoxFullScreenAdapter(item("MOBFOX", format, "zone-fullscreen", 0)),
                new PrineRelInmobiFullScreenAdapter(item("INMOBI", format, "1431977751489005", 0))};
    }

    private InOrder loadAndShow(String format) {
        // A single InOrder over the listener, so each network's calls must come after the previous
        // network's.
        InOrder inOrder = inOrder(listener);
        for (PrineRelFullScreenInterface adapter : adapters(format)) {
            adapter.load(activity, listener);
            // Runs the callbacks the network posted to the main looper before show is called.
            idle();
            adapter.show();
            idle();
            adapter.destroy();
        }
        return inOrder;
    }

    @Test
    public void interstitialLoadsShowsAndIsDismissed() {
        InOrder inOrder = loadAndShow("interstitial");
        for (String network : NETWORKS) {
            inOrder.verify(listener).onReady(network);
            inOrder.verify(listener).onDismiss("");
        }
    }

    @Test
    public void rewardedVideoCompletesBeforeItIsDismissed() {
        InOrder inOrder = loadAndShow("video");
        for (String network : NETWORKS) {
            inOrder.verify(listener).onReady(network);
            inOrder.verify(listener).onComplete(network);
            inOrder.verify(listener).onDismiss("");
        }
    }

    @Test
    public void inmobiLoadedButNotReadyIsAFailure() {
        final InMobiInterstitial.InterstitialAdListener2[] inmobiListener = new InMobiInterstitial.InterstitialAdListener2[1];
        try (MockedConstruction<InMobiInterstitial> ads = mockConstruction(InMobiInterstitial.class,
                (ad, context) -> inmobiListener[0] = (InMobiInterstitial.InterstitialAdListener2) context.arguments().get(2))) {
            new PrineRelInmobiFullScreenAdapter(item("INMOBI", "interstitial", "1431977751489005", 0)).load(activity, listener);
            // The mocked ad's isReady returns Mockito's default false, so this load success must
            // become onFail.
            inmobiListener[0].onAdLoadSucceeded(ads.constructed().get(0));
        }
        verify(listener).onFail(PrineRelAdListener.NO_FILL);
        verify(listener, never()).onReady("INMOBI");
    }
}
