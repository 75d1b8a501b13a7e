/*
 * Keeps one device location for the SDK. start asks the LocationManager for the last fix of every
 * enabled provider, keeps the one with the smallest accuracy radius, and then stores the holder.
 * Readers check isStarted and isFound before reading coordinates.
 */
package prinerel.sdk.base;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, taken once when the app starts it.
 */
public class PrineRelLocation {
    /**
     * Null until start has run; each start replaces it with a new holder.
     */
    private static PrineRelLocation sInstance;

    private Location mLocation;

    /**
     * Takes the most accurate of the providers' last known locations.
     */
    public static void start(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        PrineRelLocation instance = new PrineRelLocation();
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // getAccuracy is a radius in metres, so smaller is better: fixes of 30 m and 12 m keep
            // the 12 m one. Providers with no fix are skipped.
            if (location != null && (instance.mLocation == null || location.getAccuracy() < instance.mLocation.getAccuracy()))
                instance.mLocation = location;
        }
        // Assigned only after the loop has finished choosing.
        sInstance = instance;
    }

    public static boolean isStarted() {
        return sInstance != null;
    }

    public static PrineRelLocation getInstance() {
        return sInstance;
    }

    public boolean isFound() {
        return mLocation != null;
    }

    /**
     * Throws NullPointerException when isFound is false, so check that first.
     */
    public double latitude() {
        return mLocation.getLatitude();
    }

    public double longitude() {
        return mLocation.getLongitude();
    }

    public Location location() {
        return mLocation;
    }
}
