/*
 * Named int constants for text: link copying, menu labels, loading text, sharing, opening in a
 * browser, and error messages. Two separate loading entries exist, rokt_loading and
 * rokt_text_loading, so each keeps its own value.
 */
package com.raltevo.android.vhbuildertools.pt;

public final class RoktStrings {

    public static int rokt_copy_link = 2131952803;

    public static int rokt_description_menu_button_refresh = 2131952804;

    /**
     * Nine error entries, from failed or incomplete initialization through network failure,
     * missing offers, placeholder or widget, an unclosed placement, and request timeout.
     */
    public static int rokt_err_init_failed = 2131952805;

    public static int rokt_err_init_failed_font = 2131952806;

    public static int rokt_err_init_not_completed = 2131952807;

    public static int rokt_err_network_failure = 2131952808;

    public static int rokt_err_no_matching_placeholder = 2131952809;

    public static int rokt_err_no_offers = 2131952810;

    public static int rokt_err_no_widget = 2131952811;

    public static int rokt_err_placement_not_closed = 2131952812;

    public static int rokt_err_request_timeout = 2131952813;

    public static int rokt_loading = 2131952814;

    /**
     * Six menu labels: back, browser, copy, forward, refresh and share.
     */
    public static int rokt_menu_back = 2131952815;

    public static int rokt_menu_browser = 2131952816;

    public static int rokt_menu_copy = 2131952817;

    public static int rokt_menu_forward = 2131952818;

    public static int rokt_menu_refresh = 2131952819;

    public static int rokt_menu_share = 2131952820;

    public static int rokt_open_in_browser = 2131952821;

    public static int rokt_share = 2131952822;

    public static int rokt_text_loading = 2131952824;

    private RoktStrings() {
    }
}
