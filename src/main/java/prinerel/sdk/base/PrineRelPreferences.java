package prinerel.sdk.base;

import android.content.SharedPreferences;

import java.util.UUID;

public class PrineRelPreferences {
    private static final PrineRelPreferences sInstance = new PrineRelPreferences();
    private static final String PREFERENCES = "prinerel";
    private static final String KEY_GUID = "guid";

    public static PrineRelPreferences getInstance() {
        return sInstance;
    }

    /**
     * This install's id: made at random on first use and kept for every later call and run.
     */
    public synchronized String getGUID() {
        SharedPreferences preferences = PrineRel.getInstance().getContext().getSharedPreferences(PREFERENCES, 0);
        String guid = preferences.getString(KEY_GUID, null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            // apply writes to disk later, but the in-memory value is set at once, so the next call
            // reads the same id.
            preferences.edit().putString(KEY_GUID, guid).apply();
        }
        return guid;
    }
}
