/*
 * Named int constants for drawables: popup backgrounds for dark and light mode plus icons for
 * back, forward, clear, close, lock, more and refresh. Non-final statics, read at run time.
 */
package com.raltevo.android.vhbuildertools.pt;

public final class RoktDrawables {

    public static int rokt_background_popop_dark_mode = 2131231406;

    public static int rokt_background_popup_light_mode = 2131231407;

    public static int rokt_ic_back = 2131231408;

    public static int rokt_ic_circle_background = 2131231409;

    public static int rokt_ic_clear = 2131231410;

    public static int rokt_ic_close = 2131231411;

    public static int rokt_ic_close_thin = 2131231412;

    public static int rokt_ic_forward = 2131231413;

    public static int rokt_ic_lock = 2131231414;

    public static int rokt_ic_more = 2131231415;

    public static int rokt_ic_refresh = 2131231416;

    private RoktDrawables() {
    }
}
