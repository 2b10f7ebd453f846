/*
 * Maps drawable names to int ids through public static non-final fields, in the same shape as
 * ColorIds: no methods, a private constructor, names in sorted order and values rising with them.
 * Being non-final, each field is read at run time rather than inlined by the compiler. The value
 * ranges of the two classes do not overlap, since every id here is above the largest in ColorIds,
 * yet several names occur in both, so the class a name is read through decides which number it
 * yields.
 */
package com.raltevo.android.vhbuildertools.bd;

public final class DrawableIds {
    /**
     * The abc_ block runs without gaps from 2131230766 to 2131230844, seventy-nine fields in a
     * row.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230766;
    public static int abc_action_bar_item_background_material = 2131230767;
    public static int abc_btn_borderless_material = 2131230768;
    public static int abc_btn_check_material = 2131230769;
    public static int abc_btn_check_material_anim = 2131230770;
    /**
     * Pairs such as abc_btn_check_to_on_mtrl_000 and _015 get adjacent values, 2131230771 and
     * 2131230772, so the numeric suffix of a name bears no relation to its id.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230771;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230772;
    public static int abc_btn_colored_material = 2131230773;
    public static int abc_btn_default_mtrl_shape = 2131230774;
    public static int abc_btn_radio_material = 2131230775;
    public static int abc_btn_radio_material_anim = 2131230776;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230777;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230778;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230779;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230780;
    public static int abc_cab_background_internal_bg = 2131230781;
    public static int abc_cab_background_top_material = 2131230782;
    public static int abc_cab_background_top_mtrl_alpha = 2131230783;
    public static int abc_control_background_material = 2131230784;
    public static int abc_dialog_material_background = 2131230785;
    public static int abc_edit_text_material = 2131230786;
    public static int abc_ic_ab_back_material = 2131230787;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230788;
    public static int abc_ic_clear_material = 2131230789;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230790;
    public static int abc_ic_go_search_api_material = 2131230791;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230792;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230793;
    public static int abc_ic_menu_overflow_material = 2131230794;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230795;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230796;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230797;
    public static int abc_ic_search_api_material = 2131230798;
    public static int abc_ic_voice_search_api_material = 2131230799;
    public static int abc_item_background_holo_dark = 2131230800;
    public static int abc_item_background_holo_light = 2131230801;
    public static int abc_list_divider_material = 2131230802;
    public static int abc_list_divider_mtrl_alpha = 2131230803;
    public static int abc_list_focused_holo = 2131230804;
    public static int abc_list_longpressed_holo = 2131230805;
    public static int abc_list_pressed_holo_dark = 2131230806;
    public static int abc_list_pressed_holo_light = 2131230807;
    public static int abc_list_selector_background_transition_holo_dark = 2131230808;
    public static int abc_list_selector_background_transition_holo_light = 2131230809;
    public static int abc_list_selector_disabled_holo_dark = 2131230810;
    public static int abc_list_selector_disabled_holo_light = 2131230811;
    public static int abc_list_selector_holo_dark = 2131230812;
    public static int abc_list_selector_holo_light = 2131230813;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230814;
    public static int abc_popup_background_mtrl_mult = 2131230815;
    public static int abc_ratingbar_indicator_material = 2131230816;
    public static int abc_ratingbar_material = 2131230817;
    public static int abc_ratingbar_small_material = 2131230818;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230819;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230820;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230821;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230822;
    public static int abc_scrubber_track_mtrl_alpha = 2131230823;
    public static int abc_seekbar_thumb_material = 2131230824;
    public static int abc_seekbar_tick_mark_material = 2131230825;
    public static int abc_seekbar_track_material = 2131230826;
    public static int abc_spinner_mtrl_am_alpha = 2131230827;
    public static int abc_spinner_textfield_background_material = 2131230828;
    public static int abc_star_black_48dp = 2131230829;
    public static int abc_star_half_black_48dp = 2131230830;
    public static int abc_switch_thumb_material = 2131230831;
    public static int abc_switch_track_mtrl_alpha = 2131230832;
    public static int abc_tab_indicator_material = 2131230833;
    public static int abc_tab_indicator_mtrl_alpha = 2131230834;
    public static int abc_text_cursor_material = 2131230835;
    public static int abc_text_select_handle_left_mtrl = 2131230836;
    public static int abc_text_select_handle_middle_mtrl = 2131230837;
    public static int abc_text_select_handle_right_mtrl = 2131230838;
    public static int abc_textfield_activated_mtrl_alpha = 2131230839;
    public static int abc_textfield_default_mtrl_alpha = 2131230840;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230841;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230842;
    public static int abc_textfield_search_material = 2131230843;
    public static int abc_vector_test = 2131230844;
    /**
     * After abc_vector_test at 2131230844 the next value is 2131230879, so thirty-four values in
     * between have no field here.
     */
    public static int btn_checkbox_checked_mtrl = 2131230879;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230880;
    public static int btn_checkbox_unchecked_mtrl = 2131230881;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230882;
    /**
     * A gap of four sits between btn_checkbox_unchecked_to_checked_mtrl_animation at 2131230882
     * and this field at 2131230887.
     */
    public static int btn_radio_off_mtrl = 2131230887;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230888;
    public static int btn_radio_on_mtrl = 2131230889;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230890;
    /**
     * card_network at 2131230893 and color_cursor at 2131230906 stand alone between gaps of two
     * and twelve values.
     */
    public static int card_network = 2131230893;
    public static int color_cursor = 2131230906;
    /**
     * From here at 2131230930 to common_google_signin_btn_text_light_normal_background at
     * 2131230948, the nineteen fields are consecutive.
     */
    public static int common_full_open_on_phone = 2131230930;
    public static int common_google_signin_btn_icon_dark = 2131230931;
    public static int common_google_signin_btn_icon_dark_focused = 2131230932;
    public static int common_google_signin_btn_icon_dark_normal = 2131230933;
    public static int common_google_signin_btn_icon_dark_normal_background = 2131230934;
    public static int common_google_signin_btn_icon_disabled = 2131230935;
    public static int common_google_signin_btn_icon_light = 2131230936;
    public static int common_google_signin_btn_icon_light_focused = 2131230937;
    public static int common_google_signin_btn_icon_light_normal = 2131230938;
    public static int common_google_signin_btn_icon_light_normal_background = 2131230939;
    /**
     * This name holds 2131230940 here while ColorIds holds 2131099738 under the same name, so a
     * static import of both classes would make the bare name ambiguous.
     */
    public static int common_google_signin_btn_text_dark = 2131230940;
    public static int common_google_signin_btn_text_dark_focused = 2131230941;
    public static int common_google_signin_btn_text_dark_normal = 2131230942;
    public static int common_google_signin_btn_text_dark_normal_background = 2131230943;
    public static int common_google_signin_btn_text_disabled = 2131230944;
    public static int common_google_signin_btn_text_light = 2131230945;
    public static int common_google_signin_btn_text_light_focused = 2131230946;
    public static int common_google_signin_btn_text_light_normal = 2131230947;
    public static int common_google_signin_btn_text_light_normal_background = 2131230948;
    /**
     * edit_text_border at 2131230957 shares its prefix with the edit_text_ fields in ColorIds but
     * not their values, and the next field jumps to 2131231041.
     */
    public static int edit_text_border = 2131230957;
    public static int googleg_disabled_color_18 = 2131231041;
    public static int googleg_standard_color_18 = 2131231042;
    /**
     * ic_check_circle at 2131231078 and ic_checked_box at 2131231080 skip one value, and the later
     * ic_ fields jump further, to 2131231192 and 2131231225.
     */
    public static int ic_check_circle = 2131231078;
    public static int ic_checked_box = 2131231080;
    public static int ic_radio_button_unchecked = 2131231192;
    public static int ic_uncheck_box = 2131231225;
    /**
     * minus at 2131231330 and plus at 2131231401 are far apart because the notification fields
     * sort between them.
     */
    public static int minus = 2131231330;
    public static int notification_action_background = 2131231378;
    public static int notification_bg = 2131231379;
    public static int notification_bg_low = 2131231380;
    public static int notification_bg_low_normal = 2131231381;
    public static int notification_bg_low_pressed = 2131231382;
    public static int notification_bg_normal = 2131231383;
    public static int notification_bg_normal_pressed = 2131231384;
    /**
     * This field at 2131231385 and notification_template_icon_bg at 2131231387 leave 2131231386
     * without a field, splitting the notification run into two consecutive stretches.
     */
    public static int notification_icon_background = 2131231385;
    public static int notification_template_icon_bg = 2131231387;
    public static int notification_template_icon_low_bg = 2131231388;
    public static int notification_tile_bg = 2131231389;
    public static int notify_panel_notification_icon_bg = 2131231390;
    public static int plus = 2131231401;
    /**
     * test_level_drawable, tooltip_frame_dark and tooltip_frame_light hold 2131231452 to
     * 2131231454 in a row.
     */
    public static int test_level_drawable = 2131231452;
    public static int tooltip_frame_dark = 2131231453;
    public static int tooltip_frame_light = 2131231454;
    /**
     * warning holds the highest value in the class, 2131231457, three above tooltip_frame_light.
     */
    public static int warning = 2131231457;

    /**
     * With the constructor private, the class cannot be created from outside it, so fields are
     * read as, for example, DrawableIds.plus, giving 2131231401.
     */
    private DrawableIds() {
    }
}
