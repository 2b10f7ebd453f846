/*
 * Holds integer ids under names such as plp_col_count and max_limit_60. The fields are static but
 * not final, so they are not compile-time constants and cannot serve as switch case labels.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class IntegerIds {
    public static int activity_transition_duration = 2131427331;
    public static int info_box_left_bar_alert = 2131427345;
    public static int info_box_left_bar_blue = 2131427346;
    public static int info_box_left_bar_green = 2131427347;
    public static int info_box_left_bar_warning = 2131427348;
    public static int max_limit_60 = 2131427380;
    public static int plp_col_count = 2131427405;
    public static int shop_col_count = 2131427406;

    private IntegerIds() {
    }
}
