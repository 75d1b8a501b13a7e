package prinerel.sdk;

public class PrineRelManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final PrineRelManager sInstance = new PrineRelManager();

    /**
     * The ZoneSize of a medium-rectangle zone: laid out 300 wide and 250 high.
     */
    public final int PRINEREL_MREC = 250;

    public static PrineRelManager getInstance() {
        return sInstance;
    }
}
