/*
 * Named int constants for colors, one public static field each, read by field name; the private
 * constructor blocks instances, so the class only carries these fields.
 */
package com.raltevo.android.vhbuildertools.pt;

public final class RoktColors {

    public static int rokt_black = 2131100386;

    public static int rokt_browser_lock_icon = 2131100387;

    public static int rokt_browser_progress = 2131100388;

    public static int rokt_browser_title = 2131100389;

    public static int rokt_browser_url = 2131100390;

    public static int rokt_default_background_colour_dark_mode = 2131100391;

    public static int rokt_default_background_colour_light_mode = 2131100392;

    public static int rokt_footer_separator_color = 2131100393;

    public static int rokt_white = 2131100394;

    private RoktColors() {
    }
}
