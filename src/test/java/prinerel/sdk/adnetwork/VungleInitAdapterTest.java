/*
 * Tests the listeners of the Vungle init adapter. Init and placement listeners are told of
 * readiness, and a played placement's listener gets complete and then dismiss once before it is
 * dropped. An empty placement fails with code 400, and a failed init can be repeated with good
 * ids.
 */
package prinerel.sdk.adnetwork;

import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitListener;

import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.mockito.InOrder;

public class VungleInitAdapterTest extends AdapterTest {
    private final PrineRelAdNetworkInitInterface adapter = new PrineRelVungleInitAdapter();
    private final PrineRelInitListener initListener = mock(PrineRelInitListener.class);

    @Test
    public void placementIsReadyAfterInitAndItsListenerIsDroppedAfterPlaying() {
        adapter.addInitListener(initListener);
        // The placement listener is registered before initialize, so readiness reaches it when
        // init ends.
        adapter.addListenerForPlacement("placement", listener);
        adapter.initialize(activity, new String[]{"vungle-app", "placement"});
        idle();
        verify(initListener).onInitSuccess();
        verify(listener).onReady("VUNGLE");
        VunglePub.getInstance().playAd("placement");
        // The second play must reach no listener, which verifyNoMoreInteractions enforces because
        // onReady was already verified.
        VunglePub.getInstance().playAd("placement");
        idle();
        InOrder inOrder = inOrder(listener);
        inOrder.verify(listener).onComplete("VUNGLE");
        inOrder.verify(listener).onDismiss("");
        verifyNoMoreInteractions(listener);
    }

    @Test
    public void unavailablePlacementFailsWith400() {
        adapter.addListenerForPlacement("", listener);
        adapter.initialize(activity, new String[]{"vungle-app", ""});
        idle();
        verify(listener).onFail(400);
    }

    @Test
    public void failedInitCanBeRetried() {
        adapter.addInitListener(initListener);
        // An empty app id makes init fail, and the later call must still start the adapter.
        adapter.initialize(activity, new String[]{"", "placement"});
        idle();
        verify(initListener).onInitFail();
        adapter.initialize(activity, new String[]{"vungle-app", "placement"});
        idle();
        verify(initListener).onInitSuccess();
    }
}
