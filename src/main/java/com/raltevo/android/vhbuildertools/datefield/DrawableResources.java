/*
 * Holds Android drawable resource ids as static int fields, so code can pass a named id wherever a
 * drawable id is expected. The private constructor means the class is used only through its static
 * fields.
 */
package com.raltevo.android.vhbuildertools.datefield;

/**
 * Drawable resource ids.
 */
public final class DrawableResources {

    /**
     * The constructor is private, so no instance can be created and only the static fields are
     * used.
     */
    private DrawableResources() {
    }

    /**
     * Each value must equal the id that the app's resource table gives the drawable of that name.
     * A mismatched value points code at a different drawable or at none. The ids ascend in the
     * same order as the alphabetical names.
     */
    public static int anim_plus_minus = 2131230847;
    public static int checkbox_bg_checked = 2131230894;
    public static int checkbox_bg_error = 2131230895;
    public static int checkbox_bg_unchecked = 2131230896;
    public static int checkbox_tick = 2131230899;
    public static int ic_account = 2131231044;
    public static int ic_action_back = 2131231045;
    public static int ic_arrow_right = 2131231050;
    public static int ic_example_add = 2131231120;
    public static int ic_example_logo = 2131231121;
    public static int ic_heart_solid = 2131231132;
    public static int ic_heart_solid_filled = 2131231133;
    public static int ic_radio_group_error = 2131231193;
    public static int ic_search = 2131231195;
    public static int ic_zaldenex = 2131231223;
    public static int ic_ui_close = 2131231224;
    public static int ic_video_audio_muted = 2131231232;
    public static int ic_video_audio_on = 2131231233;
    public static int ic_video_pause_button = 2131231234;
    public static int ic_video_play_button = 2131231235;
    public static int ic_warning = 2131231237;
    public static int icon_24_edit_2_grey_dark = 2131231241;
    public static int image_not_found = 2131231244;
    public static int preview = 2131231402;
    public static int star_rating_empty = 2131231445;
    public static int star_rating_full = 2131231446;

}
