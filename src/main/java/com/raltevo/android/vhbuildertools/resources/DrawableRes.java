/*
 * Table of public static int fields, one per name. Names are in character order, and values rise
 * in that same order from 2131230766 to 2131231454. Because the fields are not final, values are
 * read at run time rather than inlined and cannot serve as switch case labels. Differences between
 * neighbouring values range from 1 to 460.
 */
package com.raltevo.android.vhbuildertools.resources;

/**
 * Final, and holding only static fields plus a private constructor, so it cannot be subclassed or
 * instantiated from outside.
 */
public final class DrawableRes {
    public static int abc_ab_share_pack_mtrl_alpha = 2131230766;
    public static int abc_action_bar_item_background_material = 2131230767;
    public static int abc_btn_borderless_material = 2131230768;
    public static int abc_btn_check_material = 2131230769;
    public static int abc_btn_check_material_anim = 2131230770;
    /**
     * Suffixes _000 and _015 sort as text, so abc_btn_check_to_on_mtrl_000 gets 2131230771 and the
     * _015 field gets the next value, 2131230772.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230771;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230772;
    public static int abc_btn_colored_material = 2131230773;
    public static int abc_btn_default_mtrl_shape = 2131230774;
    public static int abc_btn_radio_material = 2131230775;
    public static int abc_btn_radio_material_anim = 2131230776;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230777;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230778;
    /**
     * The _00001 and _00012 fields sit on the consecutive values 2131230779 and 2131230780.
     * Zero-padding keeps text order and numeric order the same here.
     */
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
    /**
     * Holo fields come as dark and light pairs, each light value one above its dark partner. Here
     * that is 2131230800 and 2131230801, and the same holds for the four abc_list pairs below.
     */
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
    /**
     * Values skip numbers: the field above is 2131230828 and this one is 2131230831, so adjacent
     * fields are not guaranteed to differ by one.
     */
    public static int abc_switch_thumb_material = 2131230831;
    public static int abc_switch_track_mtrl_alpha = 2131230832;
    public static int abc_tab_indicator_material = 2131230833;
    public static int abc_tab_indicator_mtrl_alpha = 2131230834;
    public static int abc_text_cursor_material = 2131230835;
    /**
     * Another skip: abc_text_cursor_material is 2131230835 and this field is 2131230839.
     * abc_text_cursor sorts before abc_textfield because '_' precedes 'f' in character order.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131230839;
    public static int abc_textfield_default_mtrl_alpha = 2131230840;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230841;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230842;
    public static int abc_textfield_search_material = 2131230843;
    public static int abc_vector_test = 2131230844;
    /**
     * Each checkbox state field is followed by its outgoing _animation field at the next value.
     * Checked is 2131230879 and checked_to_unchecked is 2131230880, and the same pattern holds for
     * unchecked.
     */
    public static int btn_checkbox_checked_mtrl = 2131230879;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230880;
    public static int btn_checkbox_unchecked_mtrl = 2131230881;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230882;
    /**
     * The radio fields repeat that layout over 2131230887 to 2131230890: off, off_to_on, on,
     * on_to_off.
     */
    public static int btn_radio_off_mtrl = 2131230887;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230888;
    public static int btn_radio_on_mtrl = 2131230889;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230890;
    public static int com_facebook_auth_dialog_background = 2131230907;
    public static int com_facebook_auth_dialog_cancel_background = 2131230908;
    public static int com_facebook_auth_dialog_header_background = 2131230909;
    public static int com_facebook_button_background = 2131230910;
    public static int com_facebook_button_icon = 2131230911;
    public static int com_facebook_button_like_background = 2131230912;
    public static int com_facebook_button_like_icon_selected = 2131230913;
    public static int com_facebook_close = 2131230917;
    public static int com_facebook_favicon_blue = 2131230918;
    /**
     * The step from the previous field (2131230918) to this one (2131231378) is 460, the widest in
     * the table.
     */
    public static int notification_action_background = 2131231378;
    public static int notification_bg = 2131231379;
    public static int notification_bg_low = 2131231380;
    public static int notification_bg_low_normal = 2131231381;
    public static int notification_bg_low_pressed = 2131231382;
    public static int notification_bg_normal = 2131231383;
    public static int notification_bg_normal_pressed = 2131231384;
    public static int notification_icon_background = 2131231385;
    /**
     * This value, 2131231387, follows 2131231385 directly above, skipping one number inside the
     * notification group.
     */
    public static int notification_template_icon_bg = 2131231387;
    public static int notification_template_icon_low_bg = 2131231388;
    public static int notification_tile_bg = 2131231389;
    /**
     * notify_panel sorts after every notification_ name because 'y' follows 'i', so it closes the
     * group at 2131231390.
     */
    public static int notify_panel_notification_icon_bg = 2131231390;
    /**
     * The tooltip_frame pair, dark at 2131231453 and then light at 2131231454, holds the table's
     * two largest values.
     */
    public static int tooltip_frame_dark = 2131231453;
    public static int tooltip_frame_light = 2131231454;

    /**
     * Empty private constructor whose only effect is to stop instances being created outside this
     * class.
     */
    private DrawableRes() {
    }

}
