/*
 * Checks that each init adapter passes the started configuration to its network: keys, the install
 * id, the location PrineRelLocation found, and age and gender in each network's own form. Most
 * network classes are wrapped with mockStatic and CALLS_REAL_METHODS, so the real calls still run
 * while the test verifies them. Fyber and VunglePub are mocked outright to return instances the
 * test controls. Further tests cover gender and age edge cases, LeadBolt's age buckets, lifecycle
 * filtering by activity, a second Flurry key and the install id.
 */
package prinerel.sdk.adnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyByte;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.RETURNS_SELF;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelPreferences;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitListener;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.apptracker.android.track.AppTracker;
import com.avocarrot.sdk.Avocarrot;
import com.avocarrot.sdk.mediation.Gender;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryGender;
import com.fyber.Fyber;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.publisher.VunglePub;
import com.youappi.ai.sdk.YouAPPi;

import org.junit.Test;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

public class InitAdaptersTest extends AdapterTest {
    private final PrineRelInitListener initListener = mock(PrineRelInitListener.class);

    /**
     * Static mocks are thread-local and stay active until closed, which is why each one sits in a
     * try-with-resources block.
     */
    private static <T> MockedStatic<T> watch(Class<T> network) {
        return mockStatic(network, CALLS_REAL_METHODS);
    }

    @Test
    public void initAdaptersStartTheirNetworksWithTheUsersTargeting() {
        // A GPS fix at 52.5, 13.25. GPS is the only enabled provider, so PrineRelLocation keeps
        // this fix.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        location.setLongitude(13.25);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Started before the init adapters so the location exists when Flurry is initialised;
        // setLocation is verified below.
        PrineRelLocation.start(activity);
        // RETURNS_SELF makes each chained builder call on the mock return the same mock, so
        // withSecurityToken and start can be verified on it.
        Fyber fyber = mock(Fyber.class, RETURNS_SELF);
        try (MockedStatic<FlurryAgent> flurry = watch(FlurryAgent.class);
             MockedStatic<Fyber> fyberStatic = mockStatic(Fyber.class);
             MockedStatic<Avocarrot> glispa = watch(Avocarrot.class);
             MockedStatic<IronSource> ironSource = watch(IronSource.class);
             MockedStatic<AppTracker> leadBolt = watch(AppTracker.class);
             MockedStatic<YouAPPi> youAppi = watch(YouAPPi.class)) {
            // Fyber.with for this app id and activity returns the mock instead of a real instance.
            fyberStatic.when(() -> Fyber.with("fyber-app", activity)).thenReturn(fyber);
            new PrineRelFlurryInitAdapter().initialize(activity, new String[]{"flurry-key"});
            // Fyber's ids come as app id first, then security token.
            new PrineRelFyberInitAdapter().initialize(activity, new String[]{"fyber-app", "fyber-token"});
            // Glispa takes no ids, so it gets an empty array.
            new PrineRelGlispaInitAdapter().initialize(activity, new String[0]);
            new PrineRelLeadBoltInitAdapter().initialize(activity, new String[]{"leadbolt-app"});
            new PrineRelYouAppiInitAdapter().initialize(activity, new String[]{"youappi-key"});
            PrineRelAdNetworkInitInterface ironSourceAdapter = new PrineRelIronsourceInitAdapter();
            // The listener is added before initialize so the delayed success checked at the end
            // reaches it.
            ironSourceAdapter.addInitListener(initListener);
            ironSourceAdapter.initialize(activity, new String[]{"ironsource-key"});

            flurry.verify(() -> FlurryAgent.setVersionName("2.1.30"));
            // The doubles 52.5 and 13.25 arrive as floats; both are exact in float, so the values
            // match.
            flurry.verify(() -> FlurryAgent.setLocation(52.5f, 13.25f));
            // Gender 1 from the base setup becomes female for every network, in each network's own
            // type: a byte code, an enum or a string.
            flurry.verify(() -> FlurryAgent.setGender((byte) FlurryGender.FEMALE.getCode()));
            flurry.verify(() -> FlurryAgent.setAge(30));
            verify(fyber).withSecurityToken("fyber-token");
            verify(fyber).start();
            glispa.verify(() -> Avocarrot.setUserGender(Gender.FEMALE));
            // The expected birthday is derived from age 30: Date takes years since 1900, so the
            // year is the current year minus 1900 minus 30, with month index 1 and day 1.
            glispa.verify(() -> Avocarrot.setUserBirthday(new Date(Calendar.getInstance().get(Calendar.YEAR) - 1900 - 30, 1, 1)));
            leadBolt.verify(() -> AppTracker.startSession(activity, "leadbolt-app", AppTracker.ENABLE_AUTO_CACHE));
            // Age 30 falls in LeadBolt's 26-35 bucket.
            leadBolt.verify(() -> AppTracker.setAgeRange("26-35"));
            leadBolt.verify(() -> AppTracker.setGender("Female"));
            youAppi.verify(() -> YouAPPi.init(activity, "youappi-key"));
            // IronSource's user id is the install GUID, which getGUID returns unchanged on every
            // call.
            ironSource.verify(() -> IronSource.setUserId(PrineRelPreferences.getInstance().getGUID()));
            ironSource.verify(() -> IronSource.setAge(30));
            ironSource.verify(() -> IronSource.setGender("female"));
            ironSource.verify(() -> IronSource.init(activity, "ironsource-key"));
        }
        // After 2999 ms of main-looper time there is still no success; the next 1 ms fires it, so
        // IronSource's success arrives exactly 3000 ms after initialize.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        verify(initListener, never()).onInitSuccess();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        verify(initListener).onInitSuccess();
    }

    @Test
    public void genderIsMappedOnlyFromZeroAndOne() {
        try (MockedStatic<FlurryAgent> flurry = watch(FlurryAgent.class);
             MockedStatic<Avocarrot> glispa = watch(Avocarrot.class);
             MockedStatic<IronSource> ironSource = watch(IronSource.class);
             MockedStatic<AppTracker> leadBolt = watch(AppTracker.class)) {
            // Gender 0 must map to male. 2 is neither 0 nor 1, so no network should get a gender
            // for it. Age 0 is unknown in both runs.
            for (int gender : new int[]{0, 2}) {
                start(0, gender);
                new PrineRelFlurryInitAdapter().initialize(activity, new String[]{"flurry-key"});
                new PrineRelGlispaInitAdapter().initialize(activity, new String[0]);
                new PrineRelIronsourceInitAdapter().initialize(activity, new String[]{"ironsource-key"});
                new PrineRelLeadBoltInitAdapter().initialize(activity, new String[]{"leadbolt-app"});
            }
            // Verify without a count means exactly once: there is a single setGender call in all,
            // and it is the male one, so gender 2 set nothing.
            flurry.verify(() -> FlurryAgent.setGender(anyByte()));
            flurry.verify(() -> FlurryAgent.setGender((byte) FlurryGender.MALE.getCode()));
            glispa.verify(() -> Avocarrot.setUserGender(any()));
            glispa.verify(() -> Avocarrot.setUserGender(Gender.MALE));
            ironSource.verify(() -> IronSource.setGender(anyString()));
            ironSource.verify(() -> IronSource.setGender("male"));
            leadBolt.verify(() -> AppTracker.setGender(anyString()));
            leadBolt.verify(() -> AppTracker.setGender("Male"));
            // With age 0, no age or birthday reaches any network.
            flurry.verify(() -> FlurryAgent.setAge(0), never());
            glispa.verify(() -> Avocarrot.setUserBirthday(any()), never());
            ironSource.verify(() -> IronSource.setAge(0), never());
        }
    }

    @Test
    public void leadBoltAgeRangesChangeAtTheirEdges() {
        // Each bucket edge paired with its neighbour: 12 gives no range, 13 starts 13-17, 45 ends
        // 36-45 and 46 opens 46+.
        int[] ages = {12, 13, 17, 18, 25, 26, 35, 36, 45, 46};
        String[] ranges = {null, "13-17", "13-17", "18-25", "18-25", "26-35", "26-35", "36-45", "36-45", "46+"};
        for (int i = 0; i < ages.length; i++) {
            final String range = ranges[i];
            start(ages[i], 1);
            // A new static mock for each age, so each check sees only the calls of that run.
            try (MockedStatic<AppTracker> leadBolt = watch(AppTracker.class)) {
                new PrineRelLeadBoltInitAdapter().initialize(activity, new String[]{"leadbolt-app"});
                if (range == null)
                    leadBolt.verify(() -> AppTracker.setAgeRange(anyString()), never());
                else
                    leadBolt.verify(() -> AppTracker.setAgeRange(range));
            }
        }
    }

    @Test
    public void lifecycleOfPrineRelsActivityReachesTheNetworksAndOthersAreIgnored() {
        // A second activity that isn't PrineRel's; its lifecycle calls must be dropped.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        VunglePub vungle = spy(VunglePub.getInstance());
        PrineRelAdNetworkInitInterface[] adapters = {
                new PrineRelIronsourceInitAdapter(), new PrineRelLeadBoltInitAdapter(), new PrineRelVungleInitAdapter()};
        try (MockedStatic<IronSource> ironSource = watch(IronSource.class);
             MockedStatic<AppTracker> leadBolt = watch(AppTracker.class);
             MockedStatic<VunglePub> vungleStatic = mockStatic(VunglePub.class)) {
            // Makes VunglePub.getInstance return the spy, so the adapter's calls on it can be
            // verified.
            vungleStatic.when(VunglePub::getInstance).thenReturn(vungle);
            // The other activity goes first. The exactly-once checks below then show that only
            // PrineRel's activity got through.
            for (Activity each : new Activity[]{other, activity}) {
                for (PrineRelAdNetworkInitInterface adapter : adapters) {
                    adapter.onPause(each);
                    adapter.onResume(each);
                    adapter.onDestroy(each);
                }
            }
            // onPause happened once in all, and once with PrineRel's activity, so the call for the
            // other activity was ignored.
            ironSource.verify(() -> IronSource.onPause(any()));
            ironSource.verify(() -> IronSource.onPause(activity));
            ironSource.verify(() -> IronSource.onResume(any()));
            ironSource.verify(() -> IronSource.onResume(activity));
            leadBolt.verify(() -> AppTracker.pause(any()));
            // LeadBolt is paused with the application context, not with the activity.
            leadBolt.verify(() -> AppTracker.pause(activity.getApplicationContext()));
            leadBolt.verify(() -> AppTracker.resume(any()));
            // destroyModule happened once, so onDestroy for the other activity was ignored.
            leadBolt.verify(() -> AppTracker.destroyModule());
            // Vungle's calls take no activity; a count of one each shows that only PrineRel's
            // activity reached them.
            verify(vungle).onPause();
            verify(vungle).onResume();
        }
    }

    @Test
    public void secondFlurryApiKeyIsLoggedNotThrown() {
        new PrineRelFlurryInitAdapter().initialize(activity, new String[]{"flurry-key"});
        // Flurry accepts one API key per application. The second initialize must log the failure
        // under PrineRel's message instead of throwing.
        new PrineRelFlurryInitAdapter().initialize(activity, new String[]{"another-flurry-key"});
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log ->
                log.msg.equals("FLURRY initialization failed - reason : Only one API key per application is supported!")));
    }

    @Test
    public void installIdIsTheSameOnEveryCall() {
        String guid = PrineRelPreferences.getInstance().getGUID();
        // 36 is the length of a UUID's string form, hyphens included.
        assertEquals(36, guid.length());
        // The second call reads the saved value instead of making a new one.
        assertEquals(guid, PrineRelPreferences.getInstance().getGUID());
    }
}
