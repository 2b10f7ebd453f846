/*
 * Holds a fixed set of named integer constants as static fields of a class that cannot be
 * instantiated, so callers read them directly by name. The fields are public and not final, so any
 * code can reassign a value at run time, and every later reader sees the change.
 */
package com.raltevo.android.vhbuildertools.feedback;

public final class AnimationResources {
    /**
     * Values in this first group run consecutively by one, from the fade pair through the tooltip
     * pair.
     */
    public static int abc_fade_in = 2130968576;
    public static int abc_fade_out = 2130968577;
    public static int abc_grow_fade_in_from_bottom = 2130968578;
    public static int abc_popup_enter = 2130968579;
    public static int abc_popup_exit = 2130968580;
    public static int abc_shrink_fade_out_from_bottom = 2130968581;
    public static int abc_slide_in_bottom = 2130968582;
    public static int abc_slide_in_top = 2130968583;
    public static int abc_slide_out_bottom = 2130968584;
    public static int abc_slide_out_top = 2130968585;
    public static int abc_tooltip_enter = 2130968586;
    public static int abc_tooltip_exit = 2130968587;
    /**
     * The next group starts after a gap in the numbering and again increases by one per entry.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130968592;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130968593;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130968594;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130968595;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130968596;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130968597;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130968598;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130968599;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130968600;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130968601;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130968602;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130968603;
    /**
     * This entry stands alone between two gaps in the numbering.
     */
    public static int fragment_fast_out_extra_slow_in = 2130968608;
    /**
     * The prefixed entries form the last consecutive run, from this field to the end of the list.
     */
    public static int zalbetia_background_alpha = 2130968619;
    public static int zalbetia_from_fade_in = 2130968620;
    public static int zalbetia_from_fade_out = 2130968621;
    public static int zalbetia_slide_from_down = 2130968622;
    public static int zalbetia_slide_from_left = 2130968623;
    public static int zalbetia_slide_from_right = 2130968624;
    public static int zalbetia_slide_from_up = 2130968625;
    public static int zalbetia_slide_to_down = 2130968626;
    public static int zalbetia_slide_to_left = 2130968627;
    public static int zalbetia_slide_to_right = 2130968628;
    public static int zalbetia_slide_up_down = 2130968629;
    public static int zalbetia_to_fade_in = 2130968630;
    public static int zalbetia_to_fade_out = 2130968631;

    /**
     * The private constructor keeps the class a pure holder of static fields.
     */
    private AnimationResources() {
    }
}
