package prinerel.sdk;

/**
 * Settings the app may give before loading ads.
 */
public class PrineRelSDKSettings {
    private static String sMopubKeywords = "";

    /**
     * Never null; "" when the app set none.
     */
    public static String getMopubKeywords() {
        return sMopubKeywords;
    }

    public static void setMopubKeywords(String keywords) {
        // Null becomes "" here, so getMopubKeywords never needs a null check.
        sMopubKeywords = keywords == null ? "" : keywords;
    }
}
