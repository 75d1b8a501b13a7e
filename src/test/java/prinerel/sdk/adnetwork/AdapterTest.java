package prinerel.sdk.adnetwork;

import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import prinerel.sdk.PrineRelConfiguration;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * What every adapter test starts from: PrineRel started with an app's Activity (user aged 30, female).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTest {
    protected Activity activity;
    /**
     * JUnit builds a new test object per test, so each test starts with a fresh mock.
     */
    protected PrineRelAdListener listener = mock(PrineRelAdListener.class);

    @Before
    public void startPrineRel() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gender 1 is female in PrineRelConfiguration.
        start(30, 1);
    }

    protected void start(int age, int gender) {
        PrineRel.start(activity, new PrineRelConfiguration(false, age, gender));
    }

    protected static PrineRelBannerResponseItem item(String network, String format, String adSpaceId, int zoneSize) {
        return new PrineRelBannerResponseItem(network, format, adSpaceId, zoneSize);
    }

    /** Runs what the networks posted to the main looper. */
    protected static void idle() {
        // Runs only the tasks already due; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until work of a background thread (the image loader) has arrived. */
    protected static void idleUntil(BooleanSupplier arrived) throws InterruptedException {
        // Up to 500 rounds 10 ms apart, so about five seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (arrived.getAsBoolean())
                return;
            Thread.sleep(10);
        }
        fail("nothing arrived");
    }
}
