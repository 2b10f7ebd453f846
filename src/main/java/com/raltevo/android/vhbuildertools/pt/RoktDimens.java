/*
 * Named int constants for sizes, grouped by what they size: action button, browser title and URL
 * text, progress indicators, footer separators, lock icon, margins, menu and offer items, popup
 * menu, close button and toolbar text. The fields are not final, so readers see the current value
 * at run time instead of a compile-time inlined constant.
 */
package com.raltevo.android.vhbuildertools.pt;

public final class RoktDimens {

    public static int rokt_bottom_action_button_height = 2131166238;

    public static int rokt_browser_title_text_size = 2131166239;

    public static int rokt_browser_url_text_size = 2131166240;

    public static int rokt_dots_progressbar_size = 2131166241;

    public static int rokt_footer_vertical_separator_thickness = 2131166242;

    public static int rokt_footer_vertical_separator_thickness_embedded = 2131166243;

    public static int rokt_lock_icon_height = 2131166244;

    public static int rokt_lock_icon_width = 2131166245;

    /**
     * Seven margin variants share this prefix and differ only by suffix (none, big, double, half,
     * huge, small, triple); pick by name, since nothing here ties their values together.
     */
    public static int rokt_material_default_margin = 2131166246;

    public static int rokt_material_default_margin_big = 2131166247;

    public static int rokt_material_default_margin_double = 2131166248;

    public static int rokt_material_default_margin_half = 2131166249;

    public static int rokt_material_default_margin_huge = 2131166250;

    public static int rokt_material_default_margin_small = 2131166251;

    public static int rokt_material_default_margin_triple = 2131166252;

    public static int rokt_menu_item_text_size = 2131166253;

    public static int rokt_offer_image_size = 2131166254;

    public static int rokt_offer_tc_pp_button_max_width = 2131166255;

    public static int rokt_offer_tc_pp_buttons_margin = 2131166256;

    public static int rokt_popup_menu_min_width = 2131166257;

    public static int rokt_progressbar_height = 2131166258;

    /**
     * Four close-button entries: circle margin, padding, thin padding, and width-height.
     */
    public static int rokt_widget_close_button_circle_margin = 2131166259;

    public static int rokt_widget_close_button_padding = 2131166260;

    public static int rokt_widget_close_button_thin_padding = 2131166261;

    public static int rokt_widget_close_button_width_height = 2131166262;

    public static int rokt_widget_toolbar_text_margin_start = 2131166263;

    /**
     * Private constructor prevents instances; only the static fields are meant for use.
     */
    private RoktDimens() {
    }
}
