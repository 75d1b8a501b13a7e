package prinerel.sdk;

/**
 * Tells the native adapters which layout to inflate and where each asset goes. A new binder points
 * at the SDK's own native layout; an app with its own layout sets the ids of that layout.
 */
public class PrineRelViewBinder {
    /**
     * The ids default to the SDK layout; changing layoutId alone leaves every asset id pointing
     * into that layout.
     */
    public int layoutId = R.layout.prinerel_native;
    public int iconImageId = R.id.prinerel_icon;
    public int backImageId = R.id.prinerel_back;
    public int mainImageId = R.id.prinerel_main;
    public int titleId = R.id.prinerel_title;
    public int textId = R.id.prinerel_text;
    public int attributionId = R.id.prinerel_attribution;
    public int callToActionId = R.id.prinerel_cta;
    public boolean rounded;
}
