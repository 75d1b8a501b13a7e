/*
 * Holder for one zone's network, format, placement id and size. The adapters' base classes compare
 * AdFormat with the two format constants.
 */
package prinerel.sdk.model;

/**
 * One zone as the mediation server describes it.
 */
public class PrineRelBannerResponseItem {
    public static final String FORMAT_NATIVE = "native";
    public static final String FORMAT_VIDEO = "video";

    public String AdNetwork;
    public String AdFormat;
    public String AdSpaceId;
    /**
     * The zone's size selector, for example 250 for a 300 by 250 rectangle.
     */
    public int ZoneSize;

    public PrineRelBannerResponseItem(String adNetwork, String adFormat, String adSpaceId, int zoneSize) {
        AdNetwork = adNetwork;
        AdFormat = adFormat;
        AdSpaceId = adSpaceId;
        ZoneSize = zoneSize;
    }
}
