package prinerel.sdk;

/**
 * What the app tells the SDK when it starts it: whether networks should use HTTPS, and the user's
 * age (0 or less is unknown) and gender (0 male, 1 female, anything else unset).
 */
public class PrineRelConfiguration {
    private final boolean mUseHttps;
    private final int mAge;
    private final int mGender;

    /**
     * Values are stored as given with no range check, so age -5 or gender 7 are read back
     * unchanged.
     */
    public PrineRelConfiguration(boolean useHttps, int age, int gender) {
        mUseHttps = useHttps;
        mAge = age;
        mGender = gender;
    }

    public boolean useHttps() {
        return mUseHttps;
    }

    public int getAge() {
        return mAge;
    }

    public int getGender() {
        return mGender;
    }
}
