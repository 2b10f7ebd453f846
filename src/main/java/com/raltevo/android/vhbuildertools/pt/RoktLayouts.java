/*
 * Named int constants for layouts, covering the lightbox and widget screens, button arrangements,
 * creative title positions, embedded containers and end messages, the footer and the fullscreen
 * offer.
 */
package com.raltevo.android.vhbuildertools.pt;

public final class RoktLayouts {

    public static int rokt_ac_lightbox = 2131558820;

    public static int rokt_ac_widget = 2131558821;

    /**
     * Five button arrangements: horizontal with negative or positive on the left, a single button,
     * and vertical with negative or positive on top.
     */
    public static int rokt_v_buttons_horizontal_negative_left = 2131558822;

    public static int rokt_v_buttons_horizontal_positive_left = 2131558823;

    public static int rokt_v_buttons_single = 2131558824;

    public static int rokt_v_buttons_vertical_negative_top = 2131558825;

    public static int rokt_v_buttons_vertical_positive_top = 2131558826;

    /**
     * Creative title placements: bottom (plain and embedded), end and start.
     */
    public static int rokt_v_creative_title_bottom_embedded_offer = 2131558827;

    public static int rokt_v_creative_title_bottom_offer = 2131558828;

    public static int rokt_v_creative_title_end_offer = 2131558829;

    public static int rokt_v_creative_title_start_offer = 2131558830;

    public static int rokt_v_embedded_container = 2131558831;

    public static int rokt_v_embedded_end_message = 2131558832;

    public static int rokt_v_embedded_offer = 2131558833;

    public static int rokt_v_footer = 2131558834;

    public static int rokt_v_fullscreen_offer = 2131558835;

    private RoktLayouts() {
    }
}
