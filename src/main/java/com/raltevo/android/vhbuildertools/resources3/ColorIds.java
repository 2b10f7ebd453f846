/*
 * Holds 46 named int ids as public static fields of a class that cannot be instantiated, so code
 * reads them by name, as ColorIds.white. The fields are not final, so they are not compile-time
 * constants, and callers read the value at run time instead of copying it into their own class.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class ColorIds {
    /**
     * Fields are in name order and the values rise in that same order, but not by one. For
     * example, background_grey is 2131099686 and black is 2131099689, three apart, so never work
     * out one id by adding to another. All 46 values differ, so each value maps back to just one
     * name.
     */
    public static int background_grey = 2131099686;
    public static int black = 2131099689;
    public static int blue_move_to_saved = 2131099691;
    public static int box_border = 2131099692;
    public static int checkbox_blue_text_selector = 2131099711;
    public static int checkout_light_blue = 2131099712;
    public static int checkout_light_red = 2131099713;
    public static int checkout_select_method_subtext_selector = 2131099714;
    public static int checkout_select_method_text_selector = 2131099715;
    public static int colorAccent = 2131099716;
    public static int colorPrimary = 2131099718;
    public static int colorPrimaryDark = 2131099719;
    public static int drawer_active_state = 2131099791;
    public static int drawer_header_background = 2131099792;
    public static int drawer_header_text_colour = 2131099793;
    public static int green = 2131099808;
    public static int half_transparent_White = 2131099810;
    public static int light_grey = 2131099814;
    public static int light_grey_translucent = 2131099815;
    public static int make_a_payment_text_color = 2131100151;
    public static int navbar_text_color_selector = 2131100350;
    public static int nb_alert = 2131100351;
    public static int nb_black = 2131100352;
    public static int nb_black_translucent = 2131100353;
    public static int nb_grey_100 = 2131100354;
    public static int nb_grey_200 = 2131100355;
    public static int nb_grey_300 = 2131100356;
    public static int nb_grey_400 = 2131100357;
    public static int nb_info = 2131100358;
    public static int nb_success = 2131100359;
    public static int nb_tab_indicator = 2131100360;
    public static int nb_warning = 2131100361;
    public static int nb_white = 2131100362;
    public static int no_search_term_text_color = 2131100363;
    public static int out_of_stock_text_colour = 2131100368;
    public static int payment_method_divider = 2131100369;
    public static int perks_pink = 2131100370;
    public static int purple = 2131100379;
    public static int reviews_divider = 2131100382;
    public static int reviews_red = 2131100383;
    public static int shadow = 2131100399;
    public static int snack_action = 2131100400;
    public static int text_input_box_background_selector = 2131100409;
    public static int toolbar_color = 2131100410;
    public static int transparent = 2131100413;
    public static int white = 2131100429;

    /**
     * Private and empty, so no instance can be made from outside.
     */
    private ColorIds() {
    }
}
