/*
 * Maps color names to int ids through public static fields, with no methods and no instances,
 * since the only constructor is private. Fields are declared in name order and their values rise
 * in that same order, but not by one at each step, so an id cannot be computed from a neighbour's.
 * The fields are not final, so they are not compile-time constants: readers fetch the current
 * value at run time, and any assignment elsewhere would be seen by every later reader.
 */
package com.raltevo.android.vhbuildertools.bd;

public final class ColorIds {
    /**
     * Light and dark variants sit next to each other and differ by one, as here: 2131099648 for
     * dark and 2131099649 for light.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    /**
     * A gap opens here: the previous field holds 2131099674 and this one 2131099682, so the seven
     * values in between have no field in this class.
     */
    public static int androidx_core_ripple_material_light = 2131099682;
    public static int androidx_core_secondary_text_default_material_light = 2131099683;
    public static int background_floating_material_dark = 2131099684;
    public static int background_floating_material_light = 2131099685;
    public static int background_material_dark = 2131099687;
    public static int background_material_light = 2131099688;
    public static int blue = 2131099690;
    public static int bright_foreground_disabled_material_dark = 2131099693;
    public static int bright_foreground_disabled_material_light = 2131099694;
    public static int bright_foreground_inverse_material_dark = 2131099695;
    public static int bright_foreground_inverse_material_light = 2131099696;
    public static int bright_foreground_material_dark = 2131099697;
    public static int bright_foreground_material_light = 2131099698;
    public static int button_material_dark = 2131099703;
    public static int button_material_light = 2131099704;
    /**
     * The camel-case names colorAccent to colorWhite break the underscore style but keep both
     * orders: they sort between button_ and common_ and take 2131099716 to 2131099720 in turn.
     */
    public static int colorAccent = 2131099716;
    public static int colorBlack = 2131099717;
    public static int colorPrimary = 2131099718;
    public static int colorPrimaryDark = 2131099719;
    public static int colorWhite = 2131099720;
    /**
     * These eleven fields run without gaps from 2131099738 to 2131099748, and the name
     * common_google_signin_btn_text_dark also appears in DrawableIds with 2131230940, so the class
     * a name is read through decides its value.
     */
    public static int common_google_signin_btn_text_dark = 2131099738;
    public static int common_google_signin_btn_text_dark_default = 2131099739;
    public static int common_google_signin_btn_text_dark_disabled = 2131099740;
    public static int common_google_signin_btn_text_dark_focused = 2131099741;
    public static int common_google_signin_btn_text_dark_pressed = 2131099742;
    public static int common_google_signin_btn_text_light = 2131099743;
    public static int common_google_signin_btn_text_light_default = 2131099744;
    public static int common_google_signin_btn_text_light_disabled = 2131099745;
    public static int common_google_signin_btn_text_light_focused = 2131099746;
    public static int common_google_signin_btn_text_light_pressed = 2131099747;
    public static int common_google_signin_btn_tint = 2131099748;
    public static int dim_foreground_disabled_material_dark = 2131099787;
    public static int dim_foreground_disabled_material_light = 2131099788;
    public static int dim_foreground_material_dark = 2131099789;
    public static int dim_foreground_material_light = 2131099790;
    public static int edit_text_border_selected = 2131099794;
    public static int edit_text_border_unselected = 2131099795;
    public static int edit_text_default_color = 2131099796;
    public static int error_color_material_dark = 2131099797;
    public static int error_color_material_light = 2131099798;
    public static int foreground_material_dark = 2131099806;
    public static int foreground_material_light = 2131099807;
    public static int grey = 2131099809;
    public static int highlighted_text_material_dark = 2131099811;
    public static int highlighted_text_material_light = 2131099812;
    public static int lightGrey = 2131099813;
    /**
     * This is the largest jump in the class, from 2131099813 on lightGrey to 2131100152 here, so
     * the values are far from dense.
     */
    public static int material_blue_grey_800 = 2131100152;
    public static int material_blue_grey_900 = 2131100153;
    public static int material_blue_grey_950 = 2131100154;
    public static int material_deep_teal_200 = 2131100156;
    public static int material_deep_teal_500 = 2131100157;
    /**
     * Numeric suffixes do not follow value order: material_grey_50 sorts after material_grey_300
     * by name and so gets 2131100226, just above the 2131100225 of material_grey_300.
     */
    public static int material_grey_100 = 2131100224;
    public static int material_grey_300 = 2131100225;
    public static int material_grey_50 = 2131100226;
    public static int material_grey_600 = 2131100227;
    public static int material_grey_800 = 2131100228;
    public static int material_grey_850 = 2131100229;
    public static int material_grey_900 = 2131100230;
    /**
     * These two take the consecutive values 2131100364 and 2131100365, and a gap of five follows
     * before primary_dark_material_dark at 2131100371.
     */
    public static int notification_action_color_filter = 2131100364;
    public static int notification_icon_bg_color = 2131100365;
    public static int primary_dark_material_dark = 2131100371;
    public static int primary_dark_material_light = 2131100372;
    public static int primary_material_dark = 2131100373;
    public static int primary_material_light = 2131100374;
    public static int primary_text_default_material_dark = 2131100375;
    public static int primary_text_default_material_light = 2131100376;
    public static int primary_text_disabled_material_dark = 2131100377;
    public static int primary_text_disabled_material_light = 2131100378;
    public static int ripple_material_dark = 2131100384;
    public static int ripple_material_light = 2131100385;
    public static int secondary_text_default_material_dark = 2131100395;
    public static int secondary_text_default_material_light = 2131100396;
    public static int secondary_text_disabled_material_dark = 2131100397;
    public static int secondary_text_disabled_material_light = 2131100398;
    public static int switch_thumb_disabled_material_dark = 2131100401;
    public static int switch_thumb_disabled_material_light = 2131100402;
    public static int switch_thumb_material_dark = 2131100403;
    public static int switch_thumb_material_light = 2131100404;
    public static int switch_thumb_normal_material_dark = 2131100405;
    public static int switch_thumb_normal_material_light = 2131100406;
    /**
     * This last pair holds the highest values in the class, ending at 2131100412.
     */
    public static int tooltip_background_dark = 2131100411;
    public static int tooltip_background_light = 2131100412;

    /**
     * With the constructor private, the class cannot be instantiated, so fields are reached only
     * through the class name, for example ColorIds.blue yielding 2131099690.
     */
    private ColorIds() {
    }
}
