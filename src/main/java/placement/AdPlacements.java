/*
 * Fixed ad slots, each built once from a unit name when the class loads and shared by every
 * reader; callers pick the slot for a screen's banner, interstitial or app-open ad.
 */
package placement;

import app.sdk.core.AdSlot;

/**
 * The ad slots the app reads. Over the ad stand-ins the unit names name nothing real: every load of them fails
 * with "no fill".
 */
public final class AdPlacements {
    public static final AdSlot BANNER_ID = new AdSlot("banner_main");
    public static final AdSlot INTERSTITIAL_ID = new AdSlot("interstitial_main");
    public static final AdSlot APP_OPEN_ID = new AdSlot("app_open_main");
    public static final AdSlot REFRESH_PLACEMENT_PRIMARY = new AdSlot("refresh_primary");
    public static final AdSlot REFRESH_PLACEMENT_SECONDARY = new AdSlot("refresh_secondary");
    public static final AdSlot primaryId = new AdSlot("interstitial_next");
    public static final AdSlot secondaryId = new AdSlot("interstitial_next_backup");
    public static final AdSlot homeBottomBanner = new AdSlot("banner_home_bottom");
    /**
     * An alias, not a copy: the same AdSlot object as homeBottomBanner, so either name matches by
     * reference.
     */
    public static final AdSlot HOME_BOTTOM = homeBottomBanner;
    public static final AdSlot statusBottomSlot = new AdSlot("banner_status_bottom");
    public static final AdSlot adaptiveBottom = new AdSlot("banner_adaptive_bottom");
    public static final AdSlot directBottom = new AdSlot("banner_direct_bottom");
    public static final AdSlot chatToolsBottom = new AdSlot("banner_chat_tools_bottom");
    /**
     * The same object as chatToolsBottom under a second name.
     */
    public static final AdSlot CHAT_TOOLS_BOTTOM = chatToolsBottom;
    public static final AdSlot attBottom = new AdSlot("banner_att_bottom");
}
